/*
 * Extension helpers draw app-side Polygon and Point data onto an SKMapSurfaceView as SKPolygon
 * shapes, marker annotations and a circle, and compute a plain-average centroid. Each polygon
 * helper turns Points into SKCoordinate nodes with latitude first and numbers the shapes upward
 * from the caller's id. It adds each shape to the map and returns the first polygon's centroid as
 * a Point, and showPolygons also moves the camera there. The four marker helpers differ only in
 * the marker type they read customAnnotationView, position and context from. showCircle adds one
 * circle and fits the view around it.
 */
package com.cc.skobbler.util

import com.cc.skobbler.DiaryMapMarker
import com.cc.skobbler.MapMarker
import com.cc.skobbler.MemberMarker
import com.cc.skobbler.TrafficMarker
import com.cc.skobbler.model.Point
import com.cc.skobbler.model.Polygon
import com.skobbler.ngx.SKCoordinate
import com.skobbler.ngx.map.SKAnimationSettings
import com.skobbler.ngx.map.SKAnnotation
import com.skobbler.ngx.map.SKAnnotationView
import com.skobbler.ngx.map.SKCircle
import com.skobbler.ngx.map.SKMapSurfaceView
import com.skobbler.ngx.map.SKPolygon
import com.skobbler.ngx.map.SKScreenPoint
import com.skobbler.ngx.util.SKGeoUtils

/**
 * Identifiers start at id + 1 because the counter is incremented before use; for id = 100 and
 * three polygons they are 101, 102 and 103.
 */
fun SKMapSurfaceView.showPolygons(polygonList: List<Polygon>, outlineColor: FloatArray, fillColor: FloatArray, id: Int): Point {
    var identifier = id

    for (area in polygonList) {

        identifier++

        val polygon = SKPolygon()
        val nodes = arrayListOf<SKCoordinate>()

        // Point stores longitude first but SKCoordinate is built latitude first, so the order is
        // swapped here.
        for (point in area.points) {
            nodes.add(SKCoordinate(point.latitude, point.longitude))
        }

        polygon.nodes = nodes

        // Every polygon gets outline size 3 and the same caller-supplied outline and fill colour
        // arrays.
        polygon.outlineSize = 3
        polygon.setOutlineColor(outlineColor)
        polygon.color = fillColor

        polygon.identifier = identifier

        addPolygon(polygon)
    }

    // Only the first polygon decides the camera target and the returned point; the others are
    // drawn but not used for it.
    when(polygonList.isNotEmpty()) {

        true -> {
            val polygonPoints = polygonList[0].points
            val centroidPoint = centroid(polygonPoints)

            // The camera is moved first, then zoom 7 is applied.
            animateToLocation(SKCoordinate(centroidPoint[0], centroidPoint[1]), 0)
            zoom = 7F

            // centroid returns [latitude, longitude] while Point takes (longitude, latitude),
            // hence the reversed indices; points (lon 10, lat 40) and (lon 20, lat 50) give [45.0,
            // 15.0] and Point(15.0, 45.0).
            return Point(centroidPoint[1], centroidPoint[0])
        }
        else -> {
            // An empty list draws nothing, leaves the camera alone and returns Point(0.0, 0.0).
            return Point(0.0, 0.0)
        }

    }
}

/**
 * Same drawing, identifier numbering and return value as showPolygons, but the camera is not
 * moved; here id comes before the colour arrays.
 */
fun SKMapSurfaceView.drawPolygons(polygonList: List<Polygon>, id: Int, outlineColor: FloatArray, fillColor: FloatArray): Point {
    var identifier = id

    for (area in polygonList) {
        identifier++

        val polygon = SKPolygon()
        val nodes = arrayListOf<SKCoordinate>()

        for (point in area.points) {
            nodes.add(SKCoordinate(point.latitude, point.longitude))
        }

        polygon.nodes = nodes

        polygon.outlineSize = 3
        polygon.setOutlineColor(outlineColor)
        polygon.color = fillColor

        polygon.identifier = identifier

        addPolygon(polygon)
    }

    when(polygonList.isNotEmpty()) {

        true -> {
            val polygonPoints = polygonList[0].points
            val centroidPoint = centroid(polygonPoints)

            return Point(centroidPoint[1], centroidPoint[0])
        }
        else -> {
            return Point(0.0, 0.0)
        }

    }
}

/**
 * Draws one polygon with identifier id + 1, the same first id the list helpers use, and returns
 * its centroid; a polygon with no points yields NaN in both coordinates.
 */
fun SKMapSurfaceView.drawPolygon(polygon: Polygon, id: Int, outlineColor: FloatArray, fillColor: FloatArray): Point {
    val skPolygon = SKPolygon()
    val nodes = arrayListOf<SKCoordinate>()

    val identifier = id + 1

    for (point in polygon.points) {
        nodes.add(SKCoordinate(point.latitude, point.longitude))
    }

    skPolygon.nodes = nodes

    skPolygon.outlineSize = 3
    skPolygon.setOutlineColor(outlineColor)
    skPolygon.color = fillColor

    skPolygon.identifier = identifier

    addPolygon(skPolygon)

    val centroidPoint = centroid(polygon.points)

    return Point(centroidPoint[1], centroidPoint[0])
}

