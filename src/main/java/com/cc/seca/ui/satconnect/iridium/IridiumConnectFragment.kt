/*
 * Drives the Iridium tracker login screen: three ConnectStateView indicators, the login and logout
 * buttons and a signal-strength readout. Three LiveData sources feed it: the satellite rental from
 * the view model, and signal strength and connection state from IridiumEventManager. Each observer
 * stores its latest value in a field and calls setStatus, which redraws the whole screen from
 * those fields plus a fresh Wi-Fi check. Login runs as a coroutine on the main thread through
 * uiScope. The observers use viewLifecycleOwner, so they can only be registered in onViewCreated,
 * after the view model has been fetched.
 */
package com.cc.seca.ui.satconnect.iridium

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cc.iridium_connect.IridiumConnectionState
import com.cc.iridium_connect.IridiumEventManager
import com.cc.iridium_connect.events.SignalStrengthSubscriptionEvent
import com.cc.iridium_connect.util.IridiumUtils
import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.util.DialogFactory
import com.cc.sensa_shared_ui.customview.ConnectStateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class IridiumConnectFragment : Fragment() {

    companion object {
        val TAG = IridiumConnectFragment::class.java.simpleName
        fun newInstance(): IridiumConnectFragment = IridiumConnectFragment()
    }

    private lateinit var iridiumConnectViewModel: IridiumConnectViewModel
    /**
     * Stays false until the rental LiveData emits. Until then a login click shows the not-rented
     * dialog, and setStatus takes its disabled branch.
     */
    internal var iridiumRented = false

    private var signalStrengthSubscriptionEvent: SignalStrengthSubscriptionEvent? = null

    /**
     * The job and scope live as long as the fragment instance, not its view. Dispatchers.Main
     * keeps the login coroutine on the UI thread so it may touch views.
     */
    private val uiJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    /**
     * Starts as DISCONNECTED so that a setStatus call before the first connection event leaves
     * login enabled.
     */
    private var iridiumConnected = IridiumConnectionState.DISCONNECTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_connect_iridium, container, false)

        Log.d(TAG, "onCreateView")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated")

        // The view model is scoped to the fragment, so its rental LiveData survives view
        // recreation. It must be set before initRentalObserver uses it.
        iridiumConnectViewModel = ViewModelProviders.of(this)[IridiumConnectViewModel::class.java]

        // Sets the initial state, with login enabled and logout disabled. setStatus, run from
        // onResume and the observers, overrides it.
        enableLoginButton(true)

        // The cast smart-casts activity to MainActivity for the click lambdas below. It throws
        // ClassCastException if another activity hosts the fragment.
        activity?.also { activity ->
            activity as MainActivity
            requireView().findViewById<Button>(R.id.btLoginTracker).setOnClickListener {
                // Wi-Fi is checked before rental, and each failed check shows its own dialog
                // instead of starting a login.
                if (connectedToIridiumWifi()) {
                    if (iridiumRented) {
                        loginIridium(activity)
                    } else {
                        DialogFactory.createSimpleOkDialog(
                            activity,
                            getString(R.string.iridium_not_rented_title),
                            getString(R.string.iridium_not_rented_message)
                        ).show()
                    }
                } else {
                    DialogFactory.createSimpleOkDialog(
                        activity,
                        getString(R.string.iridium_connect),
                        getString(R.string.check_iridium_wifi_enabled)
                    ).show()
                }
            }
            requireView().findViewById<Button>(R.id.btLogoutTracker).setOnClickListener {
                // Shuts down the current iridiumConnect (skipped when it is null) and creates a
                // fresh one. The button states then follow from the connected LiveData.
                activity.iridiumConnect?.shutdown()
                activity.initIridiumConnect()
            }
        }

        // LiveData delivers its current value when an observer registers, so setStatus may run
        // here before onResume.
        initStatusObserver()
        initRentalObserver()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")

        // The Wi-Fi link is polled, not observed, so coming back to the screen after changing
        // Wi-Fi refreshes the indicators.
        setStatus()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        // Cancelling stops a pending login coroutine from calling requireView after the view is
        // gone, which would throw IllegalStateException. The job itself stays active for the view
        // made again from the back stack.
        uiJob.cancelChildren()
        super.onDestroyView()
    }

    internal fun loginIridium(
        activity: MainActivity
    ) {
        uiScope.launch {
            awaitLogin(activity)
        }
    }

    internal suspend fun awaitLogin(activity: MainActivity) {
        // LOADING shows at once. A later connected event overwrites it through setStatus.
        requireView().findViewById<ConnectStateView>(R.id.ivTrackerConnected)
            .setState(ConnectStateView.State.LOADING)

        // connected is null when iridiumConnect is null, and that is reported the same way as
        // false.
        val connected = activity.iridiumConnect?.startIridiumLogin()
        if (connected == true) {
            Toast.makeText(activity, "Iridium connected", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Iridium not connected", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The login and logout buttons are kept in opposite enabled states.
     */
    private fun enableLoginButton(enable: Boolean) {
        Log.d(TAG, "enableLoginButton : $enable")

        requireView().findViewById<Button>(R.id.btLoginTracker).isEnabled = enable
        requireView().findViewById<Button>(R.id.btLogoutTracker).isEnabled = !enable
    }

    private fun showSignalStrength(signalStrength: String?) {
        // A null value means no event has arrived yet or the event has no value, so the no-signal
        // icon shows. A value of "3" is shown as "3/5".
        if (signalStrength != null) {
            requireView().findViewById<ImageView>(R.id.ivNoSignalStrength).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSignalStrengthValue).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSignalStrengthValue).text =
                "$signalStrength/5"
        } else {
            requireView().findViewById<ImageView>(R.id.ivNoSignalStrength).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSignalStrengthValue).visibility = View.GONE
        }
    }

    private fun initRentalObserver() {
        iridiumConnectViewModel.satelliteRental.observe(viewLifecycleOwner, Observer {
            // A null rental counts as not rented.
            iridiumRented = it?.isIridiumRented() ?: false
            setStatus()
        })
    }

    private fun initStatusObserver() {
        IridiumEventManager.signalStrengthEvent.observe(
            viewLifecycleOwner,
            Observer<SignalStrengthSubscriptionEvent> { event ->
                println("IridiumConnect signalStrengthEvent : ${event?.value}")
                signalStrengthSubscriptionEvent = event
                setStatus()
            })

        IridiumEventManager.connected.observe(viewLifecycleOwner, Observer<IridiumConnectionState> {
            println("IridiumConnect connected : ${it.name}")
            iridiumConnected = it
            setStatus()
        })
    }

    /**
     * The screen is rebuilt only from the stored fields and the live Wi-Fi check, so events
     * arriving in any order end in the same display.
     */
    private fun setStatus() {
        // check if we are connected to the iridium wifi before showing the connect status of the iridium module
        if (connectedToIridiumWifi() && iridiumRented) {
            requireView().findViewById<ConnectStateView>(R.id.ivTrackerRented)
                .setState(ConnectStateView.State.ENABLED)
            requireView().findViewById<ConnectStateView>(R.id.ivWifiLink)
                .setState(ConnectStateView.State.ENABLED)
            // Signal strength is only redrawn in the CONNECTED branch. In the other states the
            // readout keeps whatever it last showed.
            when (iridiumConnected) {
                IridiumConnectionState.DISCONNECTED -> {
                    requireView().findViewById<ConnectStateView>(R.id.ivTrackerConnected)
                        .setState(ConnectStateView.State.DISABLED)
                    enableLoginButton(true)
                }
                IridiumConnectionState.CONNECTING -> {
                    requireView().findViewById<ConnectStateView>(R.id.ivTrackerConnected)
                        .setState(ConnectStateView.State.LOADING)
                    enableLoginButton(false)
                }
                IridiumConnectionState.CONNECTED -> {
                    requireView().findViewById<ConnectStateView>(R.id.ivTrackerConnected)
                        .setState(ConnectStateView.State.ENABLED)
                    enableLoginButton(false)
                    showSignalStrength(signalStrengthSubscriptionEvent?.value)
                }
            }
        } else {
            // When Wi-Fi is missing or nothing is rented, the rented indicator reflects rental
            // alone, and the link and connection indicators are disabled. Login stays enabled so
            // that a click explains the problem through a dialog.
            if (iridiumRented) {
                requireView().findViewById<ConnectStateView>(R.id.ivTrackerRented)
                    .setState(ConnectStateView.State.ENABLED)
            } else {
                requireView().findViewById<ConnectStateView>(R.id.ivTrackerRented)
                    .setState(ConnectStateView.State.DISABLED)
            }
            requireView().findViewById<ConnectStateView>(R.id.ivWifiLink)
                .setState(ConnectStateView.State.DISABLED)
            requireView().findViewById<ConnectStateView>(R.id.ivTrackerConnected)
                .setState(ConnectStateView.State.DISABLED)

            enableLoginButton(true)
        }
    }

    internal fun connectedToIridiumWifi(): Boolean {
        // activity is null while the fragment is detached, and it is passed on unchanged.
        return IridiumUtils.isConnectedToIridiumWifi(activity)
    }
}
