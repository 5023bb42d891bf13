/*
 * Maps a gender between its API string, its Japanese label and its integer code, and both lookups
 * fall back to NONE when nothing matches.
 */
package jp.co.pelvelia.entity.register.userdata.common

/**
 * 性別のEnum
 */
enum class Gender(val representation: String, val representationJa: String, val code: Int) {

    MALE("male", "男性", 0),
    FEMALE("female", "女性", 1),
    NONE("unknown", "未登録", -1);

    companion object {
        fun fromRepresentation(representation: String): Gender {
            for (gender in Gender.entries) {
                if (gender.representation == representation) {
                    return gender
                }
            }
            return NONE
        }

        /**
         * Compares against the code's decimal text, so "1" gives FEMALE, while null or "01" gives
         * NONE.
         */
        fun fromCode(code: String?): Gender {
            for (gender in Gender.entries) {
                if (gender.code.toString() == code) {
                    return gender
                }
            }
            return NONE
        }
    }
}
