/*
 * Holds a nullable password and builds a mask with one MASK_CHAR per character.
 */
package jp.co.pelvelia.entity.register.userdata.common

class Password(var password: String? = null) {

    @get:Suppress("unused")
    val maskedPassword: String
        /**
         * パスワード文字数分「* 」を並べてマスクした文字列を返す。
         * （例：パスワードが「abc」の場合は、「* * * 」）
         *
         * @return マスクした文字列
         */
        get() {
            // Needs a non-null password; a length of 3 formats 0 as "000", and each "0" is then
            // replaced by MASK_CHAR.
            val len = password!!.length
            var sb = ""
            sb += String.format("%0" + len + "d", 0)
            return sb.replace(
                "0",
                MASK_CHAR
            )
        }

    companion object {

        private const val MASK_CHAR = "* "
    }
}
