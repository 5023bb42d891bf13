/*
 * Lets a staff user choose a new occupation from a server-supplied list and submit it. onCreate
 * reads the current job code from the intent extras, wires the back button and the spinner
 * listener, then loads the list. setupSpinner adds a placeholder at the top and preselects the
 * current code. updateJob sends stored credentials with the chosen code, and closes the activity
 * once the user confirms the success dialog. Both requests run on the IO dispatcher inside
 * lifecycleScope and show the progress bar while they run.
 */
package jp.co.pelvelia

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import jp.co.pelvelia.adapter.SyokugyoSimpleAdapter
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityChangeJobBinding
import jp.co.pelvelia.task.response.additionalinfo.SyokugyoList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JobChangeActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeJobBinding

    private var mAwesomeValidation: AwesomeValidation? = null
    private var mSyokugyoList: SyokugyoList? = null

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

    enum class BundleKeys(val key: String) {
        JOB_CODE("jobCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        // A missing bundle or key gives an empty string, so setupSpinner preselects nothing and
        // the spinner stays on its default first item.
        val currentJobCode: String = extras?.getString(BundleKeys.JOB_CODE.key, "") ?: ""

        binding.header.txtHeader.text = "職業変更"

        binding.jobSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Position 0 is always the placeholder added by setupSpinner, so submit is enabled
                // only for a real occupation.
                binding.submit.isEnabled = pos != 0
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.header.back.setOnClickListener { finish() }

        fetchSyokugyoList(currentJobCode)

        binding.submit.setOnClickListener {
            // The cast relies on the adapter holding Syokugyo items; a null code is sent as an
            // empty string.
            val selected = binding.jobSelect.selectedItem as SyokugyoList.Syokugyo
            updateJob(selected.syokugyo_cd ?: "")
        }
    }

    /** 職業一覧取得 */
    private fun fetchSyokugyoList(currentJobCode: String) {
        // Without a connection no request is made and the spinner is left without an adapter.
        if(!WelpStaffApiClient.isNetworkConnected(this)) {
            showNetworkErrorDialog()
            return
        }

        binding.progressBar.visibility = View.VISIBLE

        lifecycleScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    WelpStaffApiClient.getStaffJobList()
                }
                mSyokugyoList = list
                // This runs back on the main thread after withContext returns, so the spinner can
                // be touched safely.
                setupSpinner(list, currentJobCode)
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("データ取得エラー", "データの取得に失敗しました。\nしばらくたってからお試しください。")
            } finally {
                // The finally block hides the bar whether the request succeeded or threw.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /** 職業更新処理 */
    private fun updateJob(newJobCode: String) {
        if (!WelpStaffApiClient.isNetworkConnected(this)) {
            showNetworkErrorDialog()
            return
        }

        binding.progressBar.visibility = View.VISIBLE
        // bringToFront keeps the bar drawn above the other views.
        binding.progressBar.bringToFront()

        // Missing staff_cd or password values are sent as empty strings.
        val staff = getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val params = HashMap<String, String>().apply {
                        put("staff_cd", staff.getString("staff_cd", "") ?: "")
                        put("password", staff.getString("password", "") ?: "")
                        put("syokugyo_cd", newJobCode)
                    }
                    WelpStaffApiClient.updateJob(params)
                }
                // Any status other than "100" counts as failure; return@launch still runs the
                // finally block.
                if (response.status != "100") {
                    showErrorDialog("更新エラー", "更新に失敗しました。")
                    return@launch
                }

                // The dialog is not cancelable, so pressing OK is the only way to dismiss it, and
                // that finishes the activity.
                showDialog("完了", "職業の変更が完了しました")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ -> finish() }
                    .create().show()

            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("更新エラー", "更新に失敗しました。")
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /** スピナー初期化 */
    private fun setupSpinner(list: SyokugyoList, currentJobCode: String) {
        val spinner = binding.jobSelect
        // A null data_list becomes a new empty list, so the spinner then offers only the
        // placeholder.
        val data_list = list.data_list ?: arrayListOf()

        // The placeholder shifts every real entry down one place; for example, server entries [A,
        // B] become [placeholder, A, B].
        data_list.add(0, SyokugyoList.Syokugyo().apply {
            syokugyo_cd = "0"
            syokugyo_name = "選択してください"
        })

        val adapter = SyokugyoSimpleAdapter(this, data_list)
        spinner.adapter = adapter

        for ((position, item) in data_list.withIndex()) {
            // The first matching code wins. If the current code equals B's, position 2 is selected
            // and the listener enables submit.
            if (TextUtils.equals(item.syokugyo_cd, currentJobCode)) {
                spinner.setSelection(position)
                break
            }
        }
    }

    /** バリデーション */
    private fun addValidation() {
        // The rule passes only when the selected position is not 0, the placeholder.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT).apply {
            setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

            addValidation(
                this@JobChangeActivity,
                binding.jobSelect.id,
                {
                    binding.jobSelect.selectedItemPosition.toString() != "0"
                },
                {},
                {},
                R.string.txt_err_spinner_job
            )
        }
    }
}
