/*
 * Builds a map marker view from a layout inflated without a parent. It sets the title text and the
 * picture bitmap, and keeps the filled view in customAnnotationView for the caller to place.
 * position is only stored.
 */
package com.cc.skobbler

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cc.skobbler.model.Point

class MapMarker(val context: Context, val title: String, val image: Bitmap, val position: Point) {

     var customAnnotationView: View

    init {
        val inflater = LayoutInflater.from(context)
        // instantiate the view to add
        customAnnotationView = inflater.inflate(R.layout.view_map_marker, null,false)
        val ivItemPicture: ImageView = customAnnotationView.findViewById(R.id.ivItemPicture)
        val tvItemTitle: TextView = customAnnotationView.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = title
        ivItemPicture.setImageBitmap(image)


    }
}
