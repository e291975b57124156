/*
 * Hosts a Skobbler map inside an abstract Fragment that subclasses give a layout, a map holder id
 * and four callback hooks. onCreateView inflates the layout only once SKMaps is initialized, and
 * it waits for the surface-created callback before it sets mapSurfaceView and calls onMapCreated.
 * onViewCreated sends annotation taps and long presses to the hooks. The pause and resume calls go
 * on to the holder, and onDestroyView undoes this setup. The marker helpers load images with Glide
 * on the IO dispatcher, while uiScope runs on Main and its children are cancelled with the view.
 */
package com.cc.skobbler

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.cc.skobbler.model.Point
import com.cc.skobbler.model.Polygon
import com.cc.skobbler.util.addMapMarker
import com.cc.skobbler.util.addMemberMarker
import com.cc.skobbler.util.addTrafficMarker
import com.cc.skobbler.util.showPolygons
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.SKMaps
import com.skobbler.ngx.map.SKAnimationSettings
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKMapSurfaceView
import com.skobbler.ngx.map.SKMapViewHolder
import com.skobbler.ngx.map.SKScreenPoint
import com.skobbler.ngx.map.maplistener.SKAnnotationListener
import com.skobbler.ngx.map.maplistener.SKMapSurfaceCreatedListener
import com.skobbler.ngx.map.maplistener.SKMapTapListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext

abstract class SkobblerMapFragment: Fragment() {
    companion object { val TAG = SkobblerMapFragment::class.java.simpleName }

    /**
     * Set in onCreateView and set back to null in onDestroyView; every use is null-safe, so calls
     * outside the view's lifetime do nothing.
     */
    private var mapHolder: SKMapViewHolder? = null

    /**
     * Set only inside the surface-created callback, so showPosition, setPin and
     * deleteAllAnnotations do nothing until the surface exists.
     */
    var mapSurfaceView: SKMapSurfaceView? = null
        protected set

    /**
     * Four-value color arrays handed to displayPolygons as border and fill; each light variant has
     * a last value of 0.3 or 0.2, where its dark pair has 1.0 or 0.7.
     */
    protected val colorGreen = floatArrayOf(0.565f, 0.933f, 0.565f, 0.3f)
    protected val colorGreenDark = floatArrayOf(0.133f, 0.545f, 0.133f, 1.0f)

    protected val colorYellow = floatArrayOf(1.0f, 0.647f, 0.000f, 0.3f)
    protected val colorYellowDark = floatArrayOf(1.0f, 0.647f, 0.000f, 0.7f)

    protected val colorBlueDark = floatArrayOf(0.118f, 0.565f, 1.000f, 1.0f)
    protected val colorBlue = floatArrayOf(0.529f, 0.808f, 0.920f, 0.3f)

    protected val colorRed = floatArrayOf(1.0f, 0.0f, 0.0f, 0.2f)
    protected val colorRedDark = floatArrayOf(1.0f, 0.0f, 0.0f, 1.0f)

    /**
     * The inflated layout must hold an SKMapViewHolder under the mapSurfaceHolder() id, or
     * mapHolder stays null and no map listeners get registered.
     */
    abstract fun layoutId(): Int

    abstract fun mapSurfaceHolder(): Int

    abstract fun onAnnotationClick(annotation: SKAnnotation)

    /**
     * Called right after mapSurfaceView is assigned, so the SKMapSurfaceView extension helpers can
     * be used from here.
     */
    abstract fun onMapCreated(mapSurfaceView: SKMapSurfaceView)

    abstract fun onMapLongClick(skCoordinate: SKCoordinate)

    private val uiJob = Job()

