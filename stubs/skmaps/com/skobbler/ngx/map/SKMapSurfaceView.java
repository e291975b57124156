// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.skobbler.ngx.SKBoundingBox;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.maplistener.SKZoomListener;
import com.skobbler.ngx.util.SKGeoUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map itself. It keeps the annotations by id, the overlays (polygons, circles) in the order
 * added (one added under an id in use is drawn beside the other, until that id is cleared), and the
 * centre and zoom. Screen points and coordinates meet by Web Mercator: at zoom z the world is
 * 256 * 2^z pixels wide, and the centre coordinate sits in the middle of the view. It draws no tiles:
 * a plain land colour, each overlay in its colours, and each annotation shown at this zoom (its view,
 * else a dot).
 */
public class SKMapSurfaceView extends View {
    private static final double TILE = 256;
    private static final float MAX_ZOOM = 19;

    private final Map<Integer, SKAnnotation> annotations = new LinkedHashMap<>();
    private final List<SKOverlay> overlays = new ArrayList<>();
    private final SKMapSettings mapSettings = new SKMapSettings();
    private SKCoordinate center = new SKCoordinate(0, 0);
    private float zoom = 2;
    SKZoomListener zoomListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SKMapSurfaceView(Context context) {
        super(context);
    }

    /** Nothing is drawn with OpenGL here, so there is no context to keep. */
    public static void setPreserveGLContext(boolean preserve) {
    }

    public SKMapSettings getMapSettings() { return mapSettings; }

    public Map<Integer, SKAnnotation> getAnnotations() { return annotations; }

    public List<SKOverlay> getOverlays() { return overlays; }

    public SKCoordinate getCenter() { return center; }

    public float getZoom() { return zoom; }

    public float getZoomLevel() { return zoom; }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        invalidate();
        if (zoomListener != null) zoomListener.onZoomChanged(zoom);
    }

    /** There is no animation: the map is at the location at once, whatever the duration. */
    public void animateToLocation(SKCoordinate location, int duration) {
        center = location;
        invalidate();
    }

    public void addAnnotation(SKAnnotation annotation, int animationType) {
        annotations.put(annotation.getUniqueID(), annotation);
        invalidate();
    }

    public void deleteAnnotation(int id) {
        annotations.remove(id);
        invalidate();
    }

    public void deleteAllAnnotationsAndCustomPOIs() {
        annotations.clear();
        invalidate();
    }

    public void addPolygon(SKPolygon polygon) {
        overlays.add(polygon);
        invalidate();
    }

    public void addCircle(SKCircle circle) {
        overlays.add(circle);
        invalidate();
    }

    public void clearOverlay(int id) {
        overlays.removeIf(overlay -> overlay.getIdentifier() == id);
        invalidate();
    }

    public void clearAllOverlays() {
        overlays.clear();
        invalidate();
    }

    public SKCoordinate pointToCoordinate(SKScreenPoint point) {
        if (point == null) return null;
        double scale = Math.pow(2, zoom);
        return new SKCoordinate(latitude(worldY(center.getLatitude()) + (point.getY() - getHeight() / 2.0) / scale),
                longitude(worldX(center.getLongitude()) + (point.getX() - getWidth() / 2.0) / scale));
    }

    private SKScreenPoint coordinateToPoint(SKCoordinate coordinate) {
        double scale = Math.pow(2, zoom);
        return new SKScreenPoint((float) ((worldX(coordinate.getLongitude()) - worldX(center.getLongitude())) * scale + getWidth() / 2.0),
                (float) ((worldY(coordinate.getLatitude()) - worldY(center.getLatitude())) * scale + getHeight() / 2.0));
    }

    /** Centres the box and zooms so that it fills the view inside the padding. */
    public void fitBoundingBox(SKBoundingBox box, int left, int right, int top, int bottom) {
        double x1 = worldX(box.getTopLeft().getLongitude()), x2 = worldX(box.getBottomRight().getLongitude());
        double y1 = worldY(box.getTopLeft().getLatitude()), y2 = worldY(box.getBottomRight().getLatitude());
        center = new SKCoordinate(latitude((y1 + y2) / 2), longitude((x1 + x2) / 2));
        invalidate();
        double width = getWidth() - left - right, height = getHeight() - top - bottom;
        if (width > 0 && height > 0) {
            double scale = Math.min(width / Math.abs(x2 - x1), height / Math.abs(y2 - y1));
            setZoom((float) Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 228, 216));
        for (SKOverlay overlay : overlays) {
            Path path = new Path();
            if (overlay instanceof SKPolygon && ((SKPolygon) overlay).getNodes() != null) {
                for (SKCoordinate node : ((SKPolygon) overlay).getNodes()) {
                    SKScreenPoint point = coordinateToPoint(node);
                    if (path.isEmpty()) path.moveTo(point.getX(), point.getY());
                    else path.lineTo(point.getX(), point.getY());
                }
                path.close();
            } else if (overlay instanceof SKCircle && ((SKCircle) overlay).getCircleCenter() != null) {
                SKCoordinate centre = ((SKCircle) overlay).getCircleCenter();
                SKScreenPoint point = coordinateToPoint(centre);
                // The top of the box that holds the circle is one radius north of its centre.
                SKScreenPoint top = coordinateToPoint(SKGeoUtils.getBoundingBoxForPointAndRadius(
                        centre.getLatitude(), centre.getLongitude(), ((SKCircle) overlay).getRadius()).getTopLeft());
                path.addCircle(point.getX(), point.getY(), point.getY() - top.getY(), Path.Direction.CW);
            }
            draw(canvas, path, Paint.Style.FILL, overlay.getColor());
            paint.setStrokeWidth(overlay.getOutlineSize());
            draw(canvas, path, Paint.Style.STROKE, overlay.getOutlineColor());
        }
        for (SKAnnotation annotation : annotations.values()) {
            SKScreenPoint point = shownAt(annotation);
            if (point == null) continue;
            float x = point.getX(), y = point.getY();
            View view = annotation.getAnnotationView() == null ? null : annotation.getAnnotationView().getView();
            if (view != null) {
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                canvas.save();
                canvas.translate(x - view.getWidth() / 2f, y - view.getHeight() / 2f);
                view.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(198, 40, 40));
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }

    /** Where an annotation shows (its point plus its offset), or null when it is not shown at this zoom. */
    SKScreenPoint shownAt(SKAnnotation annotation) {
        if (annotation.getLocation() == null || zoom < annotation.getMininumZoomLevel()) return null;
        SKScreenPoint point = coordinateToPoint(annotation.getLocation());
        return new SKScreenPoint(point.getX() + annotation.getOffset().getX(), point.getY() + annotation.getOffset().getY());
    }

    /** Colours are red, green, blue, alpha from 0 to 1; an overlay without one draws no such part. */
    private void draw(Canvas canvas, Path path, Paint.Style style, float[] color) {
        if (color == null) return;
        paint.setStyle(style);
        paint.setColor(Color.argb(color[3], color[0], color[1], color[2]));
        canvas.drawPath(path, paint);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360 * TILE;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    private static double longitude(double x) {
        return x / TILE * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / TILE))));
    }
}
