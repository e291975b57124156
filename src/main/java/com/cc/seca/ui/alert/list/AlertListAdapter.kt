/*
 * Shows a list of alerts in a RecyclerView. It inflates one row layout per holder and hands each
 * alert and the click callback to that holder when it is bound.
 */
package com.cc.seca.ui.alert.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.sensamessaging.data.model.MessageAlert

class AlertListAdapter(
    var alertList: List<MessageAlert>,
    private val clickListener: (MessageAlert) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_alert, parent, false)
        return AlertListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return alertList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates AlertListViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlertListViewHolder).bind(alertList[position], clickListener)
    }
}
