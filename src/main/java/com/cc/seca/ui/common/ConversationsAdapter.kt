/*
 * Binds a mutable list of conversations to a RecyclerView, inflating one list_item_conversation
 * row per entry and handing both click callbacks to each row's holder on bind. setConversations
 * swaps the list contents and redraws every row.
 */
package com.cc.seca.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.sensamessaging.data.model.Conversation

class ConversationsAdapter(
    private val conversations: MutableList<Conversation>,
    private val clickListener: (Conversation) -> Unit,
    private val locationClickListener: (Conversation) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_conversation, parent, false)
        return ConversationsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return conversations.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ConversationsViewHolder,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConversationsViewHolder).bind(conversations[position], clickListener,locationClickListener)
    }

    /**
     * Clears and refills the list given to the constructor instead of replacing it, so any other
     * holder of that same list sees the change too.
     */
    fun setConversations(newConversations: List<Conversation>) {
        this.conversations.clear()
        this.conversations.addAll(newConversations)
        notifyDataSetChanged()
    }
}
