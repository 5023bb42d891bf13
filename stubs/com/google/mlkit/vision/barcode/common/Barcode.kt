// Stand-in for ML Kit barcode scanning (Google's on-device models, not served): a barcode found in an image.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(val rawValue: String?)
