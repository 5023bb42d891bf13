package jp.co.pelvelia.task.response.common

/**
 * APIレスポンスの共通フィールドをまとめたエンティティ。
 */
class CommonResponse {

    /**
     * 返却結果
     */
    @JvmField
    var status: Int = 0

    /**
     * メッセージ
     */
    var message_list: Map<String, String>? = null

}
