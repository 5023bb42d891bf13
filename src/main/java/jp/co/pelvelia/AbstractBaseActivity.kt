package jp.co.pelvelia

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Base of the activities that Hilt injects (RegisterActivity).
 */
abstract class AbstractBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // No Hilt base class is generated here, so the injection runs by hand before super
        MyApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
    }
}

/**
 * FragmentManager に Fragment が一つも無いか
 */
fun FragmentManager.isNull(): Boolean = fragments.isEmpty()
