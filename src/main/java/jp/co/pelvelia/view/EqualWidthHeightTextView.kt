package jp.co.pelvelia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * カレンダーのマス用：高さを幅と同じにするTextView
 */
class EqualWidthHeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for both sides, so the cell is square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
