/*
 * Builds the form for a new alert: title, text, an alert type, visitor and staff recipients, and
 * an area polygon that comes back from CreateAreaFragment as a target-fragment result.
 * polygonPoints is shared by the result callback, the send path and clearForm. sendAlert validates
 * the fields through FormValidator, which throws ValidatorException when a check fails. If every
 * check passes, it converts the points and calls CreateAlertViewModel.createAlert. Otherwise it
 * shows an error dialog. The form is reset by the Clear button and whenever the view model reports
 * alertCreated as true.
 */
package com.cc.seca.ui.alert.create

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.util.DialogFactory
import com.cc.seca.util.FormValidator
import com.cc.seca.util.NavigationHelper
import com.cc.seca.util.ValidatorException
import com.cc.skobbler.model.Point

import timber.log.Timber

class CreateAlertFragment : Fragment() {

    companion object {
        /**
         * Tags the area result so that onActivityResult reacts only to the CreateAreaFragment
         * opened from this form.
         */
        private const val REQUEST_CODE_AREA = 500

        fun newInstance(): CreateAlertFragment = CreateAlertFragment()
    }

    private lateinit var createAlertViewModel: CreateAlertViewModel

    private lateinit var alertTypes: Array<String>

    /**
     * These lists fill the recipient spinners and also supply the values that are sent. sendAlert
     * indexes them by the selected spinner position, so each list must keep the same order as its
     * adapter.
     */
    private val visitorRecipients: List<String> = listOf("Select visitors", "All tourists in park")
    private val staffRecipients: List<String> = listOf("Select staff", "All staff")

