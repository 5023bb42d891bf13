// Stand-in for CameraX (a device, absent here): the preview use case, which shows the camera frame.
package androidx.camera.core

import android.graphics.Bitmap

class Preview private constructor() : UseCase() {

    // Where the preview goes (PreviewView.surfaceProvider); called on the main thread
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    class Builder {
        // Rotation and aspect ratio leave the stand-in's frame as it is
        fun setTargetRotation(rotation: Int): Builder = this

        fun setTargetAspectRatio(aspectRatio: Int): Builder = this

        fun build(): Preview = Preview()
    }

    private var provider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        provider = surfaceProvider
    }

    override fun onBind() {
        provider?.onFrame(CameraFrames.bitmap())
    }
}
