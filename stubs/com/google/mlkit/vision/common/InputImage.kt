// Stand-in for ML Kit (Google's on-device models, not served): an image to scan, kept as its luma plane.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
    internal val luma: ByteArray,
) {
    companion object {
        // Takes the first plane of a YUV_420_888 image (the camera's output): its luma
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val luma = ByteArray(image.width * image.height)
            for (y in 0 until image.height) {
                for (x in 0 until image.width) {
                    luma[y * image.width + x] = buffer.get(y * plane.rowStride + x * plane.pixelStride)
                }
            }
            return InputImage(image.width, image.height, rotationDegrees, luma)
        }
    }
}
