/*
 * Scales a bitmap uniformly to fit inside the target width and height while keeping its aspect
 * ratio.
 */
package jp.co.pelvelia.util

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlin.math.min

object PictureUtil {
    fun resize(picture: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
        if (picture == null || targetWidth < 0 || targetHeight < 0)
            return null

        val width = picture.width.toFloat()
        val height = picture.height.toFloat()

        val sw = targetWidth.toFloat() / width
        val sh = targetHeight.toFloat() / height

        // The smaller factor makes both sides fit: 400x200 into 100x100 gives 0.25, producing
        // 100x50.
        val ratio = min(sw, sh)

        val resizeMatrix = Matrix()
        resizeMatrix.postScale(ratio, ratio)
        return Bitmap.createBitmap(picture, 0, 0, width.toInt(), height.toInt(), resizeMatrix, true)
    }
}
