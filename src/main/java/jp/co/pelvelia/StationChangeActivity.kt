/*
 * Hosts StationChangeFragment, which edits the nearest station, and reacts when the fragment
 * reports a change. The first change, judged by the stored AreaStationChangeFlg, asks whether to
 * update the work area as well. It then opens EmploymentAreaChangeActivity with the branch and
 * station names or just closes. Later changes only show a completion dialog.
 */
package jp.co.pelvelia

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Window
import jp.co.pelvelia.databinding.ActivityRegisterUserDataBinding
import jp.co.pelvelia.fragment.register.userdata.StationChangeFragment

class StationChangeActivity : BaseActivity(),
    StationChangeFragment.OnStationChangeClickListener {
    private var brName: String = ""
    private lateinit var binding: ActivityRegisterUserDataBinding
    private var stationName:String = ""

    enum class BundleKeys(val key: String) {
        BR_NAME("brName"),
        STATION_NAME("stationName"),
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityRegisterUserDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry extras; without them this assertion throws.
        val extras = intent.extras!!

        // The branch name is read with EmploymentAreaChangeActivity's key, so callers have to put
        // it under that key rather than this class's BundleKeys.
        brName = extras.getString(EmploymentAreaChangeActivity.BundleKeys.BR_NAME.key, "")
        stationName = extras.getString(BundleKeys.STATION_NAME.key, "")


        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.fragmentContainer.id, StationChangeFragment.newInstance(stationName))
            .commit()
    }

    override fun onStationChanged() {
        val preferences = getSharedPreferences("pref_date", MODE_PRIVATE);
        // The old value is read before "1" is written, so only the first change after the flag is
        // cleared sees "0" and gets the area prompt. For example, a stored "0" shows the prompt
        // and then becomes "1"; the next change takes the else branch.
        val areaStationChangeFlg = preferences.getString("AreaStationChangeFlg", "0")
        val editor = preferences.edit()
        editor.putString("AreaStationChangeFlg", "1")
        editor.apply()
        val activity = this
        if ("0" == areaStationChangeFlg) {
            val items = arrayOf("エリアも変更する", "あとで行う")
            showDialogItem("", "最寄駅が変更されました。働きたいエリアも変更しますか。")
                .setCancelable(false)
                .setItems(items, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The choice is matched by comparing label text, so each label here must
                        // stay identical to the entries in items.
                        if ("エリアも変更する" == items[which]) {
                            val intent =
                                Intent(activity, EmploymentAreaChangeActivity::class.java)
                            intent.putExtra(EmploymentAreaChangeActivity.BundleKeys.BR_NAME.key, brName)
                            intent.putExtra(EmploymentAreaChangeActivity.BundleKeys.STATION_NAME.key, stationName)
                            activity.startActivity(intent)
                            activity.finish()
                        } else if ("あとで行う" == items[which]) {
                            activity.finish()
                        }
                    }

                }).show()
        } else {
            // Building the dialog on the UI thread lets it show no matter which thread the
            // fragment calls onStationChanged from.
            activity.runOnUiThread {
                activity.showDialog("完了", "最寄駅の変更が完了しました")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ -> activity.finish() }
                    .create().show()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        supportFragmentManager.popBackStack()
    }
}
