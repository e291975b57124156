/*
 * Shows a three-indicator status panel for a satellite tracker and lets the user open or close a
 * Bluetooth connection to it. Two LiveData streams feed the screen: the service's connection state
 * and the view model's rental record. The rental observer stores the rented flag and device name,
 * then replays the current connection state through satConnectionObserver. A login tap checks, in
 * order, that Bluetooth is on, that a tracker is rented and that a device identifier can be
 * derived. Only then does it start the connection.
 */
package com.cc.seca.ui.satconnect.rockstar

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cc.rockstar.RockstarConnectionState
import com.cc.rockstar.RockstarDevice
import com.cc.seca.R
import com.cc.seca.getInjector
import com.cc.seca.service.RockstarService
import com.cc.seca.ui.MainActivity
import com.cc.seca.util.BluetoothUtils
import com.cc.seca.util.DialogFactory
import com.cc.sensa_shared_ui.customview.ConnectStateView

import kotlinx.android.synthetic.main.fragment_connect_rockstar.view.*

class RockstarConnectFragment : Fragment() {

    companion object {

        fun newInstance(): RockstarConnectFragment {
            return RockstarConnectFragment()
        }

        private val TAG: String = RockstarConnectFragment::class.java.simpleName
    }

    // Assigned in onViewCreated, so initRentalObserver must only run after that assignment.
    private lateinit var rockstarConnectViewModel: RockstarConnectViewModel

    // Stays false until the first rental emission. Until then, any connection state shows all
    // indicators disabled and a login tap shows the not-rented dialog.
    var rockstarRented: Boolean = false
    // Resolved through the injector on first use, which is the observer registration in
    // onViewCreated.
    val rockstarConnect: RockstarService by lazy {
        getInjector().rockstarService()
    }
    // Blank until a rental arrives. A login tap goes ahead only if the identifier derived from
    // this name is not blank.
    var rockstarDeviceName: String = ""

