/*
 * Lists received SOS conversations, with the same open and close behaviour as InformSosFragment
 * but no create button. The RecyclerView and its ConversationsAdapter are built first. The view
 * model is then asked for SOS conversations with the flag false, and its LiveData pushes each list
 * into the adapter. Opening a row replaces the screen with a MessagingFragment, and closing one
 * goes through a yes/no dialog to the view model.
 */
package com.cc.seca.ui.sos.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.common.ConversationsAdapter
import com.cc.seca.ui.common.ConversationsViewModel
import com.cc.seca.ui.messaging.MessagingFragment
import com.cc.seca.util.DialogFactory
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.model.MessageType
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_sos_received.*
import timber.log.Timber

class ReceivedSosFragment : Fragment() {

    /**
     * Assigned in onViewCreated; the dialog callback depends on it being set by then.
     */
    private lateinit var conversationsViewModel: ConversationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sos_received, container, false)
        Timber.d("onCreateView")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Requires the host to be a MainActivity. If the fragment is detached, no adapter is
        // attached and the observer's cast below would have nothing to work on.
        activity?.let { currentActivity ->
            (currentActivity as MainActivity).setSubMenuTitle(R.string.submenu_title_sos_received)

            // Setup the recycler view
            rvConversations.layoutManager = LinearLayoutManager(currentActivity)
            // The RecyclerView's own size does not depend on how many rows it holds.
            rvConversations.setHasFixedSize(true)
            rvConversations.addItemDecoration(HorizontalDividerItemDecoration.Builder(currentActivity)
                    .showLastDivider()
                    .colorResId(R.color.colorDarkGrey)
                    .sizeResId(R.dimen.recycler_view_divider_height)
                    .build())
            // Built empty, so nothing shows until the first conversations arrive.
            rvConversations.adapter = ConversationsAdapter(ArrayList(),
                { conversationModel ->
                    Timber.d("On click : ${conversationModel.autoIncrementId}")
                    with(MessagingFragment.newInstance(conversationModel.autoIncrementId, conversationModel.conversationType, conversationModel.conversationName)) {
                        this@ReceivedSosFragment.activity?.let {
                            NavigationHelper.replaceFragment(this@with, it)
                        }
                    }
                },
                { conversationModel ->
                    // Ask for confirmation before closing the conversation
                    showCloseConversationDialog(conversationModel.autoIncrementId)
                })
        }

        conversationsViewModel = ViewModelProviders.of(this).get(ConversationsViewModel::class.java)
        // The same SOS query as InformSosFragment but with false as the second argument.
        conversationsViewModel.setConversationTypes(listOf(MessageType.SOS), false)

        // Subscribe to LiveData conversations
        conversationsViewModel.conversations.observe(viewLifecycleOwner, Observer { conversations ->
            Timber.d("Conversations : $conversations")
            // Update the UI.
            conversations?.let {
                (rvConversations.adapter as ConversationsAdapter).apply {
                    // Null values from the LiveData are skipped. The observer is tied to
                    // viewLifecycleOwner, so it stops once the view is destroyed.
                    setConversations(it)
                }
            }
        })
    }

    /**
     * Activate the modal dialog "Close a conversation"
     */
    private fun showCloseConversationDialog(conversationId: Long) {
        // No dialog appears without an activity. Choosing yes passes the conversation's
        // autoIncrementId to closeConversation.
        activity?.let {
            DialogFactory.createSimpleYesNoDialog(it,
                getString(R.string.inform_close_conversation),
                getString(R.string.message_close_conversation),
                {
                    conversationsViewModel.closeConversation(conversationId)
                }
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Logging only. The observer's removal is handled by viewLifecycleOwner.
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, because this screen needs none.
         */
        fun newInstance() = ReceivedSosFragment()
    }
}
