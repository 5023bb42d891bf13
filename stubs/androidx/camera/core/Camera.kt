// Stand-in for CameraX (a device, absent here): the camera use cases were bound to, and what it has.
package androidx.camera.core

class Camera internal constructor(val cameraInfo: CameraInfo)

// The back lens has a flash unit, the front one none
class CameraInfo internal constructor(private val flashUnit: Boolean) {
    fun hasFlashUnit(): Boolean = flashUnit
}
