// Stand-in for CameraX (a device, absent here): what can be bound to the camera.
package androidx.camera.core

abstract class UseCase {
    internal open fun onBind() {}

    internal open fun onUnbind() {}
}
