/*
 * Extension helpers for ImageView: one loads a drawable and applies a color filter, the other
 * resolves a color resource and applies it as a filter.
 */
package com.cc.sensa_shared_ui.util

import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

/**
 * The color is applied as a ready color value, not a resource id; AppCompatResources lets vector
 * drawables load on older platform versions.
 */
fun ImageView.setVectorDrawable(@DrawableRes imageRes: Int, color: Int) {
    setImageDrawable(
        AppCompatResources.getDrawable(context, imageRes)
    )
    setColorFilter(color)
}

fun ImageView.setTintColor(@ColorRes color: Int) {
    // Passing null as the theme resolves the plain color resource, with no theme attributes
    // applied.
    setColorFilter(ResourcesCompat.getColor(resources, color, null))
}
