/*
 * Shows a CameraX preview and captures one still image, which is saved to a temporary file and
 * passed to TrimmingPhotoActivity together with the photo kind, photo number and touch-draw flag.
 * onCreate reads the kind and number from saved state or launch extras, then posts startCamera.
 * startCamera builds the Preview and ImageCapture use cases, sets up the flash, camera-switch,
 * close and capture buttons, and binds the use cases to the lifecycle. Both use cases take their
 * aspect ratio from calculationPreviewAspectRatio and their rotation from getTransformRotation.
 * Capture callbacks run on a pool thread. The capture button stays disabled from a tap until an
 * error or onResume turns it back on.
 */
package jp.co.pelvelia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaActionSound
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.res.ResourcesCompat
import com.google.common.util.concurrent.ListenableFuture
import jp.co.pelvelia.databinding.ActivityCameraResearchBinding
import jp.co.pelvelia.util.ImageSaveHelper
import jp.co.pelvelia.util.PhotoKbn
import java.io.ByteArrayOutputStream
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlin.math.abs

class CameraResearchActivity:BaseActivity() {
    /**
     * Assigned in onCreate before anything uses it; get() blocks the calling thread until the
     * provider is ready.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Loaded in onCreate and released and nulled in onDestroy; the capture callback uses ?. here,
     * so a callback that arrives after destroy plays no sound.
     */
    private var mSound: MediaActionSound? = null
    private lateinit var binding: ActivityCameraResearchBinding
    /**
     * Read from the bundle in onCreate and passed on unchanged to the trimming screen; setCameraUI
     * returns early when it is null.
     */
    internal  var mPhotoKbn
            : PhotoKbn? = null
    /**
     * Stays 0 when the bundle has no IMAGE_NUM entry, because getInt returns that default.
     */
    internal  var mPhotoNum = 0
    /**
     * Rebuilt on every camera switch, keeping the previous flash mode; the listeners read it with
     * !!, and startCamera assigns it before it sets any listener.
     */
    private var mImageCapture: ImageCapture? = null
    /**
     * Null until startCamera runs; the switch button toggles it between the two default selectors.
     */
    private var lensFacing: CameraSelector? = null
    /**
     * Always true; sent to the trimming screen under KEY_BUNDLE_EXTRA_TOUCH_DRAW_ENABLED.
     */
    internal  val isTouchDrawEnabled = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        binding = ActivityCameraResearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes priority over launch extras; onSaveInstanceState copies the extras
        // into it, so the same keys exist after recreation. If both are null, the !! below throws.
        val bundle = savedInstanceState ?: intent.extras
        mPhotoKbn = bundle!!.getSerializable(KEY_BUNDLE_EXTRA_DOCS_KIND) as PhotoKbn?
        mPhotoNum = bundle.getInt(KEY_BUNDLE_EXTRA_IMAGE_NUM)
        mSound = MediaActionSound()
        mSound!!.load(MediaActionSound.SHUTTER_CLICK)
        // View.post runs startCamera on the UI thread after the view is attached, so
        // binding.camera.display, which getTransformRotation reads, is available.
        binding.camera.post { startCamera() }
    }

    override fun onResume() {
        super.onResume()
        // A successful capture leaves the button disabled, so returning here from the trimming
        // screen turns it back on.
        binding.capture.isEnabled = true
    }

    override fun onDestroy() {
        mSound?.release()
        mSound = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAPTURE_IMG -> {
                // Any result for REQUEST_CAPTURE_IMG is passed up as CAPTURE_IMG_SUCCESS with its
                // data, whatever resultCode was, and this screen closes; other request codes are
                // ignored.
                setResult(CAPTURE_IMG_SUCCESS, data)
                finish()
            }
        }
    }

    private fun startCamera() {

        lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
        val preview = buildPreview()

        // Flash starts off; the icon chosen after binding matches this mode.
        mImageCapture = buildImageCapture(ImageCapture.FLASH_MODE_OFF)
        setCameraUI()

        // Toggles the flash between on and off
        binding. imgCameraFlash.setOnClickListener { view: View? ->
            if (ImageCapture.FLASH_MODE_ON == mImageCapture!!.flashMode) {
                // The icon shows the new mode: tapping while the flash is on switches it, and the
                // icon, to off.
                binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_off, null))
                mImageCapture!!.flashMode = ImageCapture.FLASH_MODE_OFF
            } else {
                binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_on, null))
                mImageCapture!!.flashMode = ImageCapture.FLASH_MODE_ON
            }
        }
        // Switches between the front and back camera and rebinds the use cases
        binding.cameraReverse.setOnClickListener {
            try {
                // Unbinding clears the old camera's use cases before the rebind; an exception from
                // get() is only logged and the switch still goes ahead.
                cameraProviderFuture.get().unbindAll()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // Any selector other than the default front one, null included, becomes the front
            // camera.
            lensFacing = if (CameraSelector.DEFAULT_FRONT_CAMERA == lensFacing) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            // A fresh ImageCapture carries the current flash mode over, and the rebuilt use cases
            // pick up the display's current rotation and ratio.
            mImageCapture = buildImageCapture(mImageCapture!!.flashMode)
            val preview = buildPreview()
            try {
                val camera = cameraProviderFuture.get()
                    .bindToLifecycle(this@CameraResearchActivity, lensFacing!!, preview, mImageCapture)
                // When the newly bound camera has no flash unit, the icon is hidden with
                // INVISIBLE, which keeps its layout space; otherwise the icon shows the
                // carried-over mode.
                val hasFlashUnit = camera.cameraInfo.hasFlashUnit()
                if (hasFlashUnit) {
                    if (ImageCapture.FLASH_MODE_OFF == mImageCapture!!.flashMode) {
                        binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_off, null))
                    } else {
                        binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_on, null))
                    }
                    binding.imgCameraFlash.visibility = View.VISIBLE
                } else {
                    binding.imgCameraFlash.visibility = View.INVISIBLE
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        if (Objects.nonNull(binding.imgCameraClose)) {
            binding.imgCameraClose.visibility = View.VISIBLE
            binding.imgCameraClose.setOnClickListener {
                finish()
            }
            // Raised so it draws above the preview and receives taps.
            binding.imgCameraClose.bringToFront()
        }
        binding.capture.setOnClickListener(View.OnClickListener {
            // Disabled at once so a second tap cannot start another takePicture while one is
            // pending.
            binding.capture.isEnabled = false
            // The callbacks run on this pool's threads, not on the UI thread, which is why the
            // view and toast work below goes through runOnUiThread.
            mImageCapture!!.takePicture(Executors.newCachedThreadPool(), object : ImageCapture.OnImageCapturedCallback() {

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    runOnUiThread { binding.capture.isEnabled = true }
                }

                override fun onCaptureSuccess(imgProxy: ImageProxy) {
                    mSound?.play(MediaActionSound.SHUTTER_CLICK)
                        // The bytes are taken, rotated by the sensor-reported degrees, before
                        // close(), since the proxy's buffer must not be read after it is closed.
                        val imgBytes = imgProxy.imageProxyToByte(imgProxy.imageInfo.rotationDegrees)
                        imgProxy.close()
                        val file = ImageSaveHelper(
                                contentResolver, applicationContext
                        ).tmpSaveCapturedImage(imgBytes)
                        // When the saved file does not exist, a long toast is shown and this
                        // screen finishes instead of opening the trimming screen.
                        if (file!!.exists()) {
                            val extras = Bundle()
                            extras.putString(KEY_BUNDLE_EXTRA_CAPTURED_IMAGE, file.absolutePath)
                            extras.putSerializable(KEY_BUNDLE_EXTRA_DOCS_KIND, mPhotoKbn)
                            extras.putInt(KEY_BUNDLE_EXTRA_IMAGE_NUM, mPhotoNum)
                            extras.putBoolean(KEY_BUNDLE_EXTRA_TOUCH_DRAW_ENABLED, isTouchDrawEnabled)
                            // The trimming screen receives the file path plus kind, number and
                            // touch flag; this activity stays underneath, and onResume turns
                            // capture back on when the user returns.
                            val intent = Intent(applicationContext, TrimmingPhotoActivity::class.java)
                            intent.putExtras(extras)
                            this@CameraResearchActivity.startActivity(intent)
                        } else {
                            runOnUiThread {
                                Toast.makeText(baseContext, "\u64ae\u5f71\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3082\u3046\u4e00\u5ea6\u64ae\u5f71\u3057\u3066\u304f\u3060\u3055\u3044\u3002", Toast.LENGTH_LONG).show()
                            }
                            finish()
                        }
                    }
            })
        })
        try {
            // get() blocks until the provider is ready. On any of these exceptions the error is
            // logged and no camera is bound.
            val camera = cameraProviderFuture.get().bindToLifecycle(this, lensFacing!!, preview, mImageCapture)
            val hasFlashUnit = camera.cameraInfo.hasFlashUnit()
            if (hasFlashUnit) {
                if (ImageCapture.FLASH_MODE_OFF == mImageCapture!!.flashMode) {
                    binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_off, null))
                } else {
                    binding.imgCameraFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_camera_flash_on, null))
                }
                binding.imgCameraFlash.visibility = View.VISIBLE
            } else {
                binding.imgCameraFlash.visibility = View.INVISIBLE
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the image capture use case with the given flash mode and,
     * where possible, a target aspect ratio matching the screen.
     */
    private fun buildImageCapture(flashMode: Int): ImageCapture {
        var imageCapture: ImageCapture
        try {
            // If reading the metrics or building with a ratio throws, the catch below builds again
            // with no target aspect ratio set.
            val defaultDisplay = windowManager.defaultDisplay

            val realMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(realMetrics)
            val aspectRatio = calculationPreviewAspectRatio(realMetrics.widthPixels, realMetrics.heightPixels)
            imageCapture = ImageCapture.Builder()
                    .setFlashMode(flashMode)
                    .setTargetRotation(this.getTransformRotation())
                    .setTargetAspectRatio(aspectRatio)
                    .build()
        } catch (e: Exception) {
            imageCapture = ImageCapture.Builder()
                    .setFlashMode(flashMode)
                    .setTargetRotation(this.getTransformRotation())
                    .build()
        }
        return imageCapture
    }

    /**
     * Builds the preview use case on the preview view's surface provider, with the same rotation
     * and screen-based ratio as buildImageCapture, and drops the target ratio if that throws.
     */
    private fun buildPreview(): Preview {
        var previewBuilder: Preview.Builder
        var preview: Preview
        try {
            val defaultDisplay = windowManager.defaultDisplay
            val realMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(realMetrics)
            val aspectRatio = calculationPreviewAspectRatio(realMetrics.widthPixels, realMetrics.heightPixels)
            previewBuilder = Preview.Builder()
                    .setTargetRotation(this.getTransformRotation())
                    .setTargetAspectRatio(aspectRatio)
            preview = previewBuilder.build().apply {
                setSurfaceProvider(binding.camera.surfaceProvider)
            }
        } catch (e: Exception) {
            previewBuilder = Preview.Builder()
                    .setTargetRotation(this.getTransformRotation())
            preview = previewBuilder.build().apply {
                setSurfaceProvider(binding.camera.surfaceProvider)
            }
        }
        return preview
    }

    /**
     * Calculated aspect ratio of screen size
     * @param width pixel of width
     * @param height pixel of height
     * @return Ratio 4:3 OR 16:9
     */
    private fun calculationPreviewAspectRatio(width: Int, height: Int): Int {
        // The ratio is height over width, so 16:9 wins once it reaches the midpoint 1.5556, and
        // ties go to 16:9 because of <=. For 1080x2340 the ratio is 2.167, 0.389 from 16:9 and
        // 0.833 from 4:3, giving 16:9. For 1536x2048 it is 1.333, giving 4:3. Any landscape size
        // gives a ratio below 1, so it gives 4:3.
        val previewRatio = height * 1.0f / width
        val ratio4_3 = 4.0f / 3.0f
        val ratio16_9 = 16.0f / 9.0f
        return if ((abs(ratio16_9 - previewRatio) <= abs(ratio4_3 - previewRatio))) {
            AspectRatio.RATIO_16_9 // 16:9
        } else AspectRatio.RATIO_4_3 // 4:3
    }

    /**
     * Maps the display rotation of the preview view to the target rotation
     * for the use cases, swapping 90 and 270 degrees.
     *
     * @return one of the Surface.ROTATION_* values
     */
    private fun getTransformRotation(): Int {
        when (binding.camera.display.rotation) {
            Surface.ROTATION_0 -> return Surface.ROTATION_0
            // For example, a display at ROTATION_90 yields the target ROTATION_270.
            Surface.ROTATION_90 -> return Surface.ROTATION_270
            Surface.ROTATION_180 -> return Surface.ROTATION_180
            Surface.ROTATION_270 -> return Surface.ROTATION_90
            else -> return Surface.ROTATION_0
        }
    }

    /**
     * Per photo kind camera UI; no kind currently changes it.
     */
    private fun setCameraUI() {
        // A null kind returns before the when is reached.
        val kbn = mPhotoKbn ?: return
        when (kbn) {
            PhotoKbn.PORTRAIT, PhotoKbn.ID_CARD, PhotoKbn.BANK_CARD -> {}
            else -> {}
        }
    }

    /**
     * Capture JPG format image
     */
    fun ImageProxy.imageProxyToByte(rotationDegrees: Int): ByteArray {
        // ImageCapture's in-memory captures hold the whole encoded JPEG in plane 0, so one plane
        // is enough.
        val buffer = this.planes[0].buffer
        val imgBytes = ByteArray(buffer.remaining())
        // ByteBuffer.get(ByteArray) copies all remaining bytes into imgBytes and advances the
        // buffer's position.
        buffer[imgBytes]
        val mat = Matrix()
        mat.postRotate(rotationDegrees.toFloat())
        // At 0 degrees the original JPEG bytes are returned without decoding; any other angle is
        // decoded, rotated and re-encoded by rotate.
        if (0 != rotationDegrees) {
            val bmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
            return rotate(bmap, rotationDegrees)
        }
        return imgBytes
    }

    private fun rotate(source: Bitmap, angle: Int): ByteArray {
        val matrix = android.graphics.Matrix()
        matrix.postRotate(angle.toFloat())
        // filter=true smooths the rotated pixels; at 90 or 270 degrees the output's width and
        // height are swapped.
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
        val stream = ByteArrayOutputStream()
        // Re-encoded as JPEG at quality 100; the rotated bitmap is recycled only after its bytes
        // are in the stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        bitmap.recycle()
        return stream.toByteArray()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras, so onCreate finds DOCS_KIND and IMAGE_NUM in
        // savedInstanceState after recreation.
        intent.extras?.let { outState.putAll(it) }
    }

    companion object {
        /**
         * The key under which the captured file's absolute path is sent to TrimmingPhotoActivity.
         */
        const val KEY_BUNDLE_EXTRA_CAPTURED_IMAGE = "CAPTURED_IMAGE"
        const val KEY_BUNDLE_EXTRA_DOCS_KIND = "DOCS_KIND"
        const val KEY_BUNDLE_EXTRA_IMAGE_NUM = "IMAGE_NUM"
        const val KEY_BUNDLE_EXTRA_IMAGE_FRAME = "IMAGE_FRAME"
        const val KEY_BUNDLE_EXTRA_TOUCH_DRAW_ENABLED = "TOUCH_DRAW_ENABLED"

        const val KEY_RESULT_EXTRA_CAPTURED_IMAGE = "URI_IMAGE"
        /**
         * Result code this screen returns to its caller when the request it launched comes back.
         */
        const val CAPTURE_IMG_SUCCESS = 1000
        const val CAPTURE_IMG_FAILED = 1001
        const val REQUEST_CAPTURE_IMG = 100
        @JvmField
        var bitmap: Bitmap? = null
    }
}
