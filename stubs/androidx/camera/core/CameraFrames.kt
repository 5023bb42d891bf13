// Stand-in for the camera sensor behind CameraX (a device, absent here): the frame is the image file named by the system property camera.frame, else plain grey.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object CameraFrames {

    fun bitmap(): Bitmap = System.getProperty("camera.frame")?.let { BitmapFactory.decodeFile(it) }
        ?: Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    fun jpeg(frame: Bitmap): ByteArray =
        ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

    // The frame as the camera's YUV_420_888 output: its luma (BT.601) and neutral chroma
    fun yuv(frame: Bitmap): FrameImage {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val luma = ByteArray(pixels.size) { i ->
            val c = pixels[i]
            ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000).toByte()
        }
        return FrameImage(frame.width, frame.height, luma)
    }
}

internal class FrameImage(private val w: Int, private val h: Int, private val luma: ByteArray) : Image() {
    private val chroma = ByteArray((w + 1) / 2 * ((h + 1) / 2)) { 128.toByte() }
    private val framePlanes: Array<Image.Plane> =
        arrayOf(FramePlane(luma, w), FramePlane(chroma, (w + 1) / 2), FramePlane(chroma, (w + 1) / 2))
    private val time = System.nanoTime()

    // The same frame again, as a new Image
    fun copy() = FrameImage(w, h, luma)

    override fun getFormat(): Int = ImageFormat.YUV_420_888
    override fun getWidth(): Int = w
    override fun getHeight(): Int = h
    override fun getTimestamp(): Long = time
    override fun getTransform(): Int = 0
    override fun getScalingMode(): Int = 0
    override fun getPlanes(): Array<Image.Plane> = framePlanes
    override fun close() {}

    private class FramePlane(private val data: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(data)
    }
}
