/*
 * Builds a map marker view for a diary entry. The constructor inflates a layout without attaching
 * it to a parent, then fills in the title and picture. It shows or hides three indicator icons
 * according to the message, sighting and photo flags. The finished view is held in
 * customAnnotationView.
 */
package com.cc.skobbler

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cc.skobbler.model.Point

class DiaryMapMarker(val context: Context, val title: String, val image: Bitmap, val position: Point, isMessage: Boolean, isSighting: Boolean, isPhoto: Boolean) {

     var customAnnotationView: View

    init {
        val inflater = LayoutInflater.from(context)
        // instantiate the view to add
        customAnnotationView = inflater.inflate(R.layout.view_diary_map_marker, null,false)
        // Each lookup throws if the layout lacks that id.
        val ivItemPicture: ImageView = customAnnotationView.findViewById(R.id.ivItemPicture)
        val ivDiaryMessage: ImageView = customAnnotationView.findViewById(R.id.ivDiaryMessage)
        val ivDiarySighting: ImageView = customAnnotationView.findViewById(R.id.ivDiarySighting)
        val ivDiaryPhoto: ImageView = customAnnotationView.findViewById(R.id.ivDiaryPhoto)
        val tvItemTitle: TextView = customAnnotationView.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = title
        ivItemPicture.setImageBitmap(image)

        // A false flag hides the icon with INVISIBLE rather than GONE, so it keeps its space and
        // the other icons stay in place.
        ivDiaryMessage.visibility = getVisibility(isMessage)
        ivDiarySighting.visibility = getVisibility(isSighting)
        ivDiaryPhoto.visibility = getVisibility(isPhoto)
    }

    private fun getVisibility(visible: Boolean): Int {
        return if(visible)  View.VISIBLE else View.INVISIBLE
    }
}
