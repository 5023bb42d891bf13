/*
 * Draws a red rectangular frame inset from the view's edges, with thinner red guides crossing at
 * its centre. Each onDraw builds the frame from the current size, using sixths of the width and
 * twelfths of the height. The thick paint outlines the frame, and the thin paint, derived from the
 * thick one, draws the two guides.
 */
package jp.co.pelvelia.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Pair
import android.view.View

class PortraitGridView(context: Context) : View(context) {
    private var mPaint: Paint ?= null
    private var mPaintThin: Paint ?= null

    init {
        this.mPaint = this.createPaint()
        this.mPaintThin = this.createPaintThin()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth()
        val height = getHeight()
        // Integer division runs before the conversion, so fractions are dropped; e.g. width 1080,
        // height 1920 give nw 180 and nh 160, so the frame spans x 180..900 and y 160..1280,
        // leaving four twelfths of the height below it.
        val nw = (width / 6).toFloat()
        val nh = (height / 12).toFloat()
        val pair1 = Pair.create(nw, nh)
        val pair2 = Pair.create(nw, height - nh - (3 * nh))
        val pair3 = Pair.create(width - nw, nh)
        val pair4 = Pair.create(width - nw, height - nh - (3 * nh))

        if (this.mPaint != null) {
            this.mPaint = this.createPaint()
        }

        if (this.mPaintThin != null) {
            this.mPaintThin = this.createPaintThin()
        }
        //外枠を描画
        //上辺
        canvas.drawLine(pair1.first, pair1.second, pair3.first, pair3.second, this.mPaint)
        //左辺
        canvas.drawLine(pair1.first, pair1.second, pair2.first, pair2.second, this.mPaint)
        //下辺
        canvas.drawLine(pair4.first, pair4.second, pair2.first, pair2.second, this.mPaint)
        //右辺
        canvas.drawLine(pair4.first, pair4.second, pair3.first, pair3.second, this.mPaint)
        //縦の補助線
        canvas.drawLine((pair1.first + pair3.first) / 2, pair1.second, (pair2.first + pair4.first) / 2, pair2.second, this.mPaintThin)
        //横の補助線
        canvas.drawLine(pair1.first, (pair1.second + pair2.second) / 2, pair3.first, (pair1.second + pair2.second) / 2, this.mPaintThin)
    }

    private fun createPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 10.0f
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    //補助線用
    private fun createPaintThin(): Paint {
        // Keeps the thick paint's stroke style, red colour and round cap, changing only the width.
        val paint = createPaint()
        paint.strokeWidth = 4.0f
        return paint
    }
}
