/*
 * Shows one titled location on a map. newInstance stores the title and a coordinate array in the
 * fragment arguments, and onCreate reads them back into lateinit fields. Because of that, onCreate
 * must run before onMapCreated, which places an annotation at the point and moves the view to it.
 * While the view exists, the hosting MainActivity's toolbar shows the title and a back button, and
 * onDestroyView undoes both.
 */
package com.cc.seca.ui.map

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.skobbler.SkobblerMapFragment
import com.cc.skobbler.model.Point
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKMapSurfaceView

class MapFragment: SkobblerMapFragment() {

    companion object {
        val TAG = MapFragment::class.java.simpleName

        private const val EXTRA_MAP_TITLE = "title"
        private const val EXTRA_MAP_LOCATION= "location"

        /**
         * The array holds longitude first, then latitude, which is the order onMapCreated reads it
         * in. For example, doubleArrayOf(13.4, 52.5) gives lon 13.4 and lat 52.5.
         */
        fun newInstance(title: String, location: DoubleArray): MapFragment {
            val mapFragment = MapFragment()
            val args = Bundle()

            args.putString(EXTRA_MAP_TITLE, title)
            args.putDoubleArray(EXTRA_MAP_LOCATION, location)
            mapFragment.arguments = args

            return mapFragment
        }
    }

    /**
     * Assigned in onViewCreated and scoped to this fragment through ViewModelProviders.of(this).
     */
    private lateinit var mapViewModel: MapViewModel

    private lateinit var title: String
    private lateinit var location: DoubleArray

    /**
     * A fixed id for the only annotation this fragment places.
     */
    private val locationId = 200

    override fun layoutId(): Int = R.layout.fragment_mytrip_map

    override fun mapSurfaceHolder(): Int = R.id.mapSurfaceHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give an empty title instead of null, so the lateinit field is always
        // set here.
        title = arguments?.getString(EXTRA_MAP_TITLE).orEmpty()
        // Without arguments the point falls back to (0.0, 0.0). Any array given must have at least
        // two elements, because onMapCreated reads indexes 0 and 1.
        location = arguments?.getDoubleArray(EXTRA_MAP_LOCATION) ?: doubleArrayOf(0.0, 0.0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        // The host must be a MainActivity, or the cast throws.
        activity?.let {
            it as MainActivity
            it.setToolbarTitle(title)
            it.showBackButtonInToolbar(true)
        }

        mapViewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)
    }

    override fun onMapCreated(mapSurfaceView: SKMapSurfaceView) {
        // location is stored as [longitude, latitude]
        val lat = location[1]
        val lon = location[0]

        // Point is built with longitude first, while showPosition below takes latitude first.
        mapSurfaceView.displayMemberAnnotation(locationId, title, Point(lon, lat))
        showPosition(lat, lon)
    }

    override fun onAnnotationClick(annotation: SKAnnotation) {

    }

    override fun onMapLongClick(skCoordinate: SKCoordinate) {

    }

    /**
     * This reverses the toolbar changes from onViewCreated. It runs before super, and
     * activity?.let skips it when the fragment is already detached.
     */
    override fun onDestroyView() {
        activity?.let {
            it as MainActivity
            it.showBackButtonInToolbar(false)
            it.setToolbarTitle()
        }

        super.onDestroyView()
    }
}
