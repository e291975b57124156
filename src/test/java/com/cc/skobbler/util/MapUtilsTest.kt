/*
 * Exercises the map extension helpers on an SKMapSurfaceView laid out at 600 by 1000 pixels.
 * showPolygons and drawPolygon draw polygon overlays under ids derived from a base id and return a
 * centre. showCircle draws a circle and fits the camera to it. The marker helpers turn marker
 * objects into annotations keyed by id. Assertions read the overlays, annotations, center and
 * zoomLevel of the view.
 */
package com.cc.skobbler.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cc.skobbler.DiaryMapMarker
import com.cc.skobbler.MapMarker
import com.cc.skobbler.MemberMarker
import com.cc.skobbler.R
import com.cc.skobbler.TrafficMarker
import com.cc.skobbler.model.Point
import com.cc.skobbler.model.Polygon
import com.skobbler.ngx.map.SKCircle
import com.skobbler.ngx.map.SKMapSurfaceView
import com.skobbler.ngx.map.SKPolygon
import com.skobbler.ngx.map.SKScreenPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapUtilsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapView = SKMapSurfaceView(context).apply { layout(0, 0, 600, 1000) }
    /**
     * RGBA colours as float arrays; the tests check that these same array instances reach the
     * polygon.
     */
    private val outline = floatArrayOf(1f, 0f, 0f, 1f)
    private val fill = floatArrayOf(1f, 0f, 0f, 0.2f)

    /**
     * Point takes longitude first, so the square spans longitude 10 to 20 and latitude 0 to 2.
     */
    private val square = Polygon(listOf(Point(10.0, 0.0), Point(20.0, 0.0), Point(20.0, 2.0), Point(10.0, 2.0)))
    private val triangle = Polygon(listOf(Point(30.0, -5.0), Point(31.0, -5.0), Point(30.5, -4.0)))

    @Test
    fun showPolygonsDrawsEachUnderTheNextIdAndCentresOnTheFirst() {
        // An empty list draws nothing, returns a centre at latitude 0 and leaves the camera where
        // it was.
        assertEquals(0.0, mapView.showPolygons(emptyList(), outline, fill, 200).latitude, 0.0)
        assertTrue(mapView.overlays.isEmpty())
        assertEquals(0.0, mapView.center.latitude, 0.0)

        val centre = mapView.showPolygons(listOf(square, triangle), outline, fill, 200)

        // With base id 200, the n-th polygon is drawn under 200 + n, counting from 1.
        assertEquals(listOf(201, 202), mapView.overlays.map { it.identifier })
        val first = mapView.overlays[0] as SKPolygon
        assertEquals(listOf(0.0 to 10.0, 0.0 to 20.0, 2.0 to 20.0, 2.0 to 10.0), first.nodes.map { it.latitude to it.longitude })
        assertSame(outline, first.outlineColor)
        assertSame(fill, first.color)
        // The returned centre is the mean of the square's corners, (10+20+20+10)/4 = 15 longitude
        // and (0+0+2+2)/4 = 1 latitude. The camera moves there at zoom 7.
        assertEquals(15.0 to 1.0, centre.longitude to centre.latitude)
        assertEquals(1.0 to 15.0, mapView.center.latitude to mapView.center.longitude)
        assertEquals(7f, mapView.zoomLevel)

        // clearOverlay removes only the overlay with that id.
        mapView.clearOverlay(201)
        assertEquals(listOf(202), mapView.overlays.map { it.identifier })
    }

    @Test
    fun drawPolygonDrawsUnderIdPlusOneAndLeavesTheCamera() {
        val centre = mapView.drawPolygon(triangle, 150, outline, fill)

        assertEquals(listOf(151), mapView.overlays.map { it.identifier })
        assertEquals(3, (mapView.overlays[0] as SKPolygon).nodes.size)
        assertEquals(30.5, centre.longitude, 1e-9)
        // The mean of the vertices gives (30 + 31 + 30.5) / 3 = 30.5 longitude and (-5 - 5 - 4) /
        // 3 = -14/3 latitude.
        assertEquals(-14.0 / 3, centre.latitude, 1e-9)
        // Unlike showPolygons, the camera stays at its initial 0, 0.
        assertEquals(0.0 to 0.0, mapView.center.latitude to mapView.center.longitude)

        mapView.clearOverlay(151)
        assertTrue(mapView.overlays.isEmpty())
    }

    @Test
    fun showCircleDrawsTheCircleAndFitsTheMapToIt() {
        showCircle(mapView, -25.0, 20.0, 5000.0)

        // The circle is drawn under id 11 with the given centre and the radius in metres.
        val circle = mapView.overlays.single { it.identifier == 11 } as SKCircle
        assertEquals(-25.0 to 20.0, circle.circleCenter.latitude to circle.circleCenter.longitude)
        assertEquals(5000f, circle.radius)
        assertEquals(-25.0, mapView.center.latitude, 1e-3)
        assertEquals(20.0, mapView.center.longitude, 1e-9)
        // The narrower side of the view (600 less 2 * 100 padding) spans the circle from edge to edge.
        val west = mapView.pointToCoordinate(SKScreenPoint(100f, 500f))
        val metres = FloatArray(1)
        Location.distanceBetween(-25.0, 20.0, west.latitude, west.longitude, metres)
        // metres[0] is the distance from the centre to the point 100 px in from the left edge. The
        // circle's 10000 m diameter spans 400 px, so that point lies 200 px, one radius, from the
        // centre and should be about 5000 m away, within 50.
        assertEquals(5000f, metres[0], 50f)
    }

    @Test
    fun markersBecomeAnnotationsWithTheirViewsAndAreRemovedById() {
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

        // Marker points are longitude first, so the member sits at latitude -25.5 and longitude
        // 20.5.
        mapView.addMemberMarker(MemberMarker(context, "Ranger 7", Point(20.5, -25.5)), 200)
        mapView.addMapMarker(MapMarker(context, "Camp", image, Point(21.0, -26.0)), 201)
        mapView.addTrafficMarker(TrafficMarker(context, image, Point(22.0, -27.0)), 202)
        mapView.addDiaryMapMarker(DiaryMapMarker(context, "Diary", image, Point(23.0, -28.0), true, false, true), 203)

        assertEquals(listOf(200, 201, 202, 203), mapView.annotations.keys.toList())
        val member = mapView.annotations.getValue(200)
        assertEquals(-25.5 to 20.5, member.location.latitude to member.location.longitude)
        assertEquals("Ranger 7", (member.annotationView.view as TextView).text.toString())
        // Member annotations are expected to appear from zoom 5 and to be shifted up by 40 divided
        // by the display density.
        assertEquals(5, member.mininumZoomLevel)
        assertEquals(40 / context.resources.displayMetrics.density, member.offset.y)

        val camp = mapView.annotations.getValue(201).annotationView.view
        assertEquals("Camp", camp.findViewById<TextView>(R.id.tvItemTitle).text.toString())
        assertSame(image, (camp.findViewById<ImageView>(R.id.ivItemPicture).drawable as BitmapDrawable).bitmap)
        val traffic = mapView.annotations.getValue(202).annotationView.view as ImageView
        assertSame(image, (traffic.drawable as BitmapDrawable).bitmap)
        val diary = mapView.annotations.getValue(203).annotationView.view
        // The diary marker's flags are expected to show the message icon and hide the sighting
        // icon as INVISIBLE, which keeps its layout space.
        assertEquals(View.VISIBLE, diary.findViewById<View>(R.id.ivDiaryMessage).visibility)
        assertEquals(View.INVISIBLE, diary.findViewById<View>(R.id.ivDiarySighting).visibility)

        // deleteAnnotation removes only id 201 and keeps the remaining ids in insertion order.
        mapView.deleteAnnotation(201)
        assertEquals(listOf(200, 202, 203), mapView.annotations.keys.toList())
    }
}
