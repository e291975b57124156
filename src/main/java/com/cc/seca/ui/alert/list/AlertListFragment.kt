/*
 * Shows the alert list screen. It sets the submenu title, wires the RecyclerView and the add
 * button, then observes the list view model's alerts. Clicking a row opens the detail fragment for
 * that alert's id, and the button opens the alert creation fragment, both by replacing the current
 * fragment. The adapter starts with an empty list, and each emission swaps in the new list and
 * redraws the rows.
 */
package com.cc.seca.ui.alert.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.alert.create.CreateAlertFragment
import com.cc.seca.ui.alert.detail.AlertDetailFragment
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.data.model.MessageAlert
import com.google.android.material.floatingactionbutton.FloatingActionButton
import timber.log.Timber

class AlertListFragment : Fragment() {

    private lateinit var alertListViewModel: AlertListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_alert_conversations, container, false)
        Timber.d("onCreateView")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // The setup runs only while an activity is attached, and that activity must be a
        // MainActivity for the cast to succeed.
        activity?.let { activity ->
            (activity as MainActivity).setSubMenuTitle(R.string.submenu_title_alert_list)

            requireView().findViewById<RecyclerView>(R.id.rvConversations).apply {
                layoutManager =
                    LinearLayoutManager(activity)
                setHasFixedSize(true)
                adapter =
                    AlertListAdapter(ArrayList()) { alert: MessageAlert ->
                        Timber.d("On click : ${alert.title}")
                        val alertDetailsFragment = AlertDetailFragment.newInstance(alert.id)
                        NavigationHelper.replaceFragment(
                            alertDetailsFragment,
                            activity
                        )
                    }
            }

            requireView().findViewById<FloatingActionButton>(R.id.fabAdd)
                .setOnClickListener {
                    val createAlertFragment = CreateAlertFragment.newInstance()
                    NavigationHelper.replaceFragment(
                        createAlertFragment,
                        activity
                    )
                }
        }

        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // fragment.
        alertListViewModel = ViewModelProviders.of(this)[AlertListViewModel::class.java]

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView inside the observer has a view to return.
        alertListViewModel.alerts.observe(viewLifecycleOwner, Observer { alerts ->
            if (alerts != null) {
                Timber.d("Alerts size : ${alerts.size}")
                val alertListAdapter =
                    requireView().findViewById<RecyclerView>(R.id.rvConversations).adapter as AlertListAdapter
                alertListAdapter.alertList = alerts
                // The whole list is replaced, so every row is redrawn.
                alertListAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")

    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AlertListFragment()
    }
}
