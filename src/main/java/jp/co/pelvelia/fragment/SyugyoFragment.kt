/*
 * Lists the user's employment confirmations from the server and opens SyogyoDetailFragment for the
 * chosen entry. When the view is created, it sets the toolbar icons of the host MainActivity and
 * consumes any introduction number stored in the pref_date preferences to jump straight to the
 * detail screen. It then loads the list through getJobPlanList, whose callback either fills a
 * SyugyoListAdapter or shows an empty-state text. setUserVisibleHint reloads the list each time
 * the fragment becomes visible.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import jp.co.pelvelia.BaseActivity
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.SyugyoListAdapter
import jp.co.pelvelia.databinding.FragmentSyugyoBinding
import jp.co.pelvelia.task.GetJsonTask
import jp.co.pelvelia.task.TaskCallback
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SyugyoFragment : BaseFragment() {
    private var _binding: FragmentSyugyoBinding? = null

    private val binding get() = _binding!!
    private var syugyoListArray: JSONArray? = null
    private var mAdapter : SyugyoListAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSyugyoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = (requireActivity() as MainActivity).binding

        //toolbar設定
        binding.notice.visibility = View.VISIBLE
        binding.help.visibility = View.VISIBLE
        binding.view.visibility = View.GONE
        binding.back.visibility = View.GONE

        // The number is read and then cleared at once, so it redirects only once. For example, a
        // stored 123 opens the detail for 123 and leaves an empty string for the next visit.
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val syoukaiNo = pref.getString("syoukai_no", "")
        val editor = pref.edit()
        editor.putString("syoukai_no", "")
        editor.apply()
        //紹介Noがある場合は就業詳細画面へ飛ばす。
        if (syoukaiNo != "") {
            // The detail screen replaces the container and goes on the back stack so that Back
            // returns here. The list is still requested below.
            val fragment = SyogyoDetailFragment.newInstance(syoukaiNo)
            val trans = requireActivity().supportFragmentManager.beginTransaction()
            trans.addToBackStack(null)
            trans.replace(R.id.container, fragment)
            trans.commit()

            // お知らせエリアを非表示にする。
            binding.alertArea.visibility = View.GONE

        }
        //就業確認取得API
       getJobPlanList()
    }

    private fun getJobPlanList() {
        val binding = (requireActivity() as MainActivity).binding
        //ProgressBar表示
        binding.mainProgressBar.visibility = View.VISIBLE

        // 就業確認取得API実行
        val task = GetJsonTask(requireActivity() as BaseActivity,
            requireContext(), TaskCallback { result ->
                binding.mainProgressBar.visibility = View.GONE
                // The progress bar was already hidden above, whatever the outcome. Only
                // JSONException is caught here.
                try {
                    val resultJson = JSONObject(result)
                    val status = resultJson.getInt("status")

                    if (status == 100) {
                        // The array is stored before the view check. If the view was destroyed
                        // while the request ran, the data is kept but nothing is drawn.
                        syugyoListArray = resultJson.getJSONArray("data_list")
                        if (_binding == null) return@TaskCallback

                        // 就業確認ない場合
                        if (syugyoListArray != null && syugyoListArray!!.length() == 0) {
                            this@SyugyoFragment.binding.listview.visibility = View.GONE
                            this@SyugyoFragment.binding.jobNotText.visibility = View.VISIBLE
                        } else { // 就業確認ある場合
                            this@SyugyoFragment.binding.listview.visibility = View.VISIBLE
                            this@SyugyoFragment.binding.jobNotText.visibility = View.GONE
                            // The adapter receives the application context and an empty lambda.
                            // Each reload installs a new adapter and a new click listener.
                            mAdapter = SyugyoListAdapter(Objects.requireNonNull(requireActivity()).getApplicationContext(), syugyoListArray!!, {})
                            this@SyugyoFragment.binding.listview.setAdapter(mAdapter)
                            // The clicked row's syoukai_no TextView supplies the introduction
                            // number, so the detail opened is the one whose number is shown in
                            // that row.
                            this@SyugyoFragment.binding.listview.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                                // titleバーに文言を設定しない。
                                binding.mainToolbarTitle.text = ""
                                // 紹介Noを設定する。
                                val tv = view.findViewById<TextView>(R.id.syoukai_no)
                                // 就業詳細画面へ遷移する。
                                val fragment = SyogyoDetailFragment.newInstance(tv.getText().toString())

                                val trans = requireActivity().supportFragmentManager.beginTransaction()
                                trans.addToBackStack(null)
                                trans.replace(R.id.container, fragment)
                                trans.commit()

                                // お知らせエリアを非表示にする。
                                binding.alertArea.visibility = View.GONE
                            })
                        }
                    } else if (status == 410) {
                        // Status 410 is only logged. No list, empty-state text or dialog is
                        // updated.
                        Log.d("Welp-staff", "モバイル退避されています")
                    } else {
                        // Any other status, for example 200, shows this error dialog.
                        showDialog("就業確認一覧取得エラー", "就業確認一覧の取得に失敗しました。\nしばらくたってからお試しください。")
                            .create()
                            .show()
                    }
                } catch (e: JSONException) {
                    showDialog("データ取得エラー", "就業確認一覧の取得に失敗しました。\nしばらくたってからお試しください。")
                        .create()
                        .show()
                    e.printStackTrace()
                }
            })
        task.setEmployment()
        task.execute()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads the list each time the fragment is shown. The context check skips the call while
        // the fragment is detached, when requireActivity would throw.
        if (isVisibleToUser) {
            if (context != null) {
                //就業確認取得API
                getJobPlanList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): SyugyoFragment {
            return SyugyoFragment()
        }
    }
}
