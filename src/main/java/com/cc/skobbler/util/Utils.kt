package com.cc.skobbler.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * Conversions between density-independent pixels and the screen's pixels.
 */
class Utils {

    companion object {

        fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

        fun pxToDP(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
    }
}
