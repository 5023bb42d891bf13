// Stand-in for CameraX's view (a device, absent here): shows the camera frame of a bound preview.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val surfaceProvider = Preview.SurfaceProvider { frame -> background = BitmapDrawable(resources, frame) }

    init {
        setBackgroundColor(Color.BLACK)
    }
}
