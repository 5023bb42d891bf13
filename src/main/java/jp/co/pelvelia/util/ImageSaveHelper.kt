/*
 * Saves images into the app's DCIM folder and the MediaStore, and runs captured image bytes
 * through a chain of ImageProcessing steps. The saveImage overloads insert a MediaStore entry with
 * IS_PENDING 1 and clear it once writing ends. tmpSaveCapturedImage pipes bytes through
 * tmpProcessedCapturedImage before writing them to a timestamped file. The companion converts
 * between Bitmap and JPEG bytes and supplies a center-crop step. The storage methods need the
 * context and ContentResolver from the two-argument constructor.
 */
package jp.co.pelvelia.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

class ImageSaveHelper {

    private var contentResolver: ContentResolver? = null

    private var context: Context? = null

    interface ImageProcessing{
        fun execute(imageData: ByteArray): ByteArray
    }

    /**
     * Leaves context and contentResolver null, and the methods that use them throw
     * NullPointerException through !!.
     */
    constructor() {
        // NOP
    }

    constructor(content: ContentResolver?, context: Context?) {
        this.context = context
        this.contentResolver = content
    }

    /*
     ＊ 画像の保存処理（新規画像）
     * @param fileName ファイル名
     * @param bmp ビットマップ画像
     */
    fun saveImage(fileName: String, bmp: Bitmap): File {

        val fos: OutputStream
        // Throws NullPointerException when getOutputMediaDir returns null because the folder
        // cannot be created.
        val mainDir: File = this.getOutputMediaDir()!!
        val imagePath: String = mainDir.path + File.separator + fileName
        // The returned File only names a path in the app folder. The bitmap bytes go into the
        // MediaStore entry inserted below.
        val output = File(imagePath)
        val cValues = ContentValues()
        var dataUri: Uri? = null

        try {
            if (Objects.nonNull(output)) {
                // ファイルの新規作成
                cValues.run {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }

                val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                dataUri = contentResolver!!.insert(collection, cValues)

                try {
                    // Writes the bitmap into the new entry as JPEG at quality 30. On IOException
                    // the pending entry is deleted and the File is returned.
                    contentResolver!!.openOutputStream(dataUri!!).use { os ->
                        fos = os!!

                        // ビットマップからJPEG形式に変換してファイルに出力
                        bmp.compress(Bitmap.CompressFormat.JPEG, 30, fos)
                    }
                } catch (error: IOException) {

                    error.printStackTrace()
                    dataUri?.let { contentResolver!!.delete(it, null, null) }
                    return output
                }
            }

        } catch (error: Exception) {
            // Any other failure returns the same File and leaves the entry as it is.
            return output
        }

        // Clearing IS_PENDING publishes the entry. A failure here is ignored.
        try {
            cValues.clear()
            cValues.put(MediaStore.Images.Media.IS_PENDING, 0)

            contentResolver!!.update(dataUri!!, cValues, null, null)

        } catch (error: Exception) {
        }

        return output
    }

    /*
     ＊ 画像の保存処理（既存画像）
     * @param fileName ファイル名
     * @param imageBytes 画像のバイト配列
     */
    fun saveImage(fileName: String, imageBytes: ByteArray): File {

        val fos: OutputStream
        val mainDir: File = this.getOutputMediaDir()!!
        val imagePath: String = mainDir.path + File.separator + fileName
        // In this overload the bytes are written to this app file, and the MediaStore entry
        // receives only metadata.
        val output = File(imagePath)

        try {
            if (Objects.nonNull(output)) {

                // When external storage is not mounted nothing is written, yet the File is still
                // returned.
                if (isExternalStorageWritable()) {

                    // ContentResolverによるファイルの新規登録
                    val cValues = ContentValues()
                    cValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    cValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    cValues.put(MediaStore.Images.Media.IS_PENDING, 1)

                    // RELATIVE_PATH is available only from API 29, where it files the entry under
                    // DCIM.
                    if (Build.VERSION.SDK_INT >= 29) {

                        cValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    }

                    val collection = getExternalStorageUri()
                    val dataUri = contentResolver!!.insert(collection, cValues)

                    fos = FileOutputStream(output)

                    fos.use { it.write(imageBytes) }

                    cValues.clear()
                    cValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver!!.update(dataUri!!, cValues, null, null)
                }
            }
        } catch (error: Exception) {
        }

        return output
    }