    /**
     * Collects the area vertices returned from area creation. Only clearForm empties it.
     */
    private val polygonPoints = ArrayList<Point>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_alert_create, container, false)
        Timber.d("onCreateView")

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        activity?.let {

            (it as MainActivity).showBackButtonInToolbar(true)
            it.setToolbarTitle(getString(R.string.inform_new_alert))
            it.setSubMenuTitle(R.string.submenu_title_alert_new)


            // This reads the same array resource that backs the type spinner, so the spinner's
            // selected position indexes alertTypes directly in sendAlert.
            alertTypes = it.resources.getStringArray(R.array.alerts_type)

            // Type spinner adapter
            val typeAdapter = ArrayAdapter.createFromResource(
                it,
                R.array.alerts_type,
                android.R.layout.simple_spinner_item
            )
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            requireView().findViewById<Spinner>(R.id.spAlertType).adapter = typeAdapter


            // Recipient spinners adapter
            val visitorRecipientsAdapter = ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                visitorRecipients
            )
            requireView().findViewById<Spinner>(R.id.spAlertRecipientVisitor).adapter = visitorRecipientsAdapter

            val staffRecipientsAdapter = ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                staffRecipients
            )
            requireView().findViewById<Spinner>(R.id.spAlertRecipientStaff).adapter = staffRecipientsAdapter
        }

        // Scoping the view model to this fragment keeps it across configuration changes.
        createAlertViewModel = ViewModelProviders.of(this).get(CreateAlertViewModel::class.java)


        // Observing with viewLifecycleOwner removes the observer together with the view. A value
        // of false leaves the form untouched.
        createAlertViewModel.alertCreated.observe(viewLifecycleOwner, object: Observer<Boolean>{
            override fun onChanged(alertCreated: Boolean) {
                if (alertCreated){
                    clearForm()
                }
            }
        })



        // Listen alert form cancel button
        requireView().findViewById<Button>(R.id.btClearAlert).setOnClickListener {
            clearForm()
        }


        // Listen alert form send button
        requireView().findViewById<Button>(R.id.btSendAlert).setOnClickListener {
            Timber.d(polygonPoints.toString())
            sendAlert()
        }


        // Listen create area button
        requireView().findViewById<Button>(R.id.btCreateArea).setOnClickListener {
            // Open area creation
            activity?.let {
                // Opens the area editor with a title and a starting coordinate of 0.0, 0.0.
                // setTargetFragment routes its result back to onActivityResult with
                // REQUEST_CODE_AREA.
                NavigationHelper.addFragment(
                    CreateAreaFragment.newInstance(
                        "New ALERT Area",
                        doubleArrayOf(0.0, 0.0)
                    ).apply {
                        setTargetFragment(this@CreateAlertFragment,
                            REQUEST_CODE_AREA
                        )
                    }, it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Area creation
        if(requestCode == REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK){
            // addAll appends the returned points to any points already collected. A null intent or
            // a missing extra adds nothing.
            polygonPoints.addAll(data?.getParcelableArrayListExtra<Point>(CreateAreaFragment.EXTRA_AREA_CREATED) ?: arrayListOf())

            // Called here to refresh the area button and the indicator icon.
            checkArea(polygonPoints)
        }
    }

    /**
     * Validate input fields, extract data from EditTexts and Spinners and create the alert
     */
    private fun sendAlert() {
        // The first check that fails throws, which skips the remaining checks and the call to
        // createAlert.
        try {

            // Throw exception if title field empty
            val title = FormValidator.checkEditText(
                requireView().findViewById<EditText>(R.id.etAlertTitle),
                R.string.error_no_text
            )

            // Throw exception if message field empty
            val msg = FormValidator.checkEditText(
                requireView().findViewById<EditText>(R.id.etAlertText),
                R.string.error_no_text
            )

            // Convert area points to [longitude, latitude] pairs
            val area = polygonPoints.map { point ->
                doubleArrayOf(point.longitude, point.latitude)
            }

            // Throw exception if alert type is not specified
            val type = FormValidator.checkSpinner(requireView().findViewById(R.id.spAlertType), R.string.error_no_item_selected)

            // Retrieve recipients positions
            val visitorRecipientsPosition = FormValidator.checkSpinner(requireView().findViewById<Spinner>(R.id.spAlertRecipientVisitor), R.string.error_no_item_selected)
            // The staff spinner is not validated, and its position is used as is. For example,
            // position 1 selects "All staff".
            val staffRecipientsPosition = requireView().findViewById<Spinner>(R.id.spAlertRecipientStaff).selectedItemPosition


            // Throw exception if no AREA setted
            val areaSpecified = checkArea(polygonPoints)

            if (!areaSpecified){
                throw ValidatorException("Area is not specified")
            }

            // If all input are valid create the alert
            createAlertViewModel.createAlert(
                title,
                alertTypes[type],
                area,
                msg,
                listOf(visitorRecipients[visitorRecipientsPosition], staffRecipients[staffRecipientsPosition])
            )


        } catch (e: ValidatorException){
            Timber.e(e)
            showErrorDialog()
        }
    }

    private fun clearForm() {
        requireView().findViewById<EditText>(R.id.etAlertTitle).setText("")
        requireView().findViewById<EditText>(R.id.etAlertText).setText("")
        requireView().findViewById<Spinner>(R.id.spAlertType).setSelection(0)
        requireView().findViewById<Spinner>(R.id.spAlertRecipientVisitor).setSelection(0)
        requireView().findViewById<Spinner>(R.id.spAlertRecipientStaff).setSelection(0)
        // Restores the area controls to their starting state, so the next alert needs a new area
        // before it can be sent.
        requireView().findViewById<ImageView>(R.id.ivAreaSpecified).visibility = ImageView.GONE
        requireView().findViewById<Button>(R.id.btCreateArea).visibility = Button.VISIBLE
        polygonPoints.clear()

    }

    private fun showErrorDialog(){
        DialogFactory.createSimpleOkDialog(
            activity!!,
            getString(R.string.error),
            getString(R.string.error_form_not_completed)
        ).show()
    }

    /**
     * Check if an area is already specified by the user and notify that this operation is needed
     */
    private fun checkArea(area: List<Point>): Boolean {

        // When there is no context, nothing is updated and the method returns false, so the area
        // counts as missing.
        context?.let {

            // If no area is specified check programmatically creation
            if (area.isEmpty()){
                requireView().findViewById<Button>(R.id.btCreateArea).visibility = Button.VISIBLE
                requireView().findViewById<Button>(R.id.btCreateArea).setTextColor(Color.RED)
                requireView().findViewById<ImageView>(R.id.ivAreaSpecified).visibility = ImageView.GONE
                return false
            } else{
                requireView().findViewById<Button>(R.id.btCreateArea).visibility = Button.GONE
                requireView().findViewById<Button>(R.id.btCreateArea).setTextColor(Color.BLACK)
                requireView().findViewById<ImageView>(R.id.ivAreaSpecified).visibility = ImageView.VISIBLE
                return true
            }

        }
        return false
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")

    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Resets the toolbar back button and title that onViewCreated changed.
        activity?.let {
            (it as MainActivity).showBackButtonInToolbar(false)
            it.setToolbarTitle()
        }

        super.onDestroyView()
    }

}
