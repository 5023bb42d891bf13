// Stand-in for ML Kit barcode scanning (Google's on-device models, not served): hands out scanners.
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = BarcodeScanner()
}
