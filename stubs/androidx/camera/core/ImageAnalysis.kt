// Stand-in for CameraX (a device, absent here): the analysis use case, which feeds camera frames to an analyzer.
package androidx.camera.core

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import kotlin.concurrent.thread

class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun build(): ImageAnalysis = ImageAnalysis()
    }

    @Volatile private var executor: Executor? = null
    @Volatile private var analyzer: Analyzer? = null
    private var camera: Thread? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    // While bound, frames go to the analyzer one at a time: the next one FRAME_GAP_MS after the
    // analyzer closed the last
    override fun onBind() {
        if (camera != null) return
        camera = thread(isDaemon = true, name = "camera-frames") {
            try {
                val frame = CameraFrames.yuv(CameraFrames.bitmap())
                while (true) {
                    val closed = CountDownLatch(1)
                    val image = frame.copy()
                    val planes = image.planes.map { ImageProxy.PlaneProxy(it.buffer) }.toTypedArray()
                    val proxy = ImageProxy(image.width, image.height, image, planes, ImageProxy.ImageInfo(0)) { closed.countDown() }
                    val target = analyzer
                    val on = executor
                    if (target != null && on != null) on.execute { target.analyze(proxy) } else proxy.close()
                    closed.await()
                    Thread.sleep(FRAME_GAP_MS)
                }
            } catch (e: InterruptedException) {
                // unbound
            }
        }
    }

    override fun onUnbind() {
        camera?.interrupt()
        camera = null
    }

    private companion object {
        const val FRAME_GAP_MS = 100L
    }
}
