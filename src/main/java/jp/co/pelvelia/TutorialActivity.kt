/*
 * Shows tutorial pages in a pager, with an indicator tied to it, and acts on callbacks from the
 * tutorial fragments. One callback moves to the next page. The other runs GetJsonTask and parses
 * its JSON result in a callback to choose the next screen. Status 100 routes by photo_ck. Status
 * 310 or 510 shows an unavailable message. Any other status, or JSON that fails to parse, clears
 * the stored staff_cd and asks the user to log in again.
 */
package jp.co.pelvelia

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.FragmentPagerAdapter
import jp.co.pelvelia.adapter.TutorialPagerAdapter
import jp.co.pelvelia.databinding.ActivityTutorialBinding
import jp.co.pelvelia.fragment.TutorialFragment
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONException
import org.json.JSONObject

@Deprecated("チュートリアル表示無くなる（チュートリアル親）")
class TutorialActivity : BaseActivity(), TutorialFragment.NextPageOnClickListener {

    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter: FragmentPagerAdapter = TutorialPagerAdapter(supportFragmentManager, this)
        binding.pager.adapter = adapter
        binding.indicator.setupWithViewPager(binding.pager, true)
    }

    override fun OnNextPageButtonClick(pageNum: Int) {
        // The calling page index plus one, scrolled smoothly; for example, from page 0 it moves to
        // page 1.
        binding.pager.setCurrentItem(pageNum + 1, true)
    }

    override fun OnIndentificationDocsButtonClick() {
        val task = GetJsonTask(this, this) { result ->
            try {
                val jsonObject = JSONObject(result)
                when (jsonObject.getInt("status")) {
                    100 -> {
                        val mDate = jsonObject.getJSONObject("data")
                        // A missing photo_ck counts as 0 and leads to MainActivity.
                        val photoCK = if (mDate.has("photo_ck")) mDate.getInt("photo_ck") else 0
                        if (photoCK == 1) {
                            val prefDate: SharedPreferences =
                                getSharedPreferences("pref_date", MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = prefDate.edit()
                            // The register status is stored as the string "3" before moving to the
                            // document submission screen.
                            editor.putString("register_status", "3")
                            editor.apply()
                            // 書類提出画面へ遷移
                            val intent = Intent(this, VerifyDocsFacadeActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }

                    310, 510 -> {
                        showDialog(
                            "エラー",
                            "ただいまアプリを使用できません。少し時間をおいて起動してください。"
                        )
                            .create().show()
                    }

                    else -> showLogoutDialog()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // A parse error takes the same logout path as an unknown status.
                showLogoutDialog()
            }
        }
        task.setStatusCheckWithCallback()
        task.execute()
    }

    private fun showLogoutDialog() {
        val prefDate: SharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefDate.edit()
        // Only staff_cd is removed; other entries in pref_date are kept.
        editor.remove("staff_cd")
        editor.apply()
        showDialog("ログインエラー", "ログインに失敗しました。\nIDとパスワードをご確認の上、再度お試しください。")
            .setPositiveButton("OK") { dialog: DialogInterface?, which: Int ->
                val intent = Intent(this, LoginActivity::class.java)
                // OK starts LoginActivity without finishing this activity. The dialog cannot be
                // cancelled, so OK is the only way out of it.
                startActivity(intent)
            }
            .setCancelable(false)
            .create().show()
    }
}
