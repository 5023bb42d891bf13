// Stand-in for CameraX (a device, absent here): which lens to use.
package androidx.camera.core

class CameraSelector private constructor(internal val back: Boolean) {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(true)

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(false)
    }
}
