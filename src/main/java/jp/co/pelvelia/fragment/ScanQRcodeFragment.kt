/*
 * Shows a full-screen back-camera preview, passes each analysis frame to an ML Kit barcode
 * scanner, and sends the first decoded value to the server through GetJsonTask together with the
 * job identifiers from the arguments. Control runs from onCreateView to the permission check or
 * request, then startCamera, then processImageProxy for each frame, and handleBarcode once a code
 * is found. The isScanning flag is shared by the frame analyzer and the scan result so that only
 * one code is submitted. When the server accepts the code, or when the OK button of an error
 * dialog is pressed, the fragment pops itself off the back stack.
 */
package jp.co.pelvelia.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentScanQrcodeBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONObject

class ScanQRcodeFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView. The non-null accessor below throws if a
     * callback uses it after the view is gone.
     */
    private var _binding: FragmentScanQrcodeBinding? = null
    private val binding get() = _binding!!

    /**
     * The client is created on the first analysed frame, so none exists if the camera never
     * starts.
     */
    private val scanner: BarcodeScanner by lazy {
        BarcodeScanning.getClient()
    }
    /**
     * Set when a frame yields at least one barcode. While it is true, incoming frames are closed
     * without analysis, and only the failure listener sets it back to false.
     */
    private var isScanning = false
    /**
     * These values are forwarded unchanged to setJobDetailStart, and each falls back to an empty
     * string when its argument is missing.
     */
    private var logKyujinNo: String = ""
    private var logEdaBan: String = ""
    private var syoukai: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScanQrcodeBinding.inflate(inflater, container, false)
        val view = binding.root
        // The host must be MainActivity. Its bars are hidden so the preview fills the screen, and
        // this class never shows them again.
        val parent = (requireActivity() as MainActivity).binding
        parent.bottomNavi.visibility = View.GONE //下部メニュー非表示
        parent.toolbarArea.visibility = View.GONE //Toolbar非表示
        parent.alertArea.visibility = View.GONE //お知らせ欄非表示
        arguments?.let {
            logKyujinNo = it.getString("logKyujinNo") ?: ""
            logEdaBan = it.getString("logEdaBan") ?: ""
            syoukai = it.getString("syoukai") ?: ""
        }
        // Without the permission, the camera is started later from the permission result callback
        // instead.
        if (checkCameraPermission()) {
            startCamera()
        } else {
            requestCameraPermission() // カメラアクセスの許可がない場合は許可を要求
        }
        return view
    }

    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }



    private fun requestCameraPermission() {
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // パーミッションが許可された場合
                    startCamera()
                } else {
                    // パーミッションが拒否された場合
                    Toast.makeText(requireContext(), "権限が必要です", Toast.LENGTH_SHORT).show()
                }
            }
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }


    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider future completes asynchronously. The listener runs on the main thread,
        // which is where use cases must be bound to the view lifecycle.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            val imageAnalysis = ImageAnalysis.Builder().build()
            // Frames are analysed on the main executor, so processImageProxy and its isScanning
            // checks run on the main thread.
            imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
                processImageProxy(imageProxy)
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // The provider is process-wide, so any earlier bindings are cleared first. A bind
                // failure is only logged.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalysis)
            } catch (exc: Exception) {
                Log.e("ScanQRcodeFragment", "Camera error", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun processImageProxy(imageProxy: ImageProxy) {
        if (isScanning) {
            imageProxy.close()
            return
        }

        // A frame without an image is closed and skipped. On every other path the complete
        // listener closes the frame, which lets CameraX deliver the next one.
        val inputImage = InputImage.fromMediaImage(imageProxy.image ?: run { imageProxy.close(); return }, imageProxy.imageInfo.rotationDegrees)
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes: List<Barcode> ->
                if (barcodes.isNotEmpty()) {
                    // The flag is set before handling so that frames still in flight are dropped.
                    // Only the first barcode in the list is used.
                    isScanning = true
                    handleBarcode(barcodes[0])
                }
            }
            .addOnFailureListener { e ->
                Log.e("ScanQRcodeFragment", "QR code read error", e)
                isScanning = false
            }
            .addOnCompleteListener {
                imageProxy.close()
            }
    }

    private fun handleBarcode(barcode: Barcode) {
        val rawValue = barcode.rawValue
        // 読み取り実行
        val task = GetJsonTask(requireActivity() as BaseActivity,
            requireContext(), TaskCallback { result ->
                try {
                    val resultJson = JSONObject(result)
                    val status = resultJson.getInt("status")
                    // Only status 100 counts as success. Any other status, for example 200, shows
                    // an error dialog, and its OK button also closes the screen.
                    if (status != 100) {
                        showDialog("読み込みエラー", "読み込みに失敗しました\n正しいQRコードを読み込んでください")
                        return@TaskCallback
                    } else {
                        finishFragment()
                    }
                } catch (e: Exception) {
                    showDialog("通信エラー", "通信に失敗しました\nしばらくたってからお試しください")
                    e.printStackTrace()
                }
            })
        // The raw value is sent even when ML Kit could not decode it as text and it is null.
        task.setJobDetailStart(logKyujinNo, logEdaBan, "", syoukai, rawValue)
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        // The request above is sent in either case, but the camera is unbound only for a non-null
        // value.
        if (rawValue != null) {
            stopScanning()
        }
    }

    private fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            finishFragment()
        }
        builder.setNegativeButton("", null)
        builder.create()
        builder.show()
    }

    private fun finishFragment() {
        val fragmentManager = parentFragmentManager
        fragmentManager.popBackStack() // フラグメントの終了
    }
    /**
     * Unbinding every use case on the shared provider stops both the preview and the analyzer.
     */
    private fun stopScanning() {
        // カメラのストリームを停止する

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()
        }, ContextCompat.getMainExecutor(requireContext()))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
