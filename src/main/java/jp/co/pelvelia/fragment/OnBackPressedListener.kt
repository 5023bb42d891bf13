/*
 * Callback through which a component reacts to the back button.
 */
package jp.co.pelvelia.fragment

interface OnBackPressedListener {
    fun onBackPressed()
}
