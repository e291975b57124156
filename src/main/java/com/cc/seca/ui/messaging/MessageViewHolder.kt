/*
 * Binds one ChatMessage into a row whose layout was picked by viewType. Right rows show the
 * message's send, delivery and read status. Left rows show the receive time, the sender name, a
 * click-to-read prompt and a location icon, and the last two call the adapter's callbacks. Both
 * kinds of row get the message text.
 */
package com.cc.seca.ui.messaging

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.sensamessaging.helper.MessageStatusHelper
import com.cc.sensamessaging.model.ChatMessage

class MessageViewHolder(
        itemView: View,
        private val viewType: Int
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both row layouts must contain these ids, since a holder is built for either one.
     */
    private val tvMessageContent: TextView = itemView.findViewById(R.id.tvMessageContent)
    private val tvMessageDetail: TextView = itemView.findViewById(R.id.tvMessageDetail)
    /**
     * Resolved once per holder and shown when a message has no sender name.
     */
    private val defaultSenderName = itemView.context.getString(R.string.default_sender_name)

    fun bind(
            message: ChatMessage,
            clickListener: (ChatMessage) -> Unit,
            locationClickListener: (ChatMessage) -> Unit
    ) {
        val context = itemView.context

        if (viewType == MESSAGE_RIGHT) {
            // Without a date the detail text is empty.
            tvMessageDetail.text = message.messageDate?.let {
                MessageStatusHelper.getStatus(
                        context,
                        message.messageStatus,
                        it,
                        message.isMessageDelivered,
                        message.isMessageRead
                )
            }
        } else {
            // Received rows show only the receive time, not delivery or read state.
            tvMessageDetail.text = message.messageDate?.let {
                MessageStatusHelper.getReceivedStatus(context, it)
            }

            // Looked up on each bind, only for left rows. The listener is set again every time, so
            // a recycled row reports the message it now shows.
            itemView.findViewById<View>(R.id.llClickToRead).apply {
                visibility = displayView(!message.isMessageRead)
                setOnClickListener {
                    clickListener.invoke(message)
                }
            }

            itemView.findViewById<TextView>(R.id.tvMessageSender).apply {
                text = message.senderName ?: defaultSenderName
            }

            // The lambda captures the message bound this time, not one from an earlier use of the
            // row.
            itemView.findViewById<ImageView>(R.id.ivMessageLocation).apply {
                setOnClickListener {
                    locationClickListener.invoke(message)
                }
            }
        }
        tvMessageContent.text = message.messageText
    }

    /**
     * INVISIBLE rather than GONE keeps the prompt's space, so the row height stays the same once a
     * message is read.
     */
    private fun displayView(show: Boolean) = if (show) View.VISIBLE else View.INVISIBLE
}