    /**
     * Coroutines launched here run on the main thread, and uiJob makes it possible to cancel all
     * of them at once.
     */
    protected val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    /**
     * Returns null when SKMaps is not initialized, which leaves the fragment with no view;
     * onViewCreated is then not called.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val instance = SKMaps.getInstance()
        if (instance.isSKMapsInitialized) {
            Log.d(TAG, "isSKMapsInitialized")
            val view = inflater.inflate(layoutId(), container, false)
            mapHolder = view.findViewById(mapSurfaceHolder())
            mapHolder?.setMapSurfaceCreatedListener(object : SKMapSurfaceCreatedListener {
                override fun onSurfaceCreated(it: SKMapViewHolder) {
                    mapSurfaceView = it.mapSurfaceView
                    onMapCreated(it.mapSurfaceView)
                }
            })

            return view
        }

        Log.d(TAG, "Skobbler not initialized")
        activity?.let { Toast.makeText(it, "Skobbler not initialized", Toast.LENGTH_SHORT).show() }

        return null
    }

    /**
     * These listeners are registered on the holder inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapHolder?.setMapAnnotationListener(object : SKAnnotationListener {
            override fun onAnnotationSelected(annotation: SKAnnotation) {
                onAnnotationClick(annotation)
            }
        })

        // Only long press does anything, and it needs mapSurfaceView to turn the screen point into
        // a coordinate; before the surface exists the press is ignored.
        mapHolder?.setMapTapListener(object : SKMapTapListener {
            override fun onSingleTap(screenPoint: SKScreenPoint?) {

            }

            override fun onDoubleTap(screenPoint: SKScreenPoint?) {

            }

            override fun onLongPress(screenPoint: SKScreenPoint?) {
                mapSurfaceView?.pointToCoordinate(screenPoint)?.let { onMapLongClick(it) }
            }
        })
    }

    /**
     * Forwards resume and pause to the holder so the map follows the fragment's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        mapHolder?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapHolder?.onPause()
    }

    /**
     * The map is cleared while the surface is still reachable, and the listeners are removed
     * before the holder is dropped, so it can no longer call back into this fragment.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        mapSurfaceView?.clearMap()
        // Cancels every coroutine started in uiScope, so none keeps touching the map once the view
        // is gone; the scope stays for the view made again when the fragment comes back.
        uiJob.cancelChildren()

        mapHolder?.let {
            it.setMapAnnotationListener(null)
            it.setMapTapListener(null)
            it.setMapSurfaceCreatedListener(null)
            it.setZoomListener(null)
        }

        mapHolder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Not called here; a subclass calls it, typically from onMapCreated, to show the current
     * position and put the compass at screen point (10, 50).
     */
    protected fun SKMapSurfaceView.initMapView() {
        val settings = mapSettings
        settings.isCurrentPositionShown = true
        settings.compassPosition = SKScreenPoint(10f, 50f)
        settings.isCompassShown = true
    }

    protected fun SKMapSurfaceView.clearMap() {
        Log.d(TAG, "clearMap")
        clearAllOverlays()
        deleteAllAnnotationsAndCustomPOIs()
    }

    /**
     * Must be called from a coroutine; it returns without adding a marker if the fragment has no
     * activity. After the image loads on IO, the marker is added back on the caller's dispatcher.
     */
    protected suspend fun SKMapSurfaceView.displayMapAnnotation(annotationId: Int, title: String, imagePath: String, coordinate: Point) {
        val context = activity ?: return
        val image = getBitmapFromPath(imagePath)
        addMapMarker(MapMarker(context, title, image, coordinate), annotationId)
    }

    protected suspend fun SKMapSurfaceView.displayTrafficAnnotation(annotationId: Int, imagePath: String, coordinate: Point) {
        val context = activity ?: return
        val image = getBitmapFromPath(imagePath)
        addTrafficMarker(TrafficMarker(context, image, coordinate), annotationId)
    }

    /**
     * Not suspending, because member markers need no image loading.
     */
    protected fun SKMapSurfaceView.displayMemberAnnotation(annotationId: Int, title: String, coordinate: Point) {
        val context = activity?: return
        addMemberMarker(MemberMarker(context, title, coordinate), annotationId)
    }

    /**
     * Returns the Point that showPolygons gives back for the drawn polygons.
     */
    protected fun SKMapSurfaceView.displayPolygons(polygonId: Int, polygons: MutableList<Polygon>, borderColor: FloatArray, fillColor: FloatArray): Point {
        return showPolygons(polygons, borderColor, fillColor, polygonId)
    }

    // Loads the image synchronously with Glide on the IO dispatcher
    protected suspend fun getBitmapFromPath(imagePath: String): Bitmap {
        // get() blocks this IO thread until Glide finishes, and a failed load throws out of get()
        // into the calling coroutine.
        return withContext(Dispatchers.IO) {
            Glide.with(this@SkobblerMapFragment)
                    .asBitmap()
                    .load(imagePath)
                    .submit()
                    .get()
        }
    }

    /**
     * Unlike clearMap, this leaves overlays such as polygons in place.
     */
    protected fun deleteAllAnnotations() {
        mapSurfaceView?.deleteAllAnnotationsAndCustomPOIs()
    }

    /**
     * Sets zoom level 7 at once, then animates the camera to the position with a duration argument
     * of 1000.
     */
    protected fun showPosition(lat: Double, lon: Double) {
        val zoomLevel = 7f;
        mapSurfaceView?.zoom = zoomLevel
        mapSurfaceView?.animateToLocation(SKCoordinate(lat, lon), 1000)
    }

    /**
     * Deletes any annotation with the same id before adding, so repeated calls with the default id
     * 99 move one pin instead of stacking new ones; the pin is set to appear from zoom level 5.
     */
    fun setPin(skCoordinate: SKCoordinate, annotationId: Int = 99) {
        val annotation = SKAnnotation(annotationId)
        annotation.location = skCoordinate
        annotation.mininumZoomLevel = 5
        annotation.annotationType = 33
        mapSurfaceView?.deleteAnnotation(annotationId)
        mapSurfaceView?.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE)
    }

}
