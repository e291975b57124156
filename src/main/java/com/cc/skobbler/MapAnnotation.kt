/*
 * Draws a callout-shaped annotation: a white box with a pointer on its lower edge, holding a
 * black-framed bitmap. Setting bitmap triggers a redraw. onDraw paints only while bitmap is
 * non-null, drawing the outline path first and then the framed image on top of it. The size comes
 * from annotationWidth, with a 16:9 height.
 */
package com.cc.skobbler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.cc.skobbler.util.Utils

class MapAnnotation : FrameLayout {
    lateinit var text: TextView
    val paint: Paint = Paint()
    val path: Path = Path()
    var position: DoubleArray = doubleArrayOf(0.0, 0.0)
    private val rect = Rect(3, 3, 197, 110)
    private val imgRect = Rect(7, 7, 193, 106)

    /**
     * Invalidating makes onDraw run again with the new bitmap, or draw nothing if it is null.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    private val mShadowPaint: Paint = Paint(0).apply {
        color = Color.BLACK
        strokeWidth = 2f
    }
    constructor(context: Context) : super(context) {
        init(context);
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context);
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context);
    }

    /**
     * The setter treats the value as dp and stores pixels, but the default of 200 is used as it
     * stands.
     */
    var annotationWidth: Int = 200
        set(value) {
           field = Utils.dpToPx(context, value)
        }
    fun init(context: Context) {
        // A layout draws nothing of its own unless told to, and onDraw draws the annotation.
        setWillNotDraw(false)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth: Int = annotationWidth
        // Integer division, so a width of 200 gives 1800 / 16 = 112.
        val desiredHeight = (desiredWidth * 9) / 16
        println("Annotation height : $desiredHeight")
        // The measure specs passed in are overridden by this fixed size.
        setMeasuredDimension(desiredWidth,desiredHeight)

    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            println("bitmap non null")
            drawCanvas(canvas, it)
        }

    }

    private fun drawCanvas(canvas: Canvas, bitmap: Bitmap) {
        println("DrawCanvas")
        paint.style = Paint.Style.FILL
        paint.color = Color.TRANSPARENT
        // A transparent fill under the default blending leaves existing pixels unchanged. Later
        // steps then reconfigure the same shared paint.
        canvas.drawPaint(paint)

        //set the line to draw (Path)
        drawAnnotationView(canvas)
        drawAnnotationImage(canvas)
    }



    /**
     * For a 200 x 112 view, the box's lower edge sits at 112 / 1.15 ≈ 97.4. The pointer runs from
     * x ≈ 120.5 down to its tip at (100, 112) and back up to x = 80.
     */
    private fun drawAnnotationView(canvas: Canvas) {
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(), 0f)
        path.lineTo(measuredWidth.toFloat(), (measuredHeight.toFloat() /1.15).toFloat())
        path.lineTo((measuredWidth.toFloat() / 1.66).toFloat(), (measuredHeight.toFloat() /1.15).toFloat())
        path.lineTo(measuredWidth.toFloat() / 2f, measuredHeight.toFloat())
        path.lineTo((measuredWidth.toFloat() / 2.5).toFloat(), (measuredHeight.toFloat() /1.15).toFloat())
        path.lineTo(0f, (measuredHeight.toFloat() / 1.15).toFloat())
        path.close()

        //we set the paint object
        paint.strokeWidth = 3f
        paint.pathEffect = null

        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawPath(path, paint)
    }

    /**
     * The frame and the bitmap target are fixed pixel rectangles 4 pixels apart, so they do not
     * follow annotationWidth. The image is drawn after the frame, over its inner edge.
     */
    private fun drawAnnotationImage(canvas: Canvas) {
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        canvas.drawRect(rect, paint)

        canvas.drawBitmap(bitmap,null, imgRect,paint)
    }

private fun drawAnnotationShadow(canvas: Canvas){
    //first line
    canvas.drawLine(0f,113f,80f,113f,mShadowPaint)
    //second
    canvas.drawLine(120f,113f,200f,113f,mShadowPaint)
    //third
    canvas.drawLine(100f,130f,120f,113f,mShadowPaint)
    //last line
    canvas.drawLine(200f,0f,200f,113f,mShadowPaint)
}

    companion object{
        const val RATIO = 1.76
    }
}
