/*
 * Checks SkobblerMapFragment through a small subclass that supplies a layout and a holder id, and
 * records the map passed to onMapCreated and every long-click coordinate. startFragment
 * initialises the maps SDK, adds the fragment to a Robolectric FragmentActivity and drains the
 * main looper, so the map view exists before any assertion. The tests cover map creation, a long
 * press at the view centre, pins replaced by id, and drawing a MapAnnotation bitmap with native
 * graphics.
 */
package com.cc.skobbler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.cc.skobbler.util.SkobblerUtils
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.SKMaps
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKMapSurfaceView
import com.skobbler.ngx.map.SKMapViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SkobblerMapFragmentTest {

    /**
     * Fills in the abstract hooks with a real layout and holder id, and stores the callbacks so
     * tests can read them.
     */
    class TestMapFragment : SkobblerMapFragment() {
        var createdMap: SKMapSurfaceView? = null
        val longClicks = mutableListOf<SKCoordinate>()

        override fun layoutId() = R.layout.fragment_mytrip_map
        override fun mapSurfaceHolder() = R.id.mapSurfaceHolder
        override fun onAnnotationClick(annotation: SKAnnotation) {}
        override fun onMapCreated(mapSurfaceView: SKMapSurfaceView) { createdMap = mapSurfaceView }
        override fun onMapLongClick(skCoordinate: SKCoordinate) { longClicks += skCoordinate }
    }

    private fun startFragment(): TestMapFragment {
        // Maps are initialised before the fragment is added, since the first test expects the map
        // view to exist once initialisation is done.
        SkobblerUtils.initSkobbler(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TestMapFragment()
        // commitNow attaches the fragment synchronously; the looper idle below then runs posted
        // work such as map creation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun getsItsMapViewOnceMapsAreInitialised() {
        val fragment = startFragment()

        assertTrue(SKMaps.getInstance().isSKMapsInitialized)
        assertNotNull(fragment.mapSurfaceView)
        assertSame(fragment.mapSurfaceView, fragment.createdMap)
    }

    @Test
    fun longPressGivesTheCoordinateUnderTheFinger() {
        val fragment = startFragment()
        val map = fragment.mapSurfaceView!!
        // Centring on the coordinate with duration 0 puts it under the view centre where the touch
        // lands.
        map.animateToLocation(SKCoordinate(-25.0, 20.0), 0)
        val holder = fragment.requireView() as SKMapViewHolder
        val time = SystemClock.uptimeMillis()
        val x = map.width / 2f
        val y = map.height / 2f

        holder.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding the finger down for one second of looper time lets the long-press timeout pass
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        holder.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))

        // Exactly one long click, at the centred coordinate within 1e-9.
        assertEquals(1, fragment.longClicks.size)
        assertEquals(-25.0, fragment.longClicks[0].latitude, 1e-9)
        assertEquals(20.0, fragment.longClicks[0].longitude, 1e-9)
    }

    @Test
    fun setPinMovesThePinWithTheSameId() {
        val fragment = startFragment()

        fragment.setPin(SKCoordinate(-25.0, 20.0), 200)
        // The second call with id 200 moves the existing pin rather than adding one, so its
        // latitude ends at -26.
        fragment.setPin(SKCoordinate(-26.0, 21.0), 200)
        fragment.setPin(SKCoordinate(-27.0, 22.0), 201)

        val annotations = fragment.mapSurfaceView!!.annotations
        assertEquals(listOf(200, 201), annotations.keys.toList())
        assertEquals(-26.0, annotations.getValue(200).location.latitude, 0.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAnnotationDrawsItsBitmap() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val annotation = MapAnnotation(context).apply { bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) } }
        parent.addView(annotation)
        parent.measure(0, 0)
        // The 4x4 red bitmap is expected to cover pixel (100, 50) of this 200 by 112 box.
        parent.layout(0, 0, 200, 112)
        val drawn = Bitmap.createBitmap(200, 112, Bitmap.Config.ARGB_8888)

        parent.draw(Canvas(drawn))

        assertEquals(Color.RED, drawn.getPixel(100, 50))
    }
}
