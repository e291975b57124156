package com.cc.skobbler

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cc.skobbler.model.Point

/**
 * Builds the marker view once at construction; the three flags pick which type icons show.
 */
class DiaryMapMarker(val context: Context, val title: String, val image: Bitmap, val position: Point, isMessage: Boolean, isSighting: Boolean, isPhoto: Boolean) {

     var customAnnotationView: View

    init {
        val inflater = LayoutInflater.from(context)
        // instantiate the view to add
        customAnnotationView = inflater.inflate(R.layout.view_diary_map_marker, null,false)
        // Each cast throws if the layout lacks that id.
        val ivItemPicture = customAnnotationView.findViewById<View>(R.id.ivItemPicture) as ImageView
        val ivDiaryMessage = customAnnotationView.findViewById<View>(R.id.ivDiaryMessage) as ImageView
        val ivDiarySighting = customAnnotationView.findViewById<View>(R.id.ivDiarySighting) as ImageView
        val ivDiaryPhoto = customAnnotationView.findViewById<View>(R.id.ivDiaryPhoto) as ImageView
        val tvItemTitle = customAnnotationView.findViewById<View>(R.id.tvItemTitle) as TextView
        tvItemTitle.text = title
        ivItemPicture.setImageBitmap(image)

        ivDiaryMessage.visibility = getVisibility(isMessage)
        ivDiarySighting.visibility = getVisibility(isSighting)
        ivDiaryPhoto.visibility = getVisibility(isPhoto)
    }

    private fun getVisibility(visible: Boolean): Int {
        // INVISIBLE keeps each hidden icon's space, so visible icons stay in fixed slots.
        return if(visible)  View.VISIBLE else View.INVISIBLE
    }
}
