/*
 * Shows the staff user's list of notices and opens a detail dialog for one notice, with both
 * fetched from WelpStaffApiClient. onViewCreated first handles a pending news code saved in the
 * "pref_date" SharedPreferences and then loads the list. onResume loads the list again. Both
 * requests build their parameters from the stored staff_cd and password, make the call on
 * Dispatchers.IO, and update the views in the view lifecycle scope.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.adapter.WhatsNewListAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.FragmentNoticeBinding
import jp.co.pelvelia.dialog.CustomDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class WhatsNewsFragment : BaseFragment() {

    private var _binding: FragmentNoticeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mAdapter: WhatsNewListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): WhatsNewsFragment = WhatsNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.jobNotText.text = "現在welpからのお知らせはありません"

        // The pending news code is read and then cleared at once, so its detail dialog opens only
        // the first time a view is created after it was stored.
        val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val newsCd = prefs.getString("news_cd", "")
        prefs.edit().putString("news_cd", "").apply()

        if (!newsCd.isNullOrEmpty()) {
            fetchWhatsNewDetail(newsCd)
        }

        // On first display onResume also runs and calls loadWhatsNew, so the list request is sent
        // twice.
        loadWhatsNew()
    }

    override fun onResume() {
        super.onResume()
        loadWhatsNew()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds a new map on each call, so fetchWhatsNewDetail can add news_no without changing the
     * parameters of other requests; a missing key becomes an empty string.
     */
    private fun getAuthParams(): HashMap<String, String> {
        val prefs = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val map = HashMap<String, String>()
        map["staff_cd"] = prefs.getString("staff_cd", "") as String
        map["password"] = prefs.getString("password", "") as String
        return map
    }

    private fun loadWhatsNew() {
        binding.progressBar.visibility = View.VISIBLE

        // The coroutine is cancelled when the view is destroyed, so the binding reads after
        // withContext happen only while the view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val params = getAuthParams()
                val result = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getWhatsNew(params)
                }

                binding.progressBar.visibility = View.GONE

                val json = JSONObject(result)
                // Status 100 counts as success. Any other status, a null data_list or an empty
                // data_list shows the "no notices" text rather than an error dialog.
                if (json.getInt("status") == 100) {
                    if (!json.isNull("data_list")) {
                        val dataList = json.getJSONArray("data_list")
                        if (dataList.length() == 0) {
                            binding.listview.visibility = View.GONE
                            binding.jobNotText.visibility = View.VISIBLE
                        } else {
                            binding.listview.visibility = View.VISIBLE
                            binding.jobNotText.visibility = View.GONE

                            // A new adapter is built on every load. The click listener captures
                            // this same dataList, so a clicked position matches the array being
                            // shown.
                            mAdapter = WhatsNewListAdapter(requireActivity().applicationContext, dataList)
                            binding.listview.adapter = mAdapter

                            binding.listview.setOnItemClickListener { _, _, position, _ ->
                                try {
                                    val obj = dataList.getJSONObject(position)
                                    // If the item has no news_no, the exception is only logged and
                                    // no dialog opens.
                                    fetchWhatsNewDetail(obj.getString("news_no"))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        binding.listview.visibility = View.GONE
                        binding.jobNotText.visibility = View.VISIBLE
                    }
                } else {
                    binding.listview.visibility = View.GONE
                    binding.jobNotText.visibility = View.VISIBLE
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Network failures and JSON errors end up here, such as a body that is not JSON or
                // has no "status".
                binding.progressBar.visibility = View.GONE
                val dialog = showDialog(
                    "データ取得エラー",
                    "ウェルプからのお知らせの取得に失敗しました。\nしばらくたってからお試しください。"
                )
                dialog.create().show()
                e.printStackTrace()
            }
        }
    }

    private fun fetchWhatsNewDetail(newsNo: String) {
        binding.progressBar.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val params = getAuthParams()
                params["news_no"] = newsNo

                val result = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getWhatsNewDetail(params)
                }

                binding.progressBar.visibility = View.GONE

                val json = JSONObject(result)
                // Unlike the list, a status other than 100 here shows an error dialog.
                if (json.getInt("status") == 100) {
                    val dataObj = json.getJSONObject("data")
                    // Title and memo come from the "data" object. If either key is missing, a
                    // JSONException is thrown and handled by the generic catch below.
                    val dialog = CustomDialog(
                        activity,
                        dataObj.getString("news_title"),
                        "",
                        dataObj.getString("news_memo"),
                        false
                    )
                    // Lets the user close the detail by tapping outside it.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                } else {
                    val dialog = showDialog(
                        "ウェルプからのお知らせ詳細取得エラー",
                        "ウェルプからのお知らせ詳細の取得に失敗しました。\nしばらくたってからお試しください。"
                    )
                    dialog.create().show()
                }
            } catch (e: CancellationException) {
                // Rethrown for the same reason as in loadWhatsNew, so a cancelled request shows no
                // dialog.
                throw e
            } catch (e: Exception) {
                binding.progressBar.visibility = View.GONE
                val dialog = showDialog(
                    "データ取得エラー",
                    "ウェルプからのお知らせ詳細の取得に失敗しました。\nしばらくたってからお試しください。"
                )
                dialog.create().show()
                e.printStackTrace()
            }
        }
    }
}
