/*
 * Lets the user choose a new work area from a server-supplied list and submit the change. onCreate
 * reads the current area and station names from the launching intent, wires the spinner and
 * button, then calls fetchAreaList, which fills the spinner with a placeholder at index 0 followed
 * by the fetched areas. A button click with a real area selected calls updateEmploymentArea, which
 * posts the stored staff credentials plus the old and new area. On success it saves the new area
 * locally and calls handleUpdateSuccess, which only on the first change offers to continue to the
 * station change screen.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import jp.co.pelvelia.api.WelpStaffApiClient
import jp.co.pelvelia.databinding.ActivityChangeEmploymentAreaBinding
import jp.co.pelvelia.entity.register.userdata.EmploymentArea
import jp.co.pelvelia.fragment.register.userdata.TransitionedConfirmViewCheckable
import jp.co.pelvelia.task.response.additionalinfo.AreaList
import kotlinx.coroutines.launch
import java.util.HashMap

class EmploymentAreaChangeActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeEmploymentAreaBinding
    /**
     * Filled asynchronously by fetchAreaList; after loading it holds the placeholder entry at
     * index 0 ahead of the server's areas.
     */
    private var mAreaList: AreaList? = null
    /**
     * Current area name from the launching intent, sent as old_area_name and passed on to
     * StationChangeActivity.
     */
    private var brName: String = ""
    private var stationName: String = ""

    interface OnNextButtonClickListener : TransitionedConfirmViewCheckable {
        fun onBackToConfirmClicked(employmentArea: jp.co.pelvelia.entity.register.userdata.EmploymentArea)
        fun onNextButtonClicked(employmentArea: jp.co.pelvelia.entity.register.userdata.EmploymentArea)
    }

    /**
     * Extra keys read in onCreate; handleUpdateSuccess passes the same strings as literals to
     * StationChangeActivity.
     */
    enum class BundleKeys(val key: String) {
        BR_NAME("brName"),
        STATION_NAME("stationName")
    }

    enum class ParcelableKeys(private val key: String) {
        EMPLOYMENT_AREA("EmploymentArea")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityChangeEmploymentAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the activity was started with no extras at all; a missing single key just
        // yields an empty string.
        val bundle = intent.extras!!
        brName = bundle.getString(BundleKeys.BR_NAME.key, "") ?: ""
        stationName = bundle.getString(BundleKeys.STATION_NAME.key, "") ?: ""

        binding.header.txtHeader.text = "エリア変更"
        binding.header.back.setOnClickListener { finish() }

        // Enabled before the list loads. The click handler still checks for position 0 (or no
        // selection) and shows a dialog instead of updating.
        binding.btnChangeArea.isEnabled = true

        binding.areaSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Index 0 is the placeholder, so choosing it disables the button and any real area
                // enables it.
                binding.btnChangeArea.isEnabled = (position != 0)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.btnChangeArea.setOnClickListener {
            // Also catches -1, the spinner's position when it has no adapter or no items, for
            // example when the click comes before loading finishes or after loading failed.
            if (binding.areaSelect.selectedItemPosition <= 0) {
                showDialog("選択エラー", "働きたいエリアを選択してください。").create().show()
            } else {
                // The cast holds because the adapter is built from data_list, whose items are
                // AreaList.Area.
                val selectedArea = binding.areaSelect.selectedItem as AreaList.Area
                updateEmploymentArea(selectedArea)
            }
        }

        fetchAreaList()
    }

    private fun fetchAreaList() {
        // When offline, no request is made and the spinner stays empty, so later clicks only show
        // the selection dialog.
        if (!WelpStaffApiClient.isNetworkConnected(this)) {
            showNetworkErrorDialog()
            return
        }

        // lifecycleScope cancels the request if the activity is destroyed before it completes.
        lifecycleScope.launch {
            try {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()

                mAreaList = WelpStaffApiClient.getAreaList()

                // Placeholder entry shown at the top of the spinner
                val defaultArea = AreaList.Area().apply {
                    br_cd = "0"
                    br_name = "エリアを選択してください"
                }
                // If the response has no data_list, the safe call skips the insertion and the
                // adapter receives null.
                mAreaList?.data_list?.add(0, defaultArea)

                val adapter = jp.co.pelvelia.adapter.EmploymentAreaSimpleAdapter(
                    applicationContext,
                    mAreaList?.data_list
                )
                binding.areaSelect.adapter = adapter

            } catch (e: Exception) {
                e.printStackTrace()
                // Covers network, parsing and adapter errors alike; the previous spinner contents,
                // if any, are left in place.
                showErrorDialog("データ取得エラー", "働きたいエリアの取得に失敗しました。\nしばらくたってからお試しください。")
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun updateEmploymentArea(selectedArea: AreaList.Area) {
        if (!WelpStaffApiClient.isNetworkConnected(this)) {
            showNetworkErrorDialog()
            return
        }

        // Shown before launching, and hidden by the finally block on every outcome.
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.bringToFront()

        lifecycleScope.launch {
            try {
                // Credentials come from the same "pref_date" store used throughout this screen;
                // missing values are sent as empty strings.
                val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
                val areaMap = HashMap<String, String>().apply {
                    put("staff_cd", pref.getString("staff_cd", "") ?: "")
                    put("password", pref.getString("password", "") ?: "")
                    put("br_cd", selectedArea.br_cd ?: "")
                    put("new_area_name", selectedArea.br_name ?: "")
                    put("old_area_name", brName)
                }

                val response = WelpStaffApiClient.updateArea(areaMap)
                // Only status "100" counts as success. Any other status leaves the stored area
                // unchanged and shows a failure dialog.
                if (response.status == "100") {
                    val editor = pref.edit()
                    editor.putString("br_cd", selectedArea.br_cd)
                    editor.putString("br_name", selectedArea.br_name)
                    editor.apply()

                    handleUpdateSuccess()
                } else {
                    showErrorDialog("エラー", "エリアの変更に失敗しました。\nしばらくたってからお試しください。")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorDialog("通信エラー", "エリアの変更に失敗しました。\n通信環境をご確認ください。")
            } finally {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun handleUpdateSuccess() {
        val pref = getSharedPreferences("pref_date", MODE_PRIVATE)
        // The old flag is read before it is overwritten. Example: on the first change, with the
        // key absent so the default is "0", the station prompt appears; any later change finds "1"
        // and shows the plain completion dialog.
        val areaFlg = pref.getString("AreaStationChangeFlg", "0")
        val editor = pref.edit()
        editor.putString("AreaStationChangeFlg", "1")
        editor.apply()

        if ("0" == areaFlg) {
            val items = arrayOf<CharSequence>("最寄り駅も変更する", "あとで行う")
            showDialogItem("", "働きたいエリアが変更されました。最寄り駅も変更しますか。")
                .setCancelable(false)
                .setItems(items) { _, which ->
                    val item = items[which]
                    // Branches match on the label text, so they must stay identical to the strings
                    // in items.
                    when (item) {
                        "最寄り駅も変更する" -> {
                            val nextIntent = Intent(this, StationChangeActivity::class.java)
                            nextIntent.putExtra("brName", brName)
                            nextIntent.putExtra("stationName", stationName)
                            startActivity(nextIntent)
                            // Finishing means Back from the station screen does not return to this
                            // one.
                            finish()
                        }
                        "あとで行う" -> finish()
                    }
                }.show()
        } else {
            showDialog("完了", "エリアの変更が完了しました")
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ -> finish() }
                .create()
                .show()
        }
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
        val TAG: String = EmploymentAreaChangeActivity::class.java.name
    }
}
