package jp.co.pelvelia.task.response.register

/**
 * Answer of prepareStaffRegister. On success message_list["staff_cd"] holds the new staff code.
 */
class RegisterResult {
    var status = 0
    var message_list: Map<String, String>? = null
}
