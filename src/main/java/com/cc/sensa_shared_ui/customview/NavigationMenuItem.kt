package com.cc.sensa_shared_ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A labelled item of the navigation drawer; the selected one is highlighted.
 */
class NavigationMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(if (selected) Color.parseColor("#C5E1A5") else Color.TRANSPARENT)
    }
}
