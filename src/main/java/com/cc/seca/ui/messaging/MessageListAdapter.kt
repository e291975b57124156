/*
 * Feeds a RecyclerView chat list. getItemViewType picks MESSAGE_RIGHT for the user's own messages
 * and MESSAGE_LEFT for all others, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then passes the message and both click callbacks to MessageViewHolder.bind.
 * updateMessages replaces the whole list and redraws every row.
 */
package com.cc.seca.ui.messaging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.sensamessaging.model.ChatMessage
import java.util.ArrayList

class MessageListAdapter(private var messages: List<ChatMessage> = ArrayList(),
                         private val clickListener: (ChatMessage) -> Unit,
                         private val locationClickListener: (ChatMessage) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val holder: RecyclerView.ViewHolder
        // Any viewType other than MESSAGE_RIGHT gets the left layout. The holder therefore always
        // carries one of the two constants.
        if (viewType == MESSAGE_RIGHT) {
            holder = MessageViewHolder(
                inflater.inflate(R.layout.list_item_message_right, parent, false),
                MESSAGE_RIGHT
            )
        } else {
            holder = MessageViewHolder(
                inflater.inflate(R.layout.list_item_message_left, parent, false),
                MESSAGE_LEFT
            )
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            messages[position].isFromMe -> MESSAGE_RIGHT
            else -> MESSAGE_LEFT
        }
    }

    /**
     * The cast holds because onCreateViewHolder only creates MessageViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(
            messages[position],
            clickListener,
            locationClickListener
        )
    }

    /**
     * The new list is kept as given. notifyDataSetChanged rebinds all visible rows without item
     * animations.
     */
    fun updateMessages(newList: List<ChatMessage>) {
        messages = newList
        notifyDataSetChanged()
    }
}
