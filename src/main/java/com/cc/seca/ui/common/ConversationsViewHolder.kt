/*
 * Fills one conversation row with an icon chosen by conversation type, the conversation name, the
 * last message time and an open-state icon. The adapter calls bind each time the holder is reused
 * for a new position, so bind sets every view and listener it touches on both branches.
 */
package com.cc.seca.ui.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.sensa_shared_ui.util.setTintColor
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.model.MessageType
import java.text.SimpleDateFormat
import java.util.Locale

class ConversationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * One formatter per holder, reused on every bind; the pattern gives a 24-hour date and time
     * with seconds in the device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val tvConversationName: TextView = itemView.findViewById(R.id.tvConversationName)
    private val tvLastMessageContent: TextView = itemView.findViewById(R.id.tvLastMessageContent)
    private val tvLastMessageDate: TextView = itemView.findViewById(R.id.tvLastMessageDate)
    private val ivOpenConversation: ImageView = itemView.findViewById(R.id.ivOpenConversation)
    private val ivConversationIcon: ImageView = itemView.findViewById(R.id.ivConversationIcon)

    fun bind(
        conversation: Conversation,
        clickListener: (Conversation) -> Unit,
        locationClickListener: (Conversation) -> Unit
    ) {
        ivConversationIcon.setImageDrawable(getIconByType(conversation.conversationType))
        tvConversationName.text = conversation.conversationName
        // A missing date clears the text, so a recycled row never keeps the date of the
        // conversation it showed before.
        if(conversation.lastMessageDate!=null) {
            tvLastMessageDate.text = simpleDateFormat.format(conversation.lastMessageDate)
        } else {
            tvLastMessageDate.text = ""
        }
        // Only open conversations get a red icon and a tap handler on it. Closed ones show grey,
        // with no handler.
        if (conversation.isOpen) {
            ivOpenConversation.setTintColor(android.R.color.holo_red_dark)
            ivOpenConversation.setOnClickListener { locationClickListener(conversation) }
        } else {
            ivOpenConversation.setTintColor(R.color.colorGrey_600)
            // Clearing the listener matters on reuse: without it a row that was open before would
            // still fire locationClickListener.
            ivOpenConversation.setOnClickListener(null)
        }
        // The whole row reports clicks through clickListener, while taps on the icon go to its own
        // listener when one is set.
        itemView.setOnClickListener { clickListener(conversation) }
    }

    /**
     * Any type other than SOS or TRAFFIC_INFO falls back to ic_back. The result is nullable because
     * AppCompatResources.getDrawable may return null.
     */
    private fun getIconByType(type: Int): Drawable? {
        var iconDrawable = R.drawable.ic_back
        when (type) {
            MessageType.SOS -> iconDrawable = R.drawable.ic_sos
            MessageType.TRAFFIC_INFO -> iconDrawable = R.drawable.ic_traffic
        }
        return AppCompatResources.getDrawable(itemView.context, iconDrawable)
    }
}
