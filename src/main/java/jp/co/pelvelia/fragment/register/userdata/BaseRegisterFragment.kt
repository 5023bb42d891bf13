/*
 * Base for the registration screens. It puts the subclass's header text into the header view and
 * looks up a progress view for subclasses to use. It also routes taps on the back view to the host
 * that was captured in onAttach, which runs before onViewCreated.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import java.util.Objects
import jp.co.pelvelia.R
import jp.co.pelvelia.fragment.BaseFragment

open abstract class BaseRegisterFragment:BaseFragment() {

    private var mBack: View? = null
    /**
     * Set only when the attached context implements BackClickCallback; otherwise taps on the back
     * view do nothing.
     */
    private var mCallback: BackClickCallback? = null
    protected var mTxtHeader: TextView? = null
    @JvmField
    protected var mProgress: TextView? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTxtHeader = view.findViewById<TextView>(R.id.txt_header)
        mProgress = view.findViewById<TextView>(R.id.progress_txt)
        // getHeaderText is called only after the view exists, so subclasses can build the text
        // from resources.
        mTxtHeader?.text = getHeaderText()
        mBack = view.findViewById<View>(R.id.back)
        mBack?.setOnClickListener { v: View? ->
            Objects.nonNull(mCallback)
            if (mCallback != null) {
                mCallback!!.onBackClicked()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is BackClickCallback) {
            mCallback = context
        }
    }


    abstract fun getHeaderText():String


    interface BackClickCallback {
        fun onBackClicked()
    }


    companion object {
        val TAG: String = BaseRegisterFragment::class.java.name
        @JvmField
        var removing: Boolean = false
    }

}
