/*
 * Fills one alert row with the title, the formatted send date, a solved marker and an optional
 * icon loaded with Glide. It also routes row clicks to the given callback.
 */
package com.cc.seca.ui.alert.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.seca.di.GlideApp
import com.cc.sensamessaging.data.model.MessageAlert
import java.text.SimpleDateFormat
import java.util.Locale

class AlertListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The views are looked up once per holder, so bind, which runs on every recycle, does not
     * search the layout again.
     */
    private val tvAlertTitle: TextView = itemView.findViewById(R.id.tvAlertTitle)
    private val tvAlertDate: TextView = itemView.findViewById(R.id.tvAlertDate)
    private val tvAlertSolved: TextView = itemView.findViewById(R.id.tvAlertSolved)
    private val ivAlertIcon: ImageView = itemView.findViewById(R.id.ivAlertIcon)

    /**
     * The pattern gives year-month-day and 24-hour time to the second, using the device locale.
     */
    private val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun bind(alert: MessageAlert, clickListener: (MessageAlert) -> Unit) {
        tvAlertTitle.text = alert.title
        // With no message or no send date the text becomes null, which clears any date left from a
        // recycled row.
        tvAlertDate.text = alert.message?.sendDate?.let { simpleDateFormat.format(it) }
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the alert is
        // solved.
        tvAlertSolved.visibility = if (alert.isSolved) View.VISIBLE else View.INVISIBLE

        // With no icon the Glide request for this view is cleared, so a recycled row does not keep
        // showing the previous alert's image.
        alert.icon?.let {
            GlideApp.with(ivAlertIcon.context)
                .load(it.internalPath)
                .centerInside()
                .into(ivAlertIcon)
        } ?: GlideApp.with(ivAlertIcon.context).clear(ivAlertIcon)

        // The listener is set again on each bind, so it always refers to the alert now shown.
        itemView.setOnClickListener {
            clickListener(alert)
        }
    }
}
