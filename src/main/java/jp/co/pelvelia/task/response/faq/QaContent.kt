/*
 * Represents one FAQ entry made of five optional strings and lets it travel in a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR
 * rebuilds instances. Fields marked @JvmField are plain fields to Java callers, while qa_title and
 * qa_answer go through getters and setters.
 */
package jp.co.pelvelia.task.response.faq

import android.os.Parcel
import android.os.Parcelable

class QaContent : Parcelable {
    /**
     * FAQ質問コード
     */
    @JvmField
    var qa_contents_cd: String? = null
    /**
     * FAQ質問名
     */
    var qa_title: String? = null
    /**
     * FAQ質問内容
     */
    @JvmField
    var qa_question: String? = null
    /**
     * FAQタイトルコード
     */
    @JvmField
    var qa_title_cd: String? = null
    /**
     * FAQ回答
     */
    var qa_answer: String? = null

    /**
     * The order is contents code, title, question, title code, answer; the constructor below must
     * read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qa_contents_cd)
        dest.writeString(qa_title)
        dest.writeString(qa_question)
        dest.writeString(qa_title_cd)
        dest.writeString(qa_answer)
    }

    constructor()

    protected constructor(parcel: Parcel) {
        qa_contents_cd = parcel.readString()
        qa_title = parcel.readString()
        qa_question = parcel.readString()
        qa_title_cd = parcel.readString()
        qa_answer = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QaContent> {
            override fun createFromParcel(parcel: Parcel): QaContent {
                return QaContent(parcel)
            }

            override fun newArray(size: Int): Array<QaContent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
