/*
 * Shows one conversation's messages in a list and lets the user send new ones. newInstance stores
 * the conversation id, name and type in the fragment's arguments. onViewCreated reads them back,
 * sets up the host MainActivity's toolbar and the list adapter, asks the view model to load
 * messages, then observes its chatMessages to refresh the adapter. Sent text goes to the view
 * model with the same conversation id, and onDestroyView hides the toolbar back button and resets
 * its title.
 */
package com.cc.seca.ui.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.map.MapFragment
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.model.MessageType
import timber.log.Timber

class MessagingFragment : Fragment() {

    private lateinit var messagingViewModel: MessagingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_messaging, container, false)
        Timber.d("onCreateView")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")
        messagingViewModel = ViewModelProviders.of(this).get(MessagingViewModel::class.java)
        val rvMessages: RecyclerView = view.findViewById(R.id.rvMessages)
        val sendButton: ImageButton = view.findViewById(R.id.btSendMessage)
        val inputMessage: EditText = view.findViewById(R.id.inputMessage)

        // Without arguments the fragment falls back to id 0, an empty name and type 0, so it is
        // meant to be created through newInstance.
        val conversationId = arguments?.getLong(EXTRA_CONVERSATION_ID) ?: 0L
        val conversationName = arguments?.getString(EXTRA_CONVERSATION_NAME) ?: ""
        val conversationType = arguments?.getInt(EXTRA_CONVERSATION_TYPE) ?: 0

        // The cast requires the host to be a MainActivity. The adapter is only attached inside
        // this block, and the observer below casts the list's adapter to MessageListAdapter.
        activity?.let {
            (it as MainActivity).showBackButtonInToolbar(true)
            it.setToolbarTitle(conversationName)

            setSubTitleMenu(it, conversationType, conversationName)

            // Stacking from the end fills the list from the bottom, so the newest messages sit
            // next to the input field.
            rvMessages.layoutManager = (LinearLayoutManager(it).apply {
                stackFromEnd = true
            })
            rvMessages.itemAnimator = null
            rvMessages.setHasFixedSize(false)
            val adapter = MessageListAdapter(
                ArrayList(),
                { msg ->
                    Timber.d("Click to read : %s", msg.messageText)
                    // Marks a received SOS read and acknowledges it to its event.
                    (msg as? MessageSos)?.message?.let { messagingViewModel.setRead(it.id, msg.ref, it.conversation?.conversationEid ?: "") }
                },
                { msg ->
                    Timber.d("On location click : %s", msg.location)
                    val mapFragment = MapFragment.newInstance(msg.messageText, msg.location)
                    NavigationHelper.replaceFragment(mapFragment, it)
                })
            // After a whole-list change it scrolls to the last item only when there are at least
            // two items. After an insert it scrolls only when two or more items arrive at once, so
            // a single new message does not trigger a scroll.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {

                    if (adapter.itemCount > 1) {
                        rvMessages.smoothScrollToPosition(adapter.itemCount - 1)
                    }

                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

                    if (itemCount > 1) {
                        rvMessages.smoothScrollToPosition(adapter.itemCount - 1)
                    }

                }
            })
            rvMessages.adapter = adapter
        }

        // Loading is requested before the LiveData is observed. Null or empty results are ignored,
        // so the adapter keeps whatever it last showed.
        messagingViewModel.loadChatMessages(conversationId, conversationType)

        messagingViewModel.chatMessages.observe(viewLifecycleOwner, Observer {
            if (it != null && it.isNotEmpty()) {
                Timber.d("Updated size : " + it.size)
                val adapter = rvMessages.adapter as MessageListAdapter
                adapter.updateMessages(it)
            }
        })

        sendButton.setOnClickListener {
            this@MessagingFragment.activity?.let { it as MainActivity }

            // The text must be longer than two characters: "ok" only shows the toast, while "sos"
            // is sent. The field is cleared only after the text is passed to the view model.
            if (inputMessage.text.toString().length > 2) {
                val messageText = inputMessage.text.toString()
                messagingViewModel.sendMessage(conversationId, messageText)
                inputMessage.text.clear()
            } else {
                Toast.makeText(context, "Please type in your sos", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * The subtitle is a type-specific prefix followed by the conversation name. For example, an
     * SOS or SOS_FROM_EPP conversation gets the SOS string, observation types get the observation
     * string, and any other type gets the bare name.
     */
    private fun setSubTitleMenu(
        activity: MainActivity,
        conversationType: Int,
        conversationName: String
    ) {
        activity.setSubMenuTitle(
                    when (conversationType) {
                        MessageType.SOS,
                        MessageType.SOS_FROM_EPP -> getString(R.string.submenu_title_sos)
                        MessageType.POACHING_OBSERVATION,
                        MessageType.UNSAFE_SITUATION -> getString(R.string.submenu_title_observation)
                        else -> ""
                    } + conversationName
                    )
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    /**
     * The toolbar changes made in onViewCreated are undone here, before the view is torn down.
     */
    override fun onDestroyView() {
        Timber.d("onDestroyView")
        activity?.let {
            (it as MainActivity).showBackButtonInToolbar(false)
            it.setToolbarTitle()
        }
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversationId"
        private const val EXTRA_CONVERSATION_NAME = "conversationName"
        private const val EXTRA_CONVERSATION_TYPE = "conversationType"

        /**
         * Keys and value types must match the getLong, getString and getInt reads in
         * onViewCreated, or those reads return their defaults.
         */
        fun newInstance(
            conversationId: Long,
            conversationType: Int,
            conversationName: String
        ): MessagingFragment {
            val fragment = MessagingFragment()
            val args = Bundle()
            args.putLong(EXTRA_CONVERSATION_ID, conversationId)
            args.putString(EXTRA_CONVERSATION_NAME, conversationName)
            args.putInt(EXTRA_CONVERSATION_TYPE, conversationType)

            fragment.arguments = args

            return fragment
        }
    }

}
