/*
 * Shown after a successful withdrawal; its single button, handled by the inner MoveLoginListener,
 * opens SplashActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.co.pelvelia.databinding.ActivityUnsubscribeConfirmBinding

/**
 * 退会しました
 */
class UnsubscribeConfirmActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUnsubscribeConfirmBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnsubscribeConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val listener = MoveLoginListener()

        // ログイン画面へ遷移
        binding.moveLoginbutton.setOnClickListener(listener)
    }


    /**
     * ログイン画面へ遷移
     */
    private inner class MoveLoginListener : View.OnClickListener {

        /*
		 * (非 Javadoc)
		 *
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
        override fun onClick(v: View) {

            // If a SplashActivity is already in the task, CLEAR_TOP closes the activities above
            // it; otherwise a new instance opens over this screen, which is not finished here.
            val i = Intent(this@UnsubscribeConfirmActivity.application, SplashActivity::class.java)
            //スタックバッククリア
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(i)
        }
    }

}
