/*
 * Shows staff notices from WelpStaffApiClient in a list and opens a notice's detail in a
 * CustomDialog. onViewCreated first takes any sequence number left in the "pref_date" preferences
 * and then loads the list, and onResume loads it again. loadNotice and fetchNoticeDetail both
 * launch on the view lifecycle scope, make the network call on Dispatchers.IO and compare the
 * reply's "status" with API_SUCCESS. Clicking a row fetches that row's detail, and a successful
 * detail fetch reloads the list, so the two methods drive each other through user actions.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.adapter.NoticeListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentNoticeBinding
import jp.co.pelvelia.dialog.CustomDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 通知履歴フラグメント
 * スタッフ向けお知らせ一覧の表示を行う
 */
class NoticeFragment : BaseFragment() {

    private var _binding: FragmentNoticeBinding? = null
    /**
     * Throws IllegalStateException when read outside the span from onCreateView to onDestroyView;
     * the coroutines read it after resuming and depend on the viewLifecycleOwner scope being
     * cancelled first.
     */
    private val binding get() = checkNotNull(_binding)

    private var mAdapter: NoticeListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初期表示テキストを変更
        binding.jobNotText.text = "現在通知履歴はありません"

        // 保存されたシーケンス番号があれば詳細を取得し、保存値はクリアする
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val seqNo = pref.getString("seq_no", "")
        // The stored value is cleared before it is used, so a pending sequence number opens its
        // detail only once, even if the view is recreated.
        pref.edit { putString("seq_no", "") }
        if (!seqNo.isNullOrEmpty()) {
            fetchNoticeDetail(seqNo)
        }

        // onResume also calls loadNotice, so on first display the list is normally requested
        // twice.
        loadNotice()
    }

    override fun onResume() {
        super.onResume()
        loadNotice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; any later read of binding throws.
        _binding = null
    }

    /** Prefsから認証情報を取得してパラメータMapを生成 */
    private fun getAuthParams(): HashMap<String, String> {
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        // Missing keys become empty strings, and these are sent unchanged.
        return hashMapOf(
            "staff_cd" to pref.getString("staff_cd", "").orEmpty(),
            "password" to pref.getString("password", "").orEmpty()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): NoticeFragment = NoticeFragment()

        /**
         * Value of the reply's "status" field that marks success; any other value takes the
         * failure branch.
         */
        private const val API_SUCCESS = 100
    }

    /**
     * スタッフへのお知らせ一覧取得
     * ProgressBarを表示してからAPIを呼び出し、データの有無で表示を切り替える
     */
    private fun loadNotice() {
        // Shown before the launch and hidden again on both the parsed path and the exception path.
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val params = getAuthParams()
                val response = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getNotice(params)
                }
                binding.progressBar.visibility = View.GONE
                val json = JSONObject(response)
                val status = json.getInt("status")
                if (status == API_SUCCESS) {
                    // A "data_list" that is absent or JSON null shows the empty-notice text
                    // instead of the list.
                    if (json.isNull("data_list")) {
                        binding.listview.visibility = View.GONE
                        binding.jobNotText.visibility = View.VISIBLE
                    } else {
                        val dataList = json.getJSONArray("data_list")
                        binding.listview.visibility = View.VISIBLE
                        binding.jobNotText.visibility = View.GONE
                        // A new adapter is built on every load, and the click listener captures
                        // this dataList, so a row index always maps into the array from the same
                        // load.
                        mAdapter = NoticeListAdapter(requireActivity().applicationContext, dataList)
                        binding.listview.adapter = mAdapter
                        binding.listview.setOnItemClickListener { _, _, index, _ ->
                            try {
                                val selected = dataList.getJSONObject(index)
                                val selectedSeqNo = selected.getString("seq_no")
                                fetchNoticeDetail(selectedSeqNo)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    binding.listview.visibility = View.GONE
                    binding.jobNotText.visibility = View.VISIBLE
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.progressBar.visibility = View.GONE
                showDialog(
                    "データ取得エラー",
                    "通知履歴の取得に失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                e.printStackTrace()
            }
        }
    }

    /**
     * スタッフへのお知らせ詳細取得
     * @param seqNo 通知履歴ID
     */
    private fun fetchNoticeDetail(seqNo: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Uses the same credentials plus seq_no, which selects the notice to fetch.
                val params = getAuthParams().apply { put("seq_no", seqNo) }
                val response = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getNoticeDetail(params)
                }
                binding.progressBar.visibility = View.GONE
                val json = JSONObject(response)
                val status = json.getInt("status")
                if (status == API_SUCCESS) {
                    val tutiTitle = json.getJSONObject("data").getString("tuuti_title")
                    val tutiUrl = json.getJSONObject("data").getString("tuuti_url")
                    val tutiMessage = json.getJSONObject("data").getString("tuuti_message")
                    val dialog = CustomDialog(activity, tutiTitle, tutiUrl, tutiMessage, false)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    // Reloads the list after each detail that is shown, which displays the
                    // progress bar again.
                    loadNotice()
                } else {
                    showDialog(
                        "通知履歴詳細取得エラー",
                        "通知履歴詳細の取得に失敗しました。\nしばらくたってからお試しください。"
                    ).create().show()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.progressBar.visibility = View.GONE
                showDialog(
                    "データ取得エラー",
                    "通知履歴詳細の取得に失敗しました。\nしばらくたってからお試しください。"
                ).create().show()
                e.printStackTrace()
            }
        }
    }
}
