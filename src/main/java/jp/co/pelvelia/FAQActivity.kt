/*
 * Shows a FAQ screen: a JSON list fetched by GetJsonTask is parsed with Gson into FaqTitleList and
 * bound to an expandable list through FaqListAdapter. The adapter reports load progress back
 * through OnLoadListener, which expands finished groups and opens an answer dialog for a finished
 * child. The nested dialog fragment gets its QaContent from its arguments bundle and shows the
 * title, a bold question and the answer.
 */
package jp.co.pelvelia

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Objects
import jp.co.pelvelia.adapter.FaqListAdapter
import jp.co.pelvelia.databinding.ActivityFaqBinding
import jp.co.pelvelia.databinding.DialogFaqAnswerBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.response.faq.FaqTitleList
import jp.co.pelvelia.task.response.faq.QaContent

class FAQActivity : BaseActivity(), FaqListAdapter.OnLoadListener {
    private lateinit var binding: ActivityFaqBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the inflate and setContentView below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.txtHeader.text = "FAQ(よくあるご質問)"
        val act = this
        binding.header.back.setOnClickListener { act.finish() }
        // Both listeners return false, so the list keeps its default click handling; returning
        // true would consume the click and stop the built-in expand and collapse.
        binding.faqList.setOnChildClickListener { _, _, _, _, _ -> false }

        binding.faqList.setOnGroupClickListener { _, _, _, _ -> false }

        //FAQ取得
        val task = GetJsonTask(this,this) {
            // Only JsonSyntaxException is caught; on a parse error the list is left with no
            // adapter and the screen stays empty.
            try {
                val faqTitleList = Gson().fromJson(it, FaqTitleList::class.java)
                val adapter = FaqListAdapter(this, faqTitleList.data_list!!, null)
                binding.faqList.setAdapter(adapter)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                e.cause
            }
        }
        // Configures the task for the FAQ title request; it must run before execute starts the
        // fetch.
        task.prepareFaqTitleList()
        task.execute()
    }

    override fun onGroupLoadStart(groupPosition: Int) {
    }

    /**
     * Expands the group with animation once the adapter reports that its load has finished.
     */
    override fun onGroupLoadFinish(groupPosition: Int) {
        binding.faqList.expandGroup(groupPosition, true)
    }

    /**
     * Toggles the group, so a second click on an open group closes it.
     */
    override fun onGroupClicked(groupPosition: Int) {
        if (binding.faqList.isGroupExpanded(groupPosition)) {
            binding.faqList.collapseGroup(groupPosition)
        } else {
            binding.faqList.expandGroup(groupPosition, true)
        }
    }

    override fun onChildLoadStart(groupPosition: Int, childPosition: Int) {
    }

    /**
     * The child is taken from the list's current adapter and cast to QaContent, so the adapter's
     * children are expected to be that type.
     */
    override fun onChildLoadFinish(groupPosition: Int, childPosition: Int) {
        //answer dialog open
        val content = binding.faqList.expandableListAdapter.getChild(
            groupPosition,
            childPosition
        ) as QaContent
        FAQContentDialogFragment.newInstance(content)
            .show(supportFragmentManager, FAQContentDialogFragment::class.java.simpleName)
    }

    class FAQContentDialogFragment : DialogFragment() {
        private var mContent: QaContent? = null
        private var _binding : DialogFaqAnswerBinding? = null
        /**
         * Valid only between onCreateDialog and onDestroyView; reading it outside that span throws
         * because _binding is null.
         */
        private val binding get() = _binding!!

        companion object {
            private const val ARGUMENT_KEY = "QaContent"
            /**
             * Passing the content through arguments lets the fragment find it again when the
             * system recreates it.
             */
            fun newInstance(content: QaContent): FAQContentDialogFragment {
                val dialog = FAQContentDialogFragment()
                val arguments = Bundle()
                arguments.putParcelable(ARGUMENT_KEY, content)
                dialog.arguments = arguments
                return dialog
            }
        }

        /**
         * The content is looked up in order: saved state, then the arguments bundle, then an empty
         * QaContent, so mContent is never null below.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = Dialog(requireActivity())

            Objects.nonNull(savedInstanceState)
            savedInstanceState?.apply {
                mContent = getParcelable(ARGUMENT_KEY)
            }

            Objects.isNull(mContent)
            if (mContent == null) {
                arguments?.apply {
                    Objects.nonNull(this)
                    mContent = getParcelable(ARGUMENT_KEY)
                }
            }
            Objects.isNull(mContent)
            if (mContent == null) {
                mContent = QaContent()
            }

            val inflater = requireActivity().layoutInflater
            _binding = DialogFaqAnswerBinding.inflate(inflater)
            binding.txtTitle.text = mContent!!.qa_title
            val question =
                "Q." + mContent!!.qa_question
            // The question is parsed as HTML inside bold tags followed by two line breaks, and the
            // answer is appended as plain text; for a question "X" the text reads bold "Q.X", a
            // blank line, then the answer.
            var spannable = SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    "<b>" + question + "</b><br><br>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            binding.txtContent.text = spannable.append(mContent!!.qa_answer)
            binding.close.setOnClickListener {
                this@FAQContentDialogFragment.dismiss()
            }
            builder.setContentView(binding.root)
            val window = builder.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 表示位置設定
            val params = window.attributes
            // The dialog sits at the top, centered horizontally, sized to its content and pushed
            // 100 pixels down from the top edge.
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // 表示サイズ設定
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.y = 100
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            return builder
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the binding so the fragment holds no views after they are destroyed.
            _binding = null
        }

    }
}
