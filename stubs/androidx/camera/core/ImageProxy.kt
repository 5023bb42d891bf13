// Stand-in for CameraX (a device, absent here): one frame handed to an analyzer or a capture callback.
package androidx.camera.core

import android.media.Image
import java.nio.ByteBuffer

class ImageProxy internal constructor(
    val width: Int,
    val height: Int,
    val image: Image?,
    val planes: Array<PlaneProxy>,
    val imageInfo: ImageInfo,
    private val onClose: () -> Unit,
) : AutoCloseable {

    class PlaneProxy internal constructor(val buffer: ByteBuffer)

    class ImageInfo internal constructor(val rotationDegrees: Int)

    private var closed = false

    // Releases the frame; the camera sends the next one only after this
    override fun close() {
        if (closed) return
        closed = true
        image?.close()
        onClose()
    }
}
