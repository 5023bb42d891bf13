// Stand-in for CameraX (a device, absent here): the aspect ratios use cases may ask for.
package androidx.camera.core

object AspectRatio {
    const val RATIO_4_3 = 0
    const val RATIO_16_9 = 1
}
