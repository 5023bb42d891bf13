/*
 * Dims the strips above and below a horizontally centred band whose height is 0.618047 times the
 * view width, then outlines that band in red. Each onDraw works out the strip height from the
 * current size, fills both strips with translucent black and then strokes the band's four edges.
 * Both paints are built at construction.
 */
package jp.co.pelvelia.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Pair
import android.view.View

class CardGridView(context: Context) : View(context) {
    private var mPaint: Paint ?= null
    private val mPainttransparent: Paint

    init {
        this.mPaint = this.createPaint()
        this.mPainttransparent = this.createPaintTransparent()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth()
        val height = getHeight()
        // Height left over after the band, split evenly top and bottom; e.g. width 1000, height
        // 1000 gives a band of 618.047 and a margin of about 190.98 on each side.
        val sideMargin = ((height.toFloat() - width.toFloat() * 0.618047f) / 2.0).toFloat()
        val rect02 = RectF(0.0f, 0.0f, width.toFloat(), sideMargin)
        val rect03 = RectF(0.0f, height - sideMargin, width.toFloat(), height.toFloat())

        canvas.drawRect(rect02, this.mPainttransparent)
        canvas.drawRect(rect03, this.mPainttransparent)

        // Band corners: pair1 top-left, pair2 bottom-left, pair3 top-right, pair4 bottom-right.
        val pair1 = Pair.create(0.0f, sideMargin)
        val pair2 = Pair.create(0.0f, height - sideMargin - 0.0f)
        val pair3 = Pair.create(width.toFloat(), sideMargin)
        val pair4 = Pair.create(width.toFloat(), height - sideMargin - 0.0f)

        if (this.mPaint != null) {
            this.mPaint = this.createPaint()
        }
        //四辺を描画
        //上辺
        canvas.drawLine(pair1.first, pair1.second, pair3.first, pair3.second, this.mPaint)
        //左辺
        canvas.drawLine(pair1.first, pair1.second, pair2.first, pair2.second, this.mPaint)
        //下辺
        canvas.drawLine(pair4.first, pair4.second, pair2.first, pair2.second, this.mPaint)
        //右辺
        canvas.drawLine(pair4.first, pair4.second, pair3.first, pair3.second, this.mPaint)
    }

    private fun createPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        // Round caps fill the corners where two strokes end at the same point.
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    //透過枠を作る
    private fun createPaintTransparent(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        // Set after the colour, because assigning the opaque Color.BLACK also sets alpha to 255;
        // 120 of 255 leaves the content underneath visible but darkened.
        paint.alpha = 120
        return paint
    }
}
