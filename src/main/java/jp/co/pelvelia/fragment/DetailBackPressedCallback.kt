/*
 * Sends the system back press to an existing click listener, called with the stored view, so back
 * behaves like tapping that view; the callback is enabled from construction.
 */
package jp.co.pelvelia.fragment

import android.view.View
import androidx.activity.OnBackPressedCallback

class DetailBackPressedCallback(
    private val backClickListener: View.OnClickListener,
    private val view: View
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        backClickListener.onClick(view)
    }
}
