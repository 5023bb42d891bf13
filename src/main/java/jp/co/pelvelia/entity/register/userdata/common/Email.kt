/*
 * Holds an email split into user and domain parts, joins them with "@", and checks that both are
 * non-empty.
 */
package jp.co.pelvelia.entity.register.userdata.common

import android.text.TextUtils

class Email(var userName: String, var domainName: String) {

    val fullAddress: String
        get() = "$userName@$domainName"


    fun isFilledEmailParts(): Boolean {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(domainName)
    }
}
