package jp.co.pelvelia.entity.register.userdata

import android.os.Parcelable

/**
 * ユーザが新規登録を行う際、情報を入力する画面へと推移するにあたって関係してくるデータの総称
 */
interface RegisterData : Parcelable {

    /**
     * ユーザがデータを入力し終えたかどうかの判定を行う
     * @return 全てのデータが入力されているならTrue、それ以外はfalse
     */
    fun isDataFilled(): Boolean
}
