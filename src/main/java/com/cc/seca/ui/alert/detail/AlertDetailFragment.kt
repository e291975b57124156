/*
 * Shows one alert on a map. Its id comes from the fragment arguments, and once the map surface
 * exists the fragment observes the view model's alert list and renders the first entry: it marks
 * the alert read, fills the description and toolbar, and draws the alert's circle and polygons.
 * onMapCreated relies on onViewCreated having already set the view model and the id. Destroying
 * the view resets the toolbar. A long press on the map stores fake-location coordinates.
 */
package com.cc.seca.ui.alert.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.sensamessaging.data.model.AlertArea
import com.cc.sensamessaging.data.model.GeoPolygon
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.skobbler.SkobblerMapFragment
import com.cc.skobbler.model.Point
import com.cc.skobbler.model.Polygon
import com.cc.skobbler.util.showCircle
import com.cc.skobbler.util.showPolygons
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKMapSurfaceView

import kotlinx.coroutines.launch

import splitties.preferences.edit

import timber.log.Timber

class AlertDetailFragment : SkobblerMapFragment() {

    companion object {
        /**
         * The id goes under the "alertId" key, which onViewCreated reads back.
         */
        fun newInstance(id: Long) =
            AlertDetailFragment().apply {
                val args = Bundle()
                args.putLong("alertId", id)
                arguments = args
            }
    }

    private lateinit var alertDetailViewModel: AlertDetailViewModel

    /**
     * Stays 0 if the arguments are missing, since getLong also returns 0 for an absent key.
     */
    private var alertId = 0L

    override fun layoutId(): Int {
        return R.layout.fragment_alert_detail
    }

    override fun mapSurfaceHolder(): Int {
        return R.id.mapSurfaceHolder
    }

    override fun onAnnotationClick(annotation: SKAnnotation) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated")

        activity?.run {
            (this as MainActivity).setSubMenuTitle(R.string.submenu_title_alert_content)
        }

        alertDetailViewModel = ViewModelProviders.of(this).get(AlertDetailViewModel::class.java)

        arguments?.run {
            alertId = this.getLong("alertId")
        }
    }

    override fun onMapCreated(mapSurfaceView: SKMapSurfaceView) {
        // Only the first element of a non-empty list is rendered, and null or empty emissions are
        // ignored, so the observer may render again each time the list changes.
        alertDetailViewModel.alerts.observe(viewLifecycleOwner, Observer { alertList ->
            if (alertList != null && alertList.isNotEmpty()) {
                onAlertLoaded(alertList.first())
            }
        })
        // The observer is attached before the id is handed to the view model.
        alertDetailViewModel.setAlertId(alertId)
    }

    private fun onAlertLoaded(alert: MessageAlert) {
        setAlertRead(alert)

        requireView().findViewById<TextView>(R.id.tvAlertDescription).also {
            it.text = alert.description
        }

        activity?.run {
            (this as MainActivity).showBackButtonInToolbar(true)
            setToolbarTitle(alert.title)

            // The map views are drawn inside a UI-scope coroutine, and the `!!` throws if the map
            // surface is gone by then.
            uiScope.launch {
                alert.area?.let { alertArea ->
                    showPointArea(mapSurfaceView!!, alertArea)
                    showPolygonArea(mapSurfaceView!!, alertArea)
                }
            }
        }
    }

    private fun setAlertRead(alert: MessageAlert) {
        // A read call happens only for an unread alert whose message and conversation are both
        // non-null; otherwise nothing is sent.
        if (!alert.isRead) {
            alert.message?.conversation?.run {
                alertDetailViewModel.setAlertRead(alert.id, conversationEid)
            }
        }
    }

    fun showPointArea(mapView: SKMapSurfaceView, alertArea: AlertArea) {
        // The circle is drawn only when the area has a point, using the area's radius.
        alertArea.point?.let { geoPoint ->
            showCircle(mapView, geoPoint.latitude, geoPoint.longitude, alertArea.radius)
        }
    }

    fun showPolygonArea(mapView: SKMapSurfaceView, alertArea: AlertArea) {
        alertArea.polygons?.let { geoPolygons ->
            mapView.showPolygons(geoPolygons.toPolygons(), colorRedDark, colorRed, 200)
        }
    }

    /**
     * The coordinate order is swapped: a point at latitude 48, longitude 11 becomes Point(11, 48).
     */
    private fun List<GeoPolygon>.toPolygons(): List<Polygon> {
        return this.map { geoPolygon ->
            Polygon(geoPolygon.coordinate.map { point ->
                Point(point.longitude, point.latitude)
            })
        }
    }

    override fun onDestroyView() {

        Timber.d("onDestroyView")

        // This undoes the back button and title that onAlertLoaded set.
        activity?.run {
            (this as MainActivity).showBackButtonInToolbar(false)
            setToolbarTitle("")
        }

        super.onDestroyView()
    }

    override fun onMapLongClick(skCoordinate: SKCoordinate) {
        uiScope.launch {
            val prefs = UserPreferences()
            // Coordinates are saved only while fake location is enabled; they are stored as
            // strings and the pin is placed within the same edit block.
            if (prefs.fakeLocationActivated) {
                prefs.edit {
                    this.fakeLocationLat = skCoordinate.latitude.toString()
                    this.fakeLocationLon = skCoordinate.longitude.toString()
                    setPin(skCoordinate)
                }
            }
        }
    }
}
