/*
 * Shows a list of reviews plus three count totals fetched from the server, and opens
 * ReviewTuhoFragment for a chosen review. onCreateView inflates the layout and sets the toolbar
 * title. onViewCreated shows a back button that pops the back stack, hides the bottom navigation,
 * and requests the list using tok_cd from this fragment's arguments. The callback fills the three
 * counts from the response's data object whether or not data_list is empty. It then attaches a
 * ReviewListAdapter whose row callback passes five strings to the new fragment in a Bundle and
 * adds that fragment over this screen.
 */
package jp.co.pelvelia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.ReviewListAdapter
import jp.co.pelvelia.databinding.FragmentReviewBinding
import jp.co.pelvelia.task.GetJsonTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReviewFragment : BaseFragment() {
    private var _binding: FragmentReviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the request callback checks _binding
     * first for that reason.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last successful data_list, which ReviewListAdapter is given directly.
     */
    private var reviewListArray: JSONArray? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReviewBinding.inflate(inflater, container, false)
        
        //toolbar
        val mainActivityBinding = (requireActivity() as MainActivity).binding
        mainActivityBinding.mainToolbarTitle.text = "レビュー一覧"
        mainActivityBinding.toolbarArea.visibility = View.VISIBLE
        
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //toolbar
        val mainActivityBinding = (requireActivity() as MainActivity).binding
        mainActivityBinding.notice.visibility = View.GONE
        mainActivityBinding.view.visibility = View.GONE
        mainActivityBinding.help.visibility = View.INVISIBLE
        mainActivityBinding.back.visibility = View.VISIBLE
        // The listener is set on the activity's shared back view, so it stays active until another
        // screen sets a new one.
        mainActivityBinding.back.setOnClickListener {
            //戻る
            parentFragmentManager.popBackStack()
        }
        mainActivityBinding.bottomNavi.visibility = View.GONE
        getReviewList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    private fun getReviewList() {
        binding.progressBar.visibility = View.VISIBLE
        
        val task = GetJsonTask(requireActivity() as BaseActivity, requireContext()) { response ->
            
            if (_binding == null) return@GetJsonTask
            binding.progressBar.visibility = View.GONE
            try {
                val resJson = JSONObject(response)
                val status = resJson.getInt("status")
                when (status) {
                    100 -> {
                        reviewListArray = resJson.getJSONArray("data_list")
                        // getJSONArray throws JSONException rather than returning null when
                        // data_list is missing, so an absent list ends in the error dialog, not in
                        // this branch.
                        if (reviewListArray != null && reviewListArray!!.length() == 0) {
                            binding.reviewList.visibility = View.GONE
                            binding.reviewNotText.visibility = View.VISIBLE
                            
                            //title
                            val data = resJson.getJSONObject("data")
                            // A missing data object or count key throws JSONException, which the
                            // catch below turns into the error dialog.
                            binding.tvVeryGoodValue.text = data.getString("yoi_count")
                            binding.tvGoodValue.text = data.getString("hutu_count")
                            binding.tvBadValue.text = data.getString("warui_count")
                        } else {
                            binding.reviewList.visibility = View.VISIBLE
                            binding.reviewNotText.visibility = View.GONE
                            // The lambda runs once per row selection and receives the five values
                            // the adapter passes for that row.
                            binding.reviewList.adapter = ReviewListAdapter(
                                requireActivity(),
                                reviewListArray!!
                            ) { syoukaiNo: String, userInfo: String, staffHyoukaMemo: String, kyujinNo: String, edaBan: String ->
                                val reviewTuhoFragment = ReviewTuhoFragment()
                                val bundle = Bundle()
                                bundle.putString("syoukai_no", syoukaiNo)
                                bundle.putString("user_info", userInfo)
                                bundle.putString("staff_hyouka_memo", staffHyoukaMemo)
                                bundle.putString("kyujin_no", kyujinNo)
                                bundle.putString("eda_ban", edaBan)
                                reviewTuhoFragment.arguments = bundle
                                val ft = requireActivity().supportFragmentManager.beginTransaction()
                                // The arguments are enter, exit, popEnter and popExit in that
                                // order. Only the entering fragment uses in_right; every other
                                // transition uses out_right.
                                ft.setCustomAnimations(
                                    R.anim.in_right,
                                    R.anim.out_right,
                                    R.anim.out_right,
                                    R.anim.out_right
                                )
                                // add keeps this fragment's view alive under the new one. Popping
                                // back therefore does not rerun onViewCreated, and the list is not
                                // fetched again.
                                ft.add(R.id.container, reviewTuhoFragment)
                                ft.addToBackStack(null)
                                ft.commit()
                            }
                            
                            //title
                            val data = resJson.getJSONObject("data")
                            binding.tvVeryGoodValue.text = data.getString("yoi_count")
                            binding.tvGoodValue.text = data.getString("hutu_count")
                            binding.tvBadValue.text = data.getString("warui_count")
                        }
                    }
                    // Status 410 shows nothing; the progress bar has already been hidden above.
                    410 -> {}
                    else -> {
                        showDialog("データ取得エラー", "しばらくたってからお試しください。").create().show()
                    }
                }
                
            } catch (e: JSONException) {
                showDialog("データ取得エラー", "しばらくたってからお試しください。").create().show()
                e.printStackTrace()
            }
        }
        // tok_cd is null when this fragment has no arguments, and it is passed on as is.
        task.setSyugyoReviewList(arguments?.getString("tok_cd"))
        task.execute()
    }
    
    
}
