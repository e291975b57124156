/*
 * Lets the user pick one visitor and one staff recipient from fixed lists, type a message and send
 * it through MessagingViewModel. onCreateView inflates the layout and binds the views, then
 * onViewCreated fills the spinners and wires the listeners and an observer on messageSaved. When
 * the view model reports a saved message, the dialog closes and, if that message carries a
 * conversation, MessagingFragment opens on it. The companion's show removes any earlier instance
 * found under FRAGMENT_TAG in the same transaction that adds the new dialog.
 */
package com.cc.seca.ui.sos.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cc.seca.R
import com.cc.seca.ui.messaging.MessagingFragment
import com.cc.seca.ui.messaging.MessagingViewModel
import com.cc.seca.util.FormValidator
import com.cc.seca.util.NavigationHelper
import com.cc.seca.util.ValidatorException
import timber.log.Timber

/**
 * Allows staff to create an SOS message to a visitor and staff
 */
class CreateSosDialogFragment : DialogFragment() {

    // View model
    private lateinit var messagingViewModel: MessagingViewModel

    // View objects
    private lateinit var ivCloseDialog: ImageView
    /**
     * These views are lateinit and assigned in onCreateView, so nothing may touch them before that
     * call.
     */
    private lateinit var spRecipientVisitor: Spinner
    private lateinit var spRecipientStaff: Spinner
    private lateinit var btSendMessage: ImageButton
    private lateinit var inputMessage: EditText

    // Conversation participants
    private val visitorRecipients =
        listOf("Select visitors", "Alex Visitor")
    /**
     * Position 0 of each list is a prompt, not a person; the send handler indexes these lists by
     * spinner position, so each list and its adapter must keep the same order.
     */
    private val staffRecipients =
        listOf("Select staff", "Casey Staff")

    /**
     * Creates the SOS dialog view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the dialog; the view is only returned here.
        val view = inflater.inflate(R.layout.fragment_sos_create, container, false)
        Timber.d("onCreateView")

        // Get object references
        ivCloseDialog = view.findViewById(R.id.ivCloseDialog)
        spRecipientVisitor = view.findViewById(R.id.spRecipientVisitor)
        spRecipientStaff = view.findViewById(R.id.spRecipientStaff)
        btSendMessage = view.findViewById(R.id.btSendMessage)
        inputMessage = view.findViewById(R.id.inputMessage)

        return view
    }

    /**
     * Setup UI
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Get view model
        messagingViewModel = ViewModelProviders.of(this).get(MessagingViewModel::class.java)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        messagingViewModel.messageSaved.observe(viewLifecycleOwner, Observer { messageSaved ->
            Timber.d("Message saved = $messageSaved")
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            run {
                // Close dialog
                dismissAllowingStateLoss()

                // Open chat window
                activity?.let { activity ->
                    messageSaved?.conversation?.let {conversation ->
                        // Open with conversation items
                        val messagingFragment = MessagingFragment.newInstance(
                            conversation.autoIncrementId,
                            conversation.conversationType,
                            conversation.conversationName
                        )
                        // Navigation runs only while the fragment still has an activity and the
                        // saved message has a conversation; otherwise the dialog just closes.
                        NavigationHelper.replaceFragment(messagingFragment, activity)
                    }
                }
            }
        })

        // Populate Visitor recipient options
        val spinnerRecipientVisitorAdapter = ArrayAdapter(
            view.context,
            android.R.layout.simple_spinner_dropdown_item,
            visitorRecipients
        )
        // Each adapter is built over the matching recipients list, which keeps positions aligned
        // with the lookup in the send handler.
        spRecipientVisitor.adapter = spinnerRecipientVisitorAdapter

        // Populate Staff recipient options
        val spinnerRecipientStaffAdapter = ArrayAdapter(
            view.context,
            android.R.layout.simple_spinner_dropdown_item,
            staffRecipients
        )
        spRecipientStaff.adapter = spinnerRecipientStaffAdapter

        // Close dialog window when icon clicked
        ivCloseDialog.setOnClickListener {
            // Closing drops whatever was typed; nothing is sent.
            dismissAllowingStateLoss()
        }

        // Send message
        btSendMessage.setOnClickListener {
            // The checks run in order and the first ValidatorException skips the rest, so nothing
            // is sent unless all three pass.
            try {
                // Validate form
                FormValidator.checkSpinner(spRecipientVisitor, R.string.error_no_item_selected)
                FormValidator.checkSpinner(spRecipientStaff, R.string.error_no_item_selected)
                FormValidator.checkEditText(inputMessage, R.string.error_no_text)

                // Get recipient
                val recipientVisitor: String = visitorRecipients[spRecipientVisitor.getSelectedItemPosition()]
                // Example: with position 1 chosen in both spinners, the recipients sent are "Alex
                // Visitor" and "Casey Staff".
                val recipientStaff: String = staffRecipients[spRecipientStaff.getSelectedItemPosition()]

                // Get message to send
                val messageToSend = inputMessage.text.toString()

                // Create conversation and send a message
                messagingViewModel.sendMessage(
                    messageToSend,
                    listOf(recipientVisitor, recipientStaff)
                )

                // Clear message
                inputMessage.text.clear()

            } catch (ignore: ValidatorException) {
                // Only this general message is shown here, whatever resource id the failing check
                // was given.
                Toast.makeText(context, R.string.error_form_not_completed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dialog window as full width
     */
    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the size is set here: full width, height wrapping the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
    }

    //-------------------------------------------------------
    // Utility functions
    //-------------------------------------------------------
    companion object {

        /**
         * show looks up an earlier instance under this tag.
         */
        private const val FRAGMENT_TAG = "CreateSosDialogFragment"

        /**
         * Create a new instance of the SOS dialog fragment
         *
         * @return dialog fragment to display
         */
        fun newInstance(): CreateSosDialogFragment {

            // Returns an instance with no arguments; show builds its own instance instead of
            // calling this.
            return CreateSosDialogFragment()
        }

        /**
         * Display fragment as a dialog
         *
         * @param activity activity that will host the dialog fragment
         */
        fun show(activity: FragmentActivity) {

            // Make sure that all other associated dialogs have been removed from fragment manager
            val fragmentManager = activity.supportFragmentManager
            // addToBackStack returns the same transaction, so the let yields a removal transaction
            // when an earlier dialog exists and a fresh transaction otherwise.
            val fragTransaction = fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                val removeTransaction = fragmentManager.beginTransaction()
                removeTransaction.remove(it)
                removeTransaction.addToBackStack(null)
            } ?: fragmentManager.beginTransaction()

            // Add fragment for new dialog
            val dialog = CreateSosDialogFragment()
            // show adds the dialog to the given transaction and commits it, so removing the old
            // dialog and adding the new one happen in a single commit.
            dialog.show(fragTransaction, FRAGMENT_TAG)
        }
    }

}
