/*
 * Lets the user outline an area on a map with long presses, draws it as a polygon, and returns the
 * points to the target fragment. newInstance stores a title and location in the arguments, and
 * onCreate reads them back. Each long click adds a pin and grows polygonPoints as a closed ring.
 * Once the ring has more than three entries, it redraws the polygon and zooms to its centroid.
 * Save hands the list to the target fragment's onActivityResult and goes back; clear empties the
 * points, the map and the pin numbering.
 */
package com.cc.seca.ui.alert.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button

import com.cc.seca.R
import com.cc.seca.ui.MainActivity
import com.cc.seca.util.DialogFactory
import com.cc.skobbler.SkobblerMapFragment
import com.cc.skobbler.model.Point
import com.cc.skobbler.model.Polygon
import com.cc.skobbler.util.drawPolygon
import com.cc.skobbler.util.zoomTo
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKMapSurfaceView

import timber.log.Timber

class CreateAreaFragment : SkobblerMapFragment() {

    companion object {
        val TAG = CreateAreaFragment::class.java.simpleName

        /**
         * Only used when the map view's zoom level cannot be read.
         */
        private val DEFAULT_ZOOM: Float = 7f
        /**
         * Id of the first pin; each long click uses the current id and then increments it, giving
         * 200, 201, 202 and so on.
         */
        private val DEFAULT_ANNOTATION_ID: Int = 200

        private const val EXTRA_MAP_TITLE = "title"
        private const val EXTRA_MAP_LOCATION = "location"

        /**
         * Extra key under which the point list is put in the result Intent.
         */
        const val EXTRA_AREA_CREATED: String = "com.cc.seca.ui.alert.create.area_created"

        fun newInstance(title: String, location: DoubleArray): CreateAreaFragment {
            val args = Bundle().apply {
                putString(EXTRA_MAP_TITLE, title)
                putDoubleArray(EXTRA_MAP_LOCATION, location)
            }
            return CreateAreaFragment().apply {
                arguments = args
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_alert_create_area
    }

    override fun mapSurfaceHolder(): Int = R.id.mapSurfaceHolder
    private lateinit var title: String
    private lateinit var location: DoubleArray
    private val overlayId:Int = 150
    private var annotationId: Int = DEFAULT_ANNOTATION_ID
    /**
     * Stored as a closed ring with the first point repeated at the end, so n pins give n + 1
     * entries.
     */
    private val polygonPoints: MutableList<Point> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty title and to (0.0, 0.0).
        title = arguments?.getString(EXTRA_MAP_TITLE) ?: ""
        location = arguments?.getDoubleArray(EXTRA_MAP_LOCATION) ?: doubleArrayOf(0.0,0.0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        (activity as MainActivity?)?.setSubMenuTitle(R.string.submenu_title_alert_new_area)

        requireView().findViewById<Button>(R.id.btClearArea).setOnClickListener {
            polygonPoints.clear()
            mapSurfaceView?.let { mapView -> mapView.clearMap() }
            // Pin ids start again from DEFAULT_ANNOTATION_ID.
            annotationId = DEFAULT_ANNOTATION_ID
        }
        requireView().findViewById<Button>(R.id.btSaveArea).setOnClickListener {

            // More than three entries means at least three pins, because the first point is stored
            // twice. Two pins give three entries and show the error dialog instead.
            if (polygonPoints.size > 3) {
            // Return the area
                targetFragment?.let {fragment ->
                    //Return Intent
                    val intent = Intent().apply {
                        // The cast works because the field is created as an ArrayList.
                        putParcelableArrayListExtra(EXTRA_AREA_CREATED, polygonPoints as ArrayList<out Parcelable>)
                    }
                    // The result is delivered by calling the target's onActivityResult directly
                    // with targetRequestCode. Without a target fragment, nothing is returned.
                    fragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
                // Runs whether or not a target fragment received the area.
                activity?.onBackPressed()
            } else {
                activity?.let {
                    DialogFactory.createSimpleOkDialog(it,
                        it.getString(R.string.error),
                        it.getString(R.string.error_no_area_selected)
                    ).show()
                }
            }

        }


    }

    // -------------------------------------------------------------------------
    // Initialisation of the map
    // -------------------------------------------------------------------------

    override fun onMapCreated(mapSurfaceView: SKMapSurfaceView) {
        val lat = -25.378035611362748
        val lng = +20.83531379699707
        // The map always opens centred on these fixed coordinates.
        showPosition(lat,lng)
    }

    // -------------------------------------------------------------------------
    // Map Listeners
    // -------------------------------------------------------------------------

    override fun onAnnotationClick(annotation: SKAnnotation) {
    }

    override fun onMapLongClick(skCoordinate: SKCoordinate) {
        // Update Annotation
        setPin(skCoordinate, annotationId)
        // Add Point to Polygon
        annotationId++
        if (polygonPoints.size == 0) {
            // The first point is added twice, as the start of the ring and as its closing vertex.
            polygonPoints.add(skCoordinate.toPoint())
            polygonPoints.add(skCoordinate.toPoint())
        } else {
            // New points go before the last entry so the closing copy stays at the end: [A, A]
            // becomes [A, B, A], then [A, B, C, A].
            polygonPoints.add(polygonPoints.size - 1, skCoordinate.toPoint())
        }
        // Update Overlay
        if (polygonPoints.size > 3) {
            val polygon = Polygon(polygonPoints)
            // Only one area overlay is kept: the previous drawing, which drawPolygon put under
            // overlayId + 1, is removed before the redraw.
            mapSurfaceView?.clearOverlay(overlayId + 1)
            // The centroid is null when the map view is gone, because of the safe call.
            val centroid = mapSurfaceView?.drawPolygon(polygon, overlayId,
                colorRedDark, colorRed
                )
            if (centroid != null){
                // Recentres on the polygon and keeps the current zoom level.
                mapSurfaceView?.zoomTo(centroid, mapSurfaceView?.zoomLevel ?: DEFAULT_ZOOM)
            }
        }

    }

    private fun SKCoordinate.toPoint(): Point {
        // Point takes longitude first, then latitude.
        return Point(this.longitude, this.latitude)
    }

    // ---------------------------------------------------------------------------------------------
    // Life Cycle
    // ---------------------------------------------------------------------------------------------

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
    }
}
