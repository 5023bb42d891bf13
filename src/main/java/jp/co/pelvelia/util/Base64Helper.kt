package jp.co.pelvelia.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream

class Base64Helper {

    fun getDecodedBitmap(base64Str: String?) : Bitmap {
        // Decode Base64 String into ByteArray
        val dByteArray = getDecodedByteArray(base64Str)
        // Decode ByteArray into Bitmap
        return BitmapFactory.decodeByteArray(dByteArray, 0, dByteArray.size)

    }

    fun getDecodedDrawable(context: Context, base64Str: String?): Drawable {
        // Decode Base64 String into Bitmap
        val bitmap: Bitmap = getDecodedBitmap(base64Str)
        // Convert Bitmap into Drawable
        return BitmapDrawable(context.resources, bitmap)
    }

    fun getDecodedByteArray(base64Str: String?): ByteArray {
        // Decode Base64 String into ByteArray
        return Base64.decode(base64Str, Base64.DEFAULT)
    }

    fun getEncodedBitmap(bitmap: Bitmap): String {
        // Decode Bitmap into ByteArray ByteArrayOutputStream
        val byteArrayOS = ByteArrayOutputStream()
        // JPEG has no alpha channel and is lossy even at quality 100, so decoding the result does
        // not give back the original pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS)
        // Encode ByteArray into String. NO_WRAP = 2
        return Base64.encodeToString(byteArrayOS.toByteArray(), 2)
    }

    fun getEncodedDrawable(image: BitmapDrawable): String {
        val bitmap: Bitmap = image.bitmap
        return getEncodedBitmap(bitmap)
    }
}
