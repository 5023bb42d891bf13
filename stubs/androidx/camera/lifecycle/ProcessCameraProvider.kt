// Stand-in for CameraX (a device, absent here): binds use cases to the one camera for a lifecycle.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = ArrayList<UseCase>()

    // Call on the main thread. The use cases stay bound until unbound or the owner is destroyed.
    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        val cases = useCases.filterNotNull()
        for (case in cases) {
            if (case !in bound) {
                bound.add(case)
                case.onBind()
            }
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cases.forEach { if (bound.remove(it)) it.onUnbind() }
        })
        return Camera(CameraInfo(cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA))
    }

    fun unbindAll() {
        bound.forEach { it.onUnbind() }
        bound.clear()
    }

    // A future that already holds its value
    private class Done<V>(private val value: V) : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = value
        override fun get(timeout: Long, unit: TimeUnit): V = value
    }

    companion object {
        private val instance = ProcessCameraProvider()

        // The context is not used, so this may be called before an activity is attached
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Done(instance)
    }
}
