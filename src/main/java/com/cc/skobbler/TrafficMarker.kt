/*
 * Inflates the traffic marker layout without a parent and shows the given bitmap as its icon. The
 * view is kept in customAnnotationView, and position is only stored for the caller.
 */
package com.cc.skobbler

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.cc.skobbler.model.Point

class TrafficMarker(val context: Context, val image: Bitmap, val position: Point) {

     var customAnnotationView: View

    init {
        val inflater = LayoutInflater.from(context)
        // instantiate the view to add
        customAnnotationView = inflater.inflate(R.layout.view_traffic_marker, null,false)
        val ivTrafficIcon: ImageView = customAnnotationView.findViewById(R.id.ivTrafficIcon)
        ivTrafficIcon.setImageBitmap(image)
    }
}