/**
 * Moves the map to the point, then applies the given zoom level.
 */
fun SKMapSurfaceView.zoomTo(point: Point, level: Float) {
    animateToLocation(SKCoordinate(point.latitude, point.longitude), 0)
    zoom = level
}

/**
 * The marker's own customAnnotationView becomes the annotation's view; the annotation gets minimum
 * zoom level 5, a vertical offset of 40 passed through Utils.pxToDP with the marker's context, and
 * is added without animation.
 */
fun SKMapSurfaceView.addMapMarker(mapMarker: MapMarker, annotationId: Int) {
    val annotationView = SKAnnotationView()
    annotationView.view = mapMarker.customAnnotationView

    val annotation = SKAnnotation(annotationId)
    annotation.location = SKCoordinate(mapMarker.position.latitude, mapMarker.position.longitude)
    annotation.mininumZoomLevel = 5
    annotation.offset = SKScreenPoint(0f, Utils.pxToDP(mapMarker.context, 40))

    annotation.annotationView = annotationView

    addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE)
}

/**
 * Same annotation setup as addMapMarker, reading from a DiaryMapMarker.
 */
fun SKMapSurfaceView.addDiaryMapMarker(mapMarker: DiaryMapMarker, annotationId: Int) {
    val annotationView = SKAnnotationView()
    annotationView.view = mapMarker.customAnnotationView

    val annotation = SKAnnotation(annotationId)
    annotation.location = SKCoordinate(mapMarker.position.latitude, mapMarker.position.longitude)
    annotation.mininumZoomLevel = 5
    annotation.offset = SKScreenPoint(0f, Utils.pxToDP(mapMarker.context, 40))

    annotation.annotationView = annotationView

    addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE)

}

/**
 * Same annotation setup as addMapMarker, reading from a TrafficMarker.
 */
fun SKMapSurfaceView.addTrafficMarker(mapMarker: TrafficMarker, annotationId: Int) {
    val annotationView = SKAnnotationView()
    annotationView.view = mapMarker.customAnnotationView

    val annotation = SKAnnotation(annotationId)
    annotation.location = SKCoordinate(mapMarker.position.latitude, mapMarker.position.longitude)
    annotation.mininumZoomLevel = 5
    annotation.offset = SKScreenPoint(0f, Utils.pxToDP(mapMarker.context, 40))

    annotation.annotationView = annotationView

    addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE)

}

/**
 * Same annotation setup as addMapMarker, reading from a MemberMarker.
 */
fun SKMapSurfaceView.addMemberMarker(mapMarker: MemberMarker, annotationId: Int) {
    val annotationView = SKAnnotationView()
    annotationView.view = mapMarker.customAnnotationView

    val annotation = SKAnnotation(annotationId)
    annotation.location = SKCoordinate(mapMarker.position.latitude, mapMarker.position.longitude)
    annotation.mininumZoomLevel = 5
    annotation.offset = SKScreenPoint(0f, Utils.pxToDP(mapMarker.context, 40))

    annotation.annotationView = annotationView

    addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE)
}

/**
 * Arithmetic mean of the vertices, not an area-weighted centroid, returned as [latitude,
 * longitude]; an empty list divides 0.0 by 0.0, so both entries are NaN.
 */
fun centroid(points: List<Point>): DoubleArray {
    val centroid = doubleArrayOf(0.0, 0.0)
    for (i in points.indices) {
        centroid[0] += points[i].latitude
        centroid[1] += points[i].longitude
    }
    val totalPoints = points.size.toDouble()
    centroid[0] /= totalPoints
    centroid[1] /= totalPoints
    return centroid
}

/**
 * Draws a translucent circle of the given radius around lat/lon with the fixed identifier 11, so
 * every call uses that same identifier.
 */
fun showCircle(mapView: SKMapSurfaceView, lat: Double, lon: Double, radius: Double) {
    // Initialize a SKCircle object
    val circle = SKCircle()
    // The color of the circle (red + green + blue + alpha) in the range from <0.0, 1.0>
    circle.setColor(floatArrayOf(1f, 0f, 0f, 0.2f))
    // The outline uses the same red as the fill but fully opaque.
    circle.setOutlineColor(floatArrayOf(1f, 0f, 0f, 1f))
    circle.setOutlineSize(3)
    // Set the center of the circle
    circle.setCircleCenter(SKCoordinate(lat, lon))
    // Set the radius of the circle (meters)
    circle.setRadius(radius.toFloat())
    // Set the number of the points of the circle
    circle.setNumberOfPoints(150)
    // Set the identifier of the circle
    circle.setIdentifier(11)
    // Add the created circle to the map
    mapView.addCircle(circle)

    // Fits the view to the circle's bounding box with 100 of padding on each of the four sides.
    mapView.fitBoundingBox(
        SKGeoUtils.getBoundingBoxForPointAndRadius(lat, lon, radius),
        100, 100, 100, 100
    )
}
