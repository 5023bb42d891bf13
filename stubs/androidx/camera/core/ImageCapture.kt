// Stand-in for CameraX (a device, absent here): the capture use case, which hands over the camera frame as a JPEG.
package androidx.camera.core

import java.nio.ByteBuffer
import java.util.concurrent.Executor

class ImageCapture private constructor(var flashMode: Int) : UseCase() {

    class Builder {
        private var flashMode = FLASH_MODE_OFF

        fun setFlashMode(flashMode: Int): Builder = apply { this.flashMode = flashMode }

        // Rotation and aspect ratio leave the stand-in's frame as it is
        fun setTargetRotation(rotation: Int): Builder = this

        fun setTargetAspectRatio(aspectRatio: Int): Builder = this

        fun build(): ImageCapture = ImageCapture(flashMode)
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) {}
    }

    // The frame is taken and encoded on the executor; the JPEG bytes are the first plane's buffer
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            val frame = CameraFrames.bitmap()
            val jpeg = ByteBuffer.wrap(CameraFrames.jpeg(frame))
            callback.onCaptureSuccess(
                ImageProxy(frame.width, frame.height, null, arrayOf(ImageProxy.PlaneProxy(jpeg)), ImageProxy.ImageInfo(0)) {}
            )
        }
    }

    companion object {
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}

class ImageCaptureException(message: String) : Exception(message)
