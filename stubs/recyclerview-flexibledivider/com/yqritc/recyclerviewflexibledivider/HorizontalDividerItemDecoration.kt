// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider), not served:
// a divider of the given colour and height under each item of a vertical list.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(
    color: Int,
    private val size: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION &&
                (showLastDivider || position < (parent.adapter?.itemCount ?: 0) - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom + child.translationY
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
        }
    }

    class Builder(private val context: Context) {
        /**
         * Unset, colour stays 0 (transparent) and size stays 0, so this stub shows no divider,
         * whereas the real library then falls back to the theme's list divider drawable.
         */
        private var color = 0
        private var size = 0
        private var showLastDivider = false

        fun showLastDivider() = apply { showLastDivider = true }

        fun colorResId(@ColorRes colorId: Int) = apply { color = ContextCompat.getColor(context, colorId) }

        fun sizeResId(@DimenRes sizeId: Int) = apply { size = context.resources.getDimensionPixelSize(sizeId) }

        fun build() = HorizontalDividerItemDecoration(color, size, showLastDivider)
    }
}