    /*
     ＊ 一時画像の保存処理（既存画像）
     * @param capturedImageBytes キャプチャ画像
     * @param processings 処理（可変長引数）
     */
    fun tmpSaveCapturedImage(capturedImageBytes: ByteArray, vararg processings: ImageProcessing): File? {
        val fos: OutputStream

        // Get Media Save File
        val mediaFile: File? = this.getOutputMediaFile()
        if (mediaFile == null) return null

        // Processing runs before any stream is opened, so a step that throws leaves no file
        // behind.
        val imageBytes: ByteArray = this.tmpProcessedCapturedImage(capturedImageBytes, *processings)
        try {
            fos = FileOutputStream(mediaFile)
            fos.use { it.write(imageBytes) }

        } catch (error: IOException) {
            // The deleted file is still returned, so the return value alone does not show success.
            mediaFile.delete()
        }

        return mediaFile
    }

    /**
     * カメラからキャプチャした画像の加工処理
     *
     * @param capturedImageBytes キャプチャ画像
     * @param processings 処理（可変長引数）
     */
    fun tmpProcessedCapturedImage(capturedImageBytes: ByteArray, vararg processings: ImageProcessing): ByteArray {
        var imageBytes: ByteArray = capturedImageBytes

        // Steps run in argument order, each taking the previous output. With no steps the input
        // array itself is returned.
        for (processing in processings) {
            if (Objects.nonNull(processing)) {
                imageBytes = processing.execute(imageBytes)
            }
        }

        return imageBytes
    }

    /**
     * Returns null only when the folder is missing and cannot be created.
     */
    fun getOutputMediaDir(): File? {
        val mediaStorageDir: File = this.context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null
        }

        return mediaStorageDir
    }

    private fun getOutputMediaFile(): File {
        val mediaStorageDir: File? = this.context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        // Names have one-second resolution, so two captures in the same second share a file and
        // the later write replaces the earlier one.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageUri: String = mediaStorageDir!!.path + File.separator +
                "IMG_" + timeStamp + ".jpg"

        return File(imageUri)
    }

    /**
     * API 29 and up addresses the primary external volume. Older versions use the legacy external
     * images URI.
     */
    fun getExternalStorageUri(): Uri {
        return if (Build.VERSION.SDK_INT < 29) {

            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    }

    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    // 相対ディレクトリを取得する
    fun getRelativeDir(path: String): String {

        // Strips the public storage root plus a slash, then drops the file name, so
        // "<root>/DCIM/Camera/a.jpg" gives "DCIM/Camera".
        val absolutePath: String = path.replace(Environment.getExternalStoragePublicDirectory("").path + "/", "")
        val relativePath = File(absolutePath).parent

        return relativePath
    }

    companion object {
        private val TAG: String = ImageSaveHelper::class.java.name

        /*
         * Bitmapからバイナリ配列
         * @param bitmap　Bitmap
         * @return 変換後のバイナリ配列
         */
        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val baos = ByteArrayOutputStream()
            // Quality 100 here, while saveImage(Bitmap) uses 30.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val bytearr: ByteArray = baos.toByteArray()

            return bytearr
        }

        /*
         * バイナリ配列からBitmap
         * @param byteArray　バイナリ配列
         * @return変換後のBitmap
        */
        fun byteArrayTobitmap(byteArray: ByteArray): Bitmap {
            val compressed: Bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

            return compressed
        }

        /*
         * 自動トリミング処理
         * @return 自動トリミング済みバイト配列
         */
        val regionClipProcess: ImageProcessing
            get() = object : ImageProcessing {
                override fun execute(imageData: ByteArray): ByteArray {
                    try {
                        val regionDecoder: BitmapRegionDecoder = BitmapRegionDecoder.newInstance(imageData, 0, imageData.size, true)

                        val bmpWidth: Int = regionDecoder.width
                        val bmpHeight: Int = regionDecoder.height

                        val top: Int = (bmpHeight / 2) - ((bmpWidth * 0.8F).toInt() / 2)

                        val toX = bmpWidth
                        val toY = bmpHeight - top

                        // トリミングのRectの設定
                        val trimRect: Rect = Rect(0, top, toX, toY)

                        val croppedBitmap: Bitmap = regionDecoder.decodeRegion(trimRect, null)

                        regionDecoder.recycle()

                        val byteArrayOutputStream = ByteArrayOutputStream()

                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

                        croppedBitmap.recycle()

                        return byteArrayOutputStream.toByteArray()

                    } catch (error: IOException) {

                        error.printStackTrace()
                    }

                    // Reached only after an IOException. The input passes through unchanged so
                    // that the next step still receives valid bytes.
                    return imageData
                }

            }
    }
}
