/*
 * Shows a list of observation conversations filtered by message type, with a bottom navigation bar
 * that switches the filter. onViewCreated sets up the RecyclerView with an adapter that starts
 * empty. It then gets the ConversationsViewModel and passes each non-null conversations list it
 * emits to that adapter. Navigation selections and the initial setup both hand a one-element type
 * list to setConversationTypes, and the first filter is poaching. Tapping a row opens a messaging
 * screen, while the location control asks for confirmation before closing the conversation through
 * the view model.
 */
package com.cc.seca.ui.observation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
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
import kotlinx.android.synthetic.main.fragment_observation_conversations.view.*
import timber.log.Timber

class ConversationsObservationFragment : Fragment() {
    /**
     * Assigned in onViewCreated. The row and dialog callbacks read it only after the user
     * interacts, so it is set by then.
     */
    private lateinit var conversationsViewModel: ConversationsViewModel

    companion object {
        fun newInstance(): ConversationsObservationFragment {
            return ConversationsObservationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_observation_conversations, container, false)
        Timber.d("onCreateView")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // The layout manager, divider and adapter are set up only when the fragment is attached.
        // Inside the block, the cast throws if the host is another activity, and it smart-casts
        // activity for the rest of the block.
        activity?.let { activity ->
            // The host is expected to be a MainActivity
            activity as MainActivity

            requireView().rvConversations.layoutManager = LinearLayoutManager(activity)
            // Tells the RecyclerView that adapter changes never resize it, so it can skip
            // relayout.
            requireView().rvConversations.setHasFixedSize(true)

            requireView().rvConversations.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .showLastDivider()
                    .colorResId(R.color.colorDarkGrey)
                    .sizeResId(R.dimen.recycler_view_divider_height)
                    .build()
            )

            // Starts with an empty list; rows arrive later through the conversations observer.
            requireView().rvConversations.adapter =
                ConversationsAdapter(
                    conversations = mutableListOf(), clickListener = {
                        Timber.d("On click : ${it.autoIncrementId}")
                        val newFragment = MessagingFragment.newInstance(
                            it.autoIncrementId,
                            it.conversationType,
                            it.conversationName
                        )
                        this@ConversationsObservationFragment.activity?.let { currentActivity ->
                            NavigationHelper.replaceFragment(newFragment, currentActivity)
                        }
                    },
                    locationClickListener = {
                        showCloseConversationDialog(it.autoIncrementId)
                    }
                )
        }


        conversationsViewModel = ViewModelProviders.of(this).get(ConversationsViewModel::class.java)
        // Bound to the view lifecycle, so the observer is removed in onDestroyView and not stacked
        // again when the view is recreated.
        conversationsViewModel.conversations.observe(
            this.viewLifecycleOwner,
            Observer { conversations ->
                Timber.d("Conversations : $conversations")
                // A null emission is ignored, so the adapter keeps its previous rows.
                if (conversations != null) {
                    (requireView().rvConversations.adapter as ConversationsAdapter).setConversations(conversations)
                }
            })


        // Returning true lets the tapped item show as selected.
        requireView().bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val conversationType: Int = when (item.itemId) {
                R.id.action_list_unsafe_situation -> {
                    setSubMenuTitle(R.string.submenu_title_unsafe)
                    MessageType.UNSAFE_SITUATION
                }
                R.id.action_list_poaching -> {
                    setSubMenuTitle(R.string.submenu_title_poaching)
                    MessageType.POACHING_OBSERVATION
                }
                else -> {
                    // An unrecognized item falls back to the poaching filter and leaves the
                    // submenu title unchanged.
                    MessageType.POACHING_OBSERVATION
                }
            }
            conversationsViewModel.setConversationTypes(listOf(conversationType))
            true
        }

        // Sets the starting title and filter to match the poaching tab before any item is
        // selected.
        setSubMenuTitle(R.string.submenu_title_poaching)
        conversationsViewModel.setConversationTypes(listOf(MessageType.POACHING_OBSERVATION))
    }


    /**
     * Does nothing when detached. The conversation is closed only if the user confirms the dialog.
     */
    private fun showCloseConversationDialog(conversationId: Long) {
        activity?.let {

            val alertTitle = getString(R.string.inform_close_conversation)
            val alertMessage = getString(R.string.message_close_conversation)
            val dialog = DialogFactory.createSimpleYesNoDialog(
                it, alertTitle, alertMessage
            ) {
                conversationsViewModel.closeConversation(conversationId)
            }
            dialog.show()
        }
    }

    /**
     * The nullable cast skips the call when detached but throws for a host that is not a
     * MainActivity.
     */
    private fun setSubMenuTitle(@StringRes title: Int) {
        (activity as MainActivity?)?.let {
            it.setSubMenuTitle(title)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
    }
}
