/*
 * Converts between Boolean and the string flags "1" and "0". isFlagOn treats every string except
 * "1" as false.
 */
package jp.co.pelvelia.util

/**
 * 区別フラグ
 */
object FlagDiscriminator {

    @JvmStatic
    fun isFlagOn(flag: String): Boolean {
        return "1" == flag
    }

    @JvmStatic
    fun getFlagString(flag: Boolean): String {
        return if (flag) {
            "1"
        } else {
            "0"
        }
    }
}
