package jp.co.pelvelia.util

import android.content.ContentResolver
import android.content.Context
import java.io.File
import java.util.Objects

/**
 * 写真区分の列挙を定義する列挙クラス.
 */

enum class PhotoKbn(
    val kbn: Int, // 写真区分
    private val cacheFileName: String // キャッシュファイル名
) {
    /** 写真区分: 身分証明写真. */
    ID_CARD(1, "id_card_cache"),

    /** 写真区分: プロフィール用写真. */
    PORTRAIT(2, "portrait_cache"),

    /** 写真区分: 通帳写真. */
    BANK_CARD(3, "bank_card_cache");

    /**
     * 写真区分の文字列を取得します.
     *
     * @return 写真区分の文字列
     */
    fun getKbnString(): String {
        // For example, BANK_CARD gives "3".
        return kbn.toString()
    }

    /**
     * 対象の写真に対応するキャッシュファイル名を取得します.
     *
     * @param staff_cd スタッフCD
     * @param photoNo  写真番号
     *
     * @return キャッシュファイル名
     */
    fun getConcrateCacheFileName(staff_cd: String, photoNo: Int): String {
        // For example, PORTRAIT with staff_cd "123" and photoNo 2 gives
        // "portrait_cache_123_2.jpg".
        return "${cacheFileName}_${staff_cd}_${photoNo}.jpg"
    }

    /**
     * 対象の写真に対応するキャッシュファイルを取得します.
     *
     * @param staff_cd スタッフCD
     * @param photoNo  写真番号
     *
     * @return キャッシュファイル
     */
    fun getConcrateCacheFile(staff_cd: String, photoNo: Int): File? {
        // Returns null when the media directory is unavailable or absent; the returned file itself
        // may not exist yet.
        val tmpDir = ImageSaveHelper().getOutputMediaDir()
        Objects.nonNull(tmpDir)
        if (tmpDir != null) {
            if (tmpDir.exists()) {
                return File(tmpDir.path + File.separator + getConcrateCacheFileName(staff_cd, photoNo))
            }
        }
        return null
    }

    /**
     * 対象の写真に対応するキャッシュファイルを取得します.
     *
     * @param staff_cd         スタッフCD
     * @param photoNo          写真番号
     * @param contentResolver  コンテントレゾルバ
     * @param context          コンテキスト
     *
     * @return キャッシュファイル
     */
    fun getConcrateCacheFile(
        staff_cd: String,
        photoNo: Int,
        contentResolver: ContentResolver?,
        context: Context?
    ): File? {
        // Same lookup as the overload above, but the helper is built with the given resolver and
        // context.
        val tmpDir = ImageSaveHelper(contentResolver, context).getOutputMediaDir()
        Objects.nonNull(tmpDir)
        if (tmpDir != null) {
            if (tmpDir.exists()) {
                return File(tmpDir.path + File.separator + getConcrateCacheFileName(staff_cd, photoNo))
            }
        }
        return null
    }

}
