/*
 * Shows a form for reporting a review, filled with user info and a memo taken from the fragment
 * arguments, and sends the trimmed comment through GetJsonTask. The send button is enabled only
 * while the trimmed comment is longer than two characters. A status of 100 pops the back stack and
 * may show a success popup, while any other result shows an error dialog. The view binding exists
 * only from onCreateView until onDestroyView, and onDestroy sets the toolbar title back.
 */
package jp.co.pelvelia.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.databinding.FragmentReviewTuhoBinding
import jp.co.pelvelia.databinding.LayoutReviewTuhoSuccessBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import org.json.JSONException
import org.json.JSONObject

class ReviewTuhoFragment : BaseFragment() {
    private var _binding: FragmentReviewTuhoBinding? = null
    /**
     * Throws if it is read while _binding is null, so only use it between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with attachToRoot false leaves it to the fragment manager to attach the root
        // view, and the toolbar title is changed for as long as this screen is shown.
        _binding = FragmentReviewTuhoBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).binding.mainToolbarTitle.text = "通報"
        return binding.root
    }

    fun showSuccessPopup() {
        val popupBinding: LayoutReviewTuhoSuccessBinding = LayoutReviewTuhoSuccessBinding.inflate(LayoutInflater.from(context))
        // The popup covers the whole window and takes focus because of the final true argument.
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        // Both axes go from 1.0 to 0.0, so the card shrinks to nothing around its pivot.
        val scaleDown1: ObjectAnimator = ObjectAnimator.ofFloat(popupBinding.reviewTuhoSuccess, "scaleX", 1.0f, 0.0f)
        val scaleDown2: ObjectAnimator = ObjectAnimator.ofFloat(popupBinding.reviewTuhoSuccess, "scaleY", 1.0f, 0.0f)

        val scaleDown: AnimatorSet = AnimatorSet()
        scaleDown.playTogether(scaleDown1, scaleDown2)
        scaleDown.setDuration(500)
        // Dismissing in onAnimationEnd lets the 500 ms shrink finish before the window goes away.
        scaleDown.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                popupWindow.dismiss()
            }
        })
        popupWindow.showAtLocation(popupBinding.getRoot(), Gravity.CENTER, 0, 0)
        // Only the close button starts the shrink, and nothing else here dismisses the popup.
        popupBinding.closeTuhoSuccess.setOnClickListener { scaleDown.start() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userInfo.text = arguments?.getString("user_info")
        binding.staffHyoukaMemo.text = arguments?.getString("staff_hyouka_memo")

        binding.tuhoComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The check uses the trimmed text, so "  ab " counts as 2 and keeps the button
                // disabled, while "abc" enables it.
                if (binding.tuhoComment.text.trim().length > 2) {
                    binding.sendReviewTuho.setTextColor(Color.parseColor("#CE4D4D"))
                    binding.sendReviewTuho.isEnabled = true
                } else {
                    binding.sendReviewTuho.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.sendReviewTuho.isEnabled = false
                }
                // Shows how many characters remain from 200, using the untrimmed length: 150 typed
                // characters display "50字まで".
                s?.let { binding.tuhoCommentCount.text = "${200 - it.length}字まで" }
            }
        })

        binding.sendReviewTuho.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            val sendReviewTuhoTask = GetJsonTask(activity as BaseActivity, requireContext(),
                object : TaskCallback {
                    override fun onTaskComplete(value: String?) {
                        // The task can finish after the view is gone, and touching binding then
                        // would throw.
                        if (_binding == null) return
                        binding.progressBar.visibility = View.GONE
                        try {
                            val json = JSONObject(value)
                            val status = json.getInt("status")
                            // Only status 100 counts as success. Any other status, or a reply that
                            // isn't valid JSON, shows the same error dialog.
                            if (status == 100) {
                                parentFragmentManager.popBackStack()
                                (parentFragmentManager.fragments.lastOrNull() as? ReviewTuhoFragment)?.showSuccessPopup()
                            } else {
                                showDialog("エラー", "しばらくたってからお試しください。").create().show()
                            }
                        } catch (e: JSONException) {
                            showDialog("エラー", "しばらくたってからお試しください。").create().show()
                            e.printStackTrace()
                        }
                    }
                })
            // Sends the three IDs from the arguments along with the trimmed comment. Any ID that
            // is missing is passed as null.
            sendReviewTuhoTask.setReviewTuho(arguments?.getString("kyujin_no"),
                arguments?.getString("eda_ban"), arguments?.getString("syoukai_no"), binding.tuhoComment.text.trim().toString())
            sendReviewTuhoTask.execute()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping the destroyed view alive.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).binding.mainToolbarTitle.text = "レビュー一覧"
    }
}
