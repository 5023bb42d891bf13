/*
 * Lets the user withdraw an application. It loads a list of cancellation reasons from the server,
 * lets one be picked in a single-choice dialog, and after a confirmation sends the cancel request
 * with the chosen reason code and the free comment. The reason names and codes sit in two parallel
 * lists filled by the first network callback, and the picker, the send button and the second
 * request all reach them by the same position. Both network callbacks run after onViewCreated has
 * returned and check _binding first, so a result that arrives after onDestroyView is dropped.
 * Leaving by the hardware back key or by the toolbar back button restores the toolbar title from
 * the arguments and pops this fragment.
 */
package jp.co.pelvelia.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentCancelBinding
import jp.co.pelvelia.dialog.CustomDialog
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import jp.co.pelvelia.util.EnableWaitHandler
import org.json.JSONException
import org.json.JSONObject

@kotlin.Deprecated(message = "2025年現在使われていない。紹介制だった頃に利用。")
class CancelFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why the async callbacks test _binding instead of binding.
     */
    private var _binding : FragmentCancelBinding? = null
    private val binding get() = _binding!!

    /**
     * Both values come from the arguments bundle written by newInstance, so they are null if the
     * fragment was created without it; titleString is written back to the activity's toolbar title
     * on the way out.
     */
    val syoukaiNoString: String? get() = arguments?.getString("syoukai_no")
    val titleString: String? get() = arguments?.getString("title")

    /**
     * Parallel lists: masterStringList[k] is the display name and masterCDList[k] the code of the
     * same data_list entry, so both must always be appended together and in the same order.
     */
    private var masterStringList = mutableListOf<String>()
    private var masterCDList = mutableListOf<Int>()

    companion object {
        @JvmStatic
        fun newInstance(syoukaiNoString: String?, titleString: String?) = CancelFragment().apply {
            // Kept in arguments rather than fields, so the values survive the framework recreating
            // the fragment.
            arguments = bundleOf("syoukai_no" to syoukaiNoString, "title" to titleString)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentCancelBinding.inflate(inflater, container, false)

        // Only the ACTION_UP of the back key is consumed; ACTION_DOWN falls through to false, so
        // one press pops the back stack once.
        val dialogBackKeyCallback = View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        (requireActivity() as MainActivity).binding.mainToolbarTitle.text = titleString
                        parentFragmentManager.popBackStack()
                        return@OnKeyListener true
                    }
                }
            }
            false
        }

        // A key listener on a view only receives events while that view has focus, hence making
        // the root focusable in touch mode and requesting focus at once.
        binding.root.setOnKeyListener(dialogBackKeyCallback)
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, bare names such as help, back and bottomNavi are the activity's
        // toolbar views, while binding is this fragment's own layout; this.view is written out
        // because a bare view would be the onViewCreated parameter.
        with((requireActivity() as MainActivity).binding) {

            //ヘルプ・戻るボタン制御
            notice.visibility = View.GONE
            this.view.visibility = View.GONE
            help.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            bottomNavi.visibility = View.GONE
            help.setOnClickListener {
                CustomDialog(
                    context!!,
                    "ヘルプ",
                    "https://help-site.example/help/app/syoukai_1.php",
                    "",
                    true
                ).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }
            back.setOnClickListener {
                mainToolbarTitle.text = titleString
                toolbarArea.visibility = View.GONE
                parentFragmentManager.popBackStack()
            }

            //初期化
            masterStringList = mutableListOf()
            masterCDList = mutableListOf()

            //取り消し理由リストの取得
            binding.progressBar.visibility = View.VISIBLE
            val masterTask = GetJsonTask(
                activity as BaseActivity,
                requireContext(),
                object : TaskCallback {
                    // Status 100 is the only value treated as success; any other status, or JSON
                    // that fails to parse, shows the same error dialog and leaves both lists
                    // empty, so the picker then offers no items.
                    override fun onTaskComplete(json: String) {
                        if (_binding == null) return
                        binding.progressBar.visibility = View.GONE
                        try {
                            val jsonObj = JSONObject(json)
                            if (jsonObj.getInt("status") == 100) {
                                // Example: a data_list of two entries yields masterStringList
                                // [name0, name1] and masterCDList [cd0, cd1], so picking position
                                // 1 later sends cd1.
                                for (k in 0 until jsonObj.getJSONArray("data_list").length()) {
                                    masterStringList.add(
                                        jsonObj.getJSONArray("data_list")
                                            .getJSONObject(k).getString("syoukai_cancel_name")
                                    )
                                    masterCDList.add(
                                        jsonObj.getJSONArray("data_list")
                                            .getJSONObject(k).getInt("syoukai_cancel_cd")
                                    )
                                }
                            } else {
                                showDialog(
                                    "取り消し理由取得エラー",
                                    "取り消し理由の取得に失敗しました。\nしばらくたってからお試しください。"
                                ).show()
                            }
                        } catch (e: JSONException) {
                            showDialog(
                                "取り消し理由取得エラー",
                                "取り消し理由の取得に失敗しました。\nしばらくたってからお試しください。"
                            ).show()
                            e.printStackTrace()
                        }
                    }
                }
            )
            masterTask.setCancelMaster()
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // queuing on the default serial executor.
            masterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

            //フラグメント初期化
            binding.comment.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.cancelReasonLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            // A one-element list serves as a mutable holder that the dialog's item listener can
            // update; it starts at 0, so the first reason is preselected, and the last choice
            // persists across openings of the picker.
            val selected = mutableListOf(0)
            binding.cancelReasonLayout.setOnClickListener {
                showDialogItem(null, null)
                    .setSingleChoiceItems(masterStringList.toTypedArray(), selected[0]) { di: DialogInterface, i: Int ->
                        selected.clear()
                        selected.add(i)
                    }
                    .setPositiveButton("OK") { di, i ->
                        if (selected[0] !in masterStringList.indices) return@setPositiveButton
                        binding.cancelReason.text = masterStringList[selected[0]]
                        // Only a confirmed choice turns the send button red and enables it.
                        binding.send.setTextColor(Color.parseColor("#FF0000"))
                        binding.send.setBackgroundResource(R.drawable.shape3)
                        binding.send.isEnabled = true
                    }
                    .setNegativeButton("キャンセル", null)
                    .create().show()
                // Hides the comment-required message each time the picker is opened.
                binding.otherMessage.visibility = View.INVISIBLE
            }
            binding.send.setOnClickListener {
                EnableWaitHandler.enableWaitHandler(10000, binding.send)

                // A send is refused only when the reason is exactly "その他" and the comment is
                // empty; every other reason may be sent with an empty comment.
                if (!(binding.cancelReason.text.toString() == "その他"
                            && binding.comment.text.toString() == "")
                ) {
                    // The position is found again from the displayed text, so names are expected
                    // to be distinct; with duplicates, indexOf returns the first match and that
                    // entry's code is sent.
                    val selectNum = masterStringList.indexOf(binding.cancelReason.text.toString())
                    showDialog(null, "本当に応募を取り消しますか？")
                        .setCancelable(false)
                        .setPositiveButton("応募取消") { di, i ->

                            binding.progressBar.visibility = View.VISIBLE
                            val cancelTask = GetJsonTask(
                                activity as BaseActivity,
                                requireContext(),
                                object : TaskCallback {
                                    override fun onTaskComplete(json: String) {
                                        // Same stale-view guard as the reason-list callback.
                                        if (_binding == null) return
                                        binding.progressBar.visibility = View.GONE
                                        try {
                                            val jsonObj = JSONObject(json)
                                            if (jsonObj.getInt("status") == 100) {
                                                showDialog(
                                                    null,
                                                    "応募を取り消しました。\n応募中しごと候補画面へ戻ります。"
                                                ).setCancelable(false)
                                                    .setPositiveButton("OK") { di, sel ->
                                                        this@with.mainToolbarTitle.text =
                                                            "しごと候補"
                                                        this@with.back.visibility = View.GONE
                                                        this@with.bottomNavi.visibility = View.VISIBLE
                                                        // Two pops: the first removes this fragment and the
                                                        // second removes the screen beneath it, so the user
                                                        // lands on the screen whose toolbar title is set
                                                        // just above.
                                                        parentFragmentManager.popBackStack()
                                                        parentFragmentManager.popBackStack()
                                                    }
                                                    .setNegativeButton("", null)
                                                    .create().show()
                                            } else {
                                                showDialog(
                                                    "応募取り消しエラー",
                                                    "応募取り消しに失敗しました。\nしばらくたってからお試しください。"
                                                )
                                                    .create().show()
                                            }
                                        } catch (e: JSONException) {
                                            showDialog(
                                                "応募取り消しエラー",
                                                "応募取り消しに失敗しました。\nしばらくたってからお試しください。"
                                            )
                                                .create().show()
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            )
                            // The code is sent as a decimal string; for example, a code of 3
                            // becomes "3".
                            cancelTask.setCancel(syoukaiNoString, "${masterCDList[selectNum]}", binding.comment.text.toString())
                            cancelTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

                        }
                        .setNegativeButton("キャンセル", null)
                        .create().show()
                } else {
                    // The rejected branch hands the button back to EnableWaitHandler at once and
                    // shows the comment-required message.
                    EnableWaitHandler.disEnableWaitHandler(binding.send)
                    binding.otherMessage.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, binding throws, and any pending network callback returns early on its null
        // check.
        _binding = null
    }

}