    // The rented flag gates every branch: without a rental, any connection state shows all three
    // indicators disabled. The rental observer runs it again, so the order of delivery does not
    // matter.
    private val satConnectionObserver = Observer<RockstarConnectionState> {
        // A null state does nothing and leaves the indicators as they are. This happens when the
        // rental observer replays connected.value before the service has set a value.
        it?.let {

            if (rockstarRented) {
                requireView().ivTrackerRented.setState(ConnectStateView.State.ENABLED)

                Log.d(TAG, "satConnectionObserver : " + it.name)
                when (it) {
                    RockstarConnectionState.CONNECTING -> {
                        enableLoginButton(false)
                        requireView().ivBluetoothLink.setState(ConnectStateView.State.LOADING)

                        // The tracker indicator only changes once messaging is ready. Otherwise
                        // the Bluetooth indicator alone shows the progress.
                        if (rockstarConnect.isMessagingReady()) {
                            requireView().ivTrackerConnected.setState(ConnectStateView.State.DISABLED)
                        }

                    }
                    RockstarConnectionState.CONNECTED -> {
                        enableLoginButton(false)
                        requireView().ivBluetoothLink.setState(ConnectStateView.State.ENABLED)

                        if (rockstarConnect.isMessagingReady()) {
                            requireView().ivTrackerConnected.setState(ConnectStateView.State.ENABLED)
                        }
                    }
                    // Re-enables login so the user can retry after a drop or a logout.
                    RockstarConnectionState.DISCONNECTED -> {
                        enableLoginButton(true)
                        requireView().ivBluetoothLink.setState(ConnectStateView.State.DISABLED)
                        requireView().ivTrackerConnected.setState(ConnectStateView.State.DISABLED)
                    }
                    else -> {
                        // ignore
                    }
                }

            } else {
                requireView().ivTrackerRented.setState(ConnectStateView.State.DISABLED)
                requireView().ivBluetoothLink.setState(ConnectStateView.State.DISABLED)
                requireView().ivTrackerConnected.setState(ConnectStateView.State.DISABLED)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_connect_rockstar, container, false)
        Log.d(TAG, "onCreateView")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        // Scoped to this fragment, so the rental source survives view recreation and configuration
        // changes.
        rockstarConnectViewModel =
            ViewModelProviders.of(this).get(RockstarConnectViewModel::class.java)

        // Starts with login on and logout off, until the connection observer reports a state.
        enableLoginButton(true)

        // Inside apply, "this" is MainActivity, so the fragment's getString needs the labelled
        // receiver. The name activity refers to the lambda parameter.
        activity?.let { activity ->
            (activity as MainActivity).apply {
                requireView().btLoginTracker.setOnClickListener {

                    if (BluetoothUtils.isBluetoothEnabled()) {

                        if (rockstarRented) {

                            val deviceIdentifier =
                                RockstarDevice.getMacAdressFromDeviceName(rockstarDeviceName)
                            if (deviceIdentifier.isNotBlank()) {
                                // Disables login before connecting so a second tap cannot start
                                // another attempt. The connection observer then drives both
                                // buttons.
                                enableLoginButton(false)
                                connectToRockstar(deviceIdentifier)
                            } else {
                                Toast.makeText(
                                    activity,
                                    R.string.error_no_mac_address,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            DialogFactory.createSimpleOkDialog(
                                activity,
                                this@RockstarConnectFragment.getString(R.string.rockstar_not_rented),
                                this@RockstarConnectFragment.getString(R.string.rockstar_not_rented_message)
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.check_bluetooth_enabled,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                requireView().btLogoutTracker.setOnClickListener {
                    disconnectFromRockstar()
                }

            }
        }

        // Tied to viewLifecycleOwner, so both observers stop at onDestroyView, before requireView
        // would throw.
        rockstarConnect.connected.observe(viewLifecycleOwner, satConnectionObserver)
        // Registered after the connection observer. A rental change runs the connection observer
        // again with the current state.
        initRentalObserver()
    }


    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        super.onDestroyView()
    }

    // The two buttons are always opposite. For example, enableLoginButton(false) gives login
    // disabled and logout enabled.
    internal fun enableLoginButton(enable: Boolean) {
        Log.d(TAG, "enableLoginButton : $enable")
        requireView().btLoginTracker.isEnabled = enable
        requireView().btLogoutTracker.isEnabled = !enable
    }

    // Discovery is given the identifier first, and only then is the connection forced.
    internal fun connectToRockstar(deviceIdentifier: String) {
        rockstarConnect.doDiscoveryWithDeviceIdentifier(deviceIdentifier)
        rockstarConnect.forceConnection(true)
    }

    private fun disconnectFromRockstar() {
        rockstarConnect.doDisconnect()
    }

    private fun initRentalObserver() {
        rockstarConnectViewModel.satelliteRental.observe(viewLifecycleOwner, Observer {
            // A null rental counts as not rented, with an empty device name.
            rockstarRented = it?.isRockstarRented() ?: false
            rockstarDeviceName = (it?.rockstarName ?: "")

            // This sets the rented indicator directly. The replay below sets it again, along with
            // the other two indicators.
            if (rockstarRented) {
                requireView().ivTrackerRented.setState(ConnectStateView.State.ENABLED)
            } else {
                requireView().ivTrackerRented.setState(ConnectStateView.State.DISABLED)
            }
            // The replay is needed because the connection observer only fires on state changes,
            // not on rental changes.
            satConnectionObserver.onChanged(rockstarConnect.connected.value)
        })
    }


    // The yes action only prints a line and dismisses the dialog.
    private fun showUpdateDialog(context: Context) {
        DialogFactory.createSimpleYesNoDialog(
            context,
            context.getString(R.string.firmware_update),
            context.getString(R.string.action_ask_update_firmware),
            {
                println("Yes i want !")
                it.dismiss()
            })
            .show()
    }
}
