// Stand-in for ML Kit barcode scanning (Google's on-device models, not served): decodes images with ZXing.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class BarcodeScanner internal constructor() {

    // The barcode in the image, or none; the task is complete when returned, and its listeners
    // run on the main thread
    fun process(image: InputImage): Task<List<Barcode>> {
        val source = PlanarYUVLuminanceSource(image.luma, image.width, image.height, 0, 0, image.width, image.height, false)
        val found = try {
            listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text))
        } catch (e: ReaderException) {
            emptyList()
        }
        return Tasks.forResult(found)
    }
}
