/*
 * Inflates the member marker layout without a parent and sets its title text. The view is kept in
 * customAnnotationView, and position is stored unchanged for the caller.
 */
package com.cc.skobbler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.cc.skobbler.model.Point

class MemberMarker(val context: Context, val title: String, val position: Point) {

     var customAnnotationView: View

    init {
        val inflater = LayoutInflater.from(context)
        // instantiate the view to add
        customAnnotationView = inflater.inflate(R.layout.view_member_marker, null,false)
        val tvItemTitle: TextView = customAnnotationView.findViewById(R.id.tvItemTitle)
        tvItemTitle.text = title
    }
}
