// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.skobbler.ngx.map.maplistener.SKAnnotationListener;
import com.skobbler.ngx.map.maplistener.SKMapSurfaceCreatedListener;
import com.skobbler.ngx.map.maplistener.SKMapTapListener;
import com.skobbler.ngx.map.maplistener.SKZoomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The view a layout holds: it holds the map view, tells when its surface is created (when shown),
 * and turns touches into taps, double taps, long presses and annotation taps.
 */
public class SKMapViewHolder extends FrameLayout {
    /** How far from an annotation's point a tap still selects it, in pixels. */
    private static final float TOUCH_RADIUS = 40;

    private final SKMapSurfaceView mapSurfaceView;
    private final GestureDetector gestures;
    private SKMapSurfaceCreatedListener surfaceCreatedListener;
    private SKAnnotationListener annotationListener;
    private SKMapTapListener tapListener;

    public SKMapViewHolder(Context context) {
        this(context, null);
    }

    public SKMapViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapSurfaceView = new SKMapSurfaceView(context);
        addView(mapSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                SKAnnotation annotation = annotationAt(e.getX(), e.getY());
                if (annotation != null && annotationListener != null) {
                    annotationListener.onAnnotationSelected(annotation);
                } else if (annotation == null && tapListener != null) {
                    tapListener.onSingleTap(new SKScreenPoint(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tapListener != null) tapListener.onDoubleTap(new SKScreenPoint(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapListener != null) tapListener.onLongPress(new SKScreenPoint(e.getX(), e.getY()));
            }
        });
    }

    public SKMapSurfaceView getMapSurfaceView() {
        return mapSurfaceView;
    }

    public void setMapSurfaceCreatedListener(SKMapSurfaceCreatedListener listener) {
        surfaceCreatedListener = listener;
    }

    public void setMapAnnotationListener(SKAnnotationListener listener) {
        annotationListener = listener;
    }

    public void setMapTapListener(SKMapTapListener listener) {
        tapListener = listener;
    }

    public void setZoomListener(SKZoomListener listener) {
        mapSurfaceView.zoomListener = listener;
    }

    /** The map draws only when asked to (invalidate), so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // As a GL surface, it is ready only after the work that attached it (a fragment's view set-up).
        post(() -> {
            if (surfaceCreatedListener != null && isAttachedToWindow()) surfaceCreatedListener.onSurfaceCreated(this);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    /** The last added annotation shown at this zoom whose point (plus its offset) is near the tap. */
    private SKAnnotation annotationAt(float x, float y) {
        List<SKAnnotation> shown = new ArrayList<>(mapSurfaceView.getAnnotations().values());
        for (int i = shown.size() - 1; i >= 0; i--) {
            SKAnnotation annotation = shown.get(i);
            SKScreenPoint point = mapSurfaceView.shownAt(annotation);
            if (point != null && Math.hypot(point.getX() - x, point.getY() - y) <= TOUCH_RADIUS) {
                return annotation;
            }
        }
        return null;
    }
}
