/*
 * Runs a multi-step staff registration flow by swapping fragments in a single container and
 * collecting each step's input into one RegisterDataContainer. onCreate reads the stored
 * register_status preference to pick the first screen or hand off to another activity. Each step's
 * callback stores its data and commits the next fragment. Once any path reaches the confirm
 * screen, a one-way flag changes how back navigation works. executeRegister posts the container;
 * on status 100 it saves the returned staff code and the password to preferences and shows the
 * success screen.
 */
package jp.co.pelvelia

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import jp.co.pelvelia.databinding.ActivityRegisterUserDataBinding
import jp.co.pelvelia.entity.register.userdata.AdditionalInfoData
import jp.co.pelvelia.entity.register.userdata.EmploymentArea
import jp.co.pelvelia.entity.register.userdata.PasswordData
import jp.co.pelvelia.entity.register.userdata.PersonalData
import jp.co.pelvelia.entity.register.userdata.RegisterDataContainer
import jp.co.pelvelia.fragment.register.userdata.BaseRegisterFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterAdditionalInfoFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterConfirmFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterEmploymentAreaFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterIDAuthenticationViewFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPasswordFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterPersonalDataFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSMSAuthenticationFragment
import jp.co.pelvelia.fragment.register.userdata.RegisterSuccessFragment
import jp.co.pelvelia.task.LoadingDialogGetJsonTask
import jp.co.pelvelia.task.response.register.RegisterResult

@AndroidEntryPoint
class RegisterActivity : AbstractBaseActivity(),
                         RegisterEmploymentAreaFragment.OnNextButtonClickListener,
                         RegisterPersonalDataFragment.OnNextButtonClickListener,
                         RegisterPasswordFragment.OnNextButtonClickListener,
                         RegisterAdditionalInfoFragment.OnNextButtonClickListener,
                         RegisterConfirmFragment.TransitClickListener,
                         RegisterSuccessFragment.OnButtonClickListener,
                         BaseRegisterFragment.BackClickCallback{

    /**
     * Keys under which onSaveInstanceState stores the container and the confirm flag, read back
     * with the same keys in onCreate.
     */
    enum class BundleKeys(val key: String,) {
        TRANSITION_CONFIRM_VIEW("TransitionConfirmView"),
        REGISTER_DATA("RegisterData")
    }

    /**
     * Edit targets chosen from the confirm screen, each paired with its button label;
     * getEditFragment maps EMAIL, ADDRESS and NONE to the confirm fragment through its else
     * branch.
     */
    enum class TransitTo(val content: String) {
        EMPLOYMENT("働くエリア修正"),
        PERSONAL_DATA("基本プロフィール修正"),
        EMAIL("メールアドレス修正"),
        PASSWORD("パスワード修正"),
        ADDRESS("住所の修正"),
        ADDITIONAL("その他情報の修正"),
        CONFIRM("上記の内容で登録"),
        NONE("");

        companion object {
            fun of(content: String): TransitTo {
                // Returns the first entry whose label equals content exactly, so any unmatched
                // string, including an empty one, resolves to NONE.
                return entries.firstOrNull() { it.content == content }?: NONE
            }
        }
    }

    /**
     * Assigned in onCreate before setContentView, and every later callback reads it to find the
     * fragment container id.
     */
    lateinit var binding: ActivityRegisterUserDataBinding
    private var mDataContainer: RegisterDataContainer? = null
    /**
     * False during the first pass through the input screens; in the code shown, only
     * transitionedConfirmView sets it, and only to true. It also survives recreation through the
     * bundle.
     */
    private var mTransitionConfirmView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        // バインド
        binding = ActivityRegisterUserDataBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // On recreation, restores both the entered data and the phase, so the confirm-phase back
        // handling still applies afterwards.
        if (savedInstanceState != null) {
            mDataContainer = savedInstanceState.getParcelable(BundleKeys.REGISTER_DATA.key)
            mTransitionConfirmView = savedInstanceState.getBoolean(BundleKeys.TRANSITION_CONFIRM_VIEW.key, false)
        }

        // Covers a fresh start and also a bundle that holds no container.
        if (mDataContainer == null) mDataContainer = RegisterDataContainer()

        val transaction = supportFragmentManager.beginTransaction()
        //登録ステータスを取得
        val sharedPreferences2 = getSharedPreferences("pref_date", MODE_PRIVATE)
        // A missing key defaults to "0", which starts a new registration; a status outside "0" to
        // "3" commits no fragment here.
        val status = sharedPreferences2.getString("register_status", "0")

        // 新規登録から
        if ("0" == status && savedInstanceState == null) {
            // Runs only when there is no saved state, because the FragmentManager restores its own
            // fragments on recreation and a second replace would stack a duplicate. The entry
            // added here makes the first screen count as one back stack entry.
            transaction
                .addToBackStack(null)
                .replace(
                    binding.fragmentContainer.id,
                    RegisterEmploymentAreaFragment.newInstance(null)
                )
                .commit()

            // 成功画面
        } else if ("1" == status && savedInstanceState == null) {
            transaction
                .addToBackStack(null)
                .replace(
                    binding.fragmentContainer.id,
                    RegisterSuccessFragment.newInstance(null)
                )
                .commit()

            // ホーム／勤務とかだと
        } else if ("2" == status) {
            // This assignment overwrites the activity's own intent property as well. Statuses "2"
            // and "3" redirect even when there is saved state.
            intent = Intent(applicationContext, TutorialActivity::class.java)
            startActivity(intent)
            // Finishing removes the registration screen from the task, so back from the next
            // activity does not return here.
            finish()

            // 本人確認が通っていないとき
        } else if ("3" == status) {
            intent = Intent(applicationContext, VerifyDocsFacadeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Saves the container as a Parcelable next to the phase flag, and onCreate restores them under
     * the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BundleKeys.REGISTER_DATA.key, mDataContainer)
        outState.putBoolean(BundleKeys.TRANSITION_CONFIRM_VIEW.key, mTransitionConfirmView)
    }

    /**
     * In either phase, pops one entry while more than one remains; the last entry is left to the
     * default back handling.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager

        if(!mTransitionConfirmView) {
            if(fm.backStackEntryCount > 1) fm.popBackStack()
            else super.onBackPressed()
        }
        else {
            if(fm.backStackEntryCount > 1) fm.popBackStack()
            else super.onBackPressed()
        }
    }

    /**
     * Fragments call this through BackClickCallback and reach one of two pop helpers, depending on
     * whether the confirm screen has been reached.
     */
    override fun onBackClicked() {
        val fm = supportFragmentManager

        if(!fm.isNull()) {
            if(!mTransitionConfirmView) {
                popBackStackOnInputPhase(fm)
            } else {
                popBackStackOnConfirmPhase(fm)
            }
        }
    }

    private fun popBackStackOnInputPhase(fm: FragmentManager) {
        fm.findFragmentById(R.id.fragment_container)

        // popBackStack is asynchronous, so the count checked below still holds the value from
        // before this pop. For example, a count of 1 finishes the activity, while 2 only pops.
        supportFragmentManager.popBackStack()
        if(fm.backStackEntryCount <= 1) {
            finish()
        }
    }

    /**
     * Confirm画面から戻るときに呼び出す
     */
    private fun popBackStackOnConfirmPhase(fm: FragmentManager) {
        // In the confirm phase the activity never finishes here; with one or no entry, the back
        // click does nothing.
        if(fm.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Confirmに戻るとき、各Fragmentのスタックを削除する
     */
    private fun clearBackStacksOnConfirmPhase() {
        val fm = supportFragmentManager

        if(!fm.isNull()) {
            // Pops all entries but one. With 4 entries, 3 pops are queued, and the caller's
            // following replace, which adds no entry, then puts the confirm screen on top of the
            // single remaining entry.
            val backfragments = supportFragmentManager.backStackEntryCount - 1
            for(i in 0 until backfragments) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Step after the employment area: the SMS screen, with a back stack entry named after the
     * employment fragment.
     */
    override fun onNextButtonClicked(data: EmploymentArea?) {
        mDataContainer!!.employmentArea = data

        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                RegisterSMSAuthenticationFragment.newInstance(data),
                RegisterSMSAuthenticationFragment.TAG
            )
            .addToBackStack(RegisterEmploymentAreaFragment.TAG)
            .commit()
    }

    /**
     * Unlike the other return-to-confirm variants, this one keeps the stack and adds an entry, so
     * back from confirm reopens the employment edit screen.
     */
    override fun onBackToConfirmClicked(data: EmploymentArea?) {
        mDataContainer!!.employmentArea = data
        transitionedConfirmView()

        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                binding.fragmentContainer.id,
                RegisterConfirmFragment.newInstance(mDataContainer),
                RegisterConfirmFragment.TAG
            )
            .commit()
    }

    override fun onNextButtonClicked(data: PersonalData?) {
        mDataContainer!!.personalData = data

        // SMS認証後は、PersonalData画面のnullで判定
        if (data!!.givenName == null) {
            val registerIDAuthenticationViewFragment = RegisterIDAuthenticationViewFragment.newInstance(
                data.phoneNumber.toString())
            val bundle = Bundle()
            bundle.putString("CALLER_TAG", RegisterSMSAuthenticationFragment.TAG)
            registerIDAuthenticationViewFragment.arguments = bundle

            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    registerIDAuthenticationViewFragment,
                    RegisterIDAuthenticationViewFragment.TAG
                )
                .addToBackStack(RegisterSMSAuthenticationFragment.TAG)
                .commit()
        } else {
            // Passes the password stored so far, so returning to this step shows what was already
            // entered.
            val registerPasswordFragment = RegisterPasswordFragment.newInstance(mDataContainer!!.passwordData)
            val bundle = Bundle()
            bundle.putString("CALLER_TAG", RegisterPersonalDataFragment.TAG)
            registerPasswordFragment.arguments = bundle

            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    registerPasswordFragment,
                    RegisterPasswordFragment.TAG
                )
                .addToBackStack(RegisterPersonalDataFragment.TAG)
                .commit()
        }
    }

    override fun onBackToConfirmClicked(data: PersonalData?) {
        mDataContainer!!.personalData = data
        transitionedConfirmView()
        /*
         * Confirm画面へ戻るときに、過去のバックスタックを
         * 消去するメソッド
         */
        clearBackStacksOnConfirmPhase()

        // Commits without a back stack entry, so the confirm screen replaces the current screen
        // above the single entry left by clearBackStacksOnConfirmPhase.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                RegisterConfirmFragment.newInstance(mDataContainer),
                RegisterConfirmFragment.TAG
            )
            .commit()
    }

    override fun onNextButtonClicked(data: PasswordData?) {
        mDataContainer!!.passwordData = data

        val registerAdditionalInfoFragment = RegisterAdditionalInfoFragment.newInstance(mDataContainer!!.additionalInfoData)
        val bundle = Bundle()
        bundle.putString("CALLER_TAG", RegisterPasswordFragment.TAG)
        registerAdditionalInfoFragment.arguments = bundle

        // The transaction calls addToBackStack twice, but one commit makes one entry, and the
        // later name, RegisterPasswordFragment.TAG, is the one kept.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                binding.fragmentContainer.id,
                registerAdditionalInfoFragment,
                RegisterAdditionalInfoFragment.TAG
            )
            .addToBackStack(RegisterPasswordFragment.TAG)
            .commit()
    }

    override fun onBackToConfirmClicked(data: PasswordData?) {
        mDataContainer!!.passwordData = data
        transitionedConfirmView()
        clearBackStacksOnConfirmPhase()

        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                RegisterConfirmFragment.newInstance(mDataContainer),
                RegisterConfirmFragment.TAG
            )
            .commit()
    }

    override fun onNextButtonClicked(data: AdditionalInfoData?) {
        mDataContainer!!.additionalInfoData = data
        transitionedConfirmView()

        val registerConfirmFragment = RegisterConfirmFragment.newInstance(mDataContainer)
        // After the last input step, every entry is popped synchronously, so the confirm screen
        // below becomes the only entry (count 1). The removing flag is raised only while these
        // pops run.
        val backStackCount = supportFragmentManager.backStackEntryCount

        if(backStackCount > 0) {
            BaseRegisterFragment.removing = true
            for(i in 0 until backStackCount) {
                supportFragmentManager.popBackStackImmediate()
            }

            BaseRegisterFragment.removing = false
        }

        // commitAllowingStateLoss commits even after state is saved, at the risk of the
        // transaction being missing after a restore.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(
                binding.fragmentContainer.id,
                registerConfirmFragment,
                RegisterConfirmFragment.TAG
            )
            .commitAllowingStateLoss()
    }

    override fun onBackToConfirmClicked(data: AdditionalInfoData?) {
        mDataContainer!!.additionalInfoData = data
        transitionedConfirmView()
        clearBackStacksOnConfirmPhase()

        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                RegisterConfirmFragment.newInstance(mDataContainer),
                RegisterConfirmFragment.TAG
            )
            .commit()
    }

    /**
     * Lets fragments find out whether they were opened from the confirm screen.
     */
    override fun isTransitionedConfirmView(): Boolean {
        return mTransitionConfirmView
    }

    override fun onEditClick(transitTo: TransitTo?) {
        transitionedConfirmView()
        // A null transitTo throws here. The edit screen is added with a back stack entry above
        // confirm.
        val editFragment = getEditFragment(transitTo!!)

        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(
                binding.fragmentContainer.id,
                editFragment,
                editFragment.tag
            )
            .commit()
    }

    private fun transitionedConfirmView() {
        mTransitionConfirmView = true
    }

    /**
     * Each edit screen is created with the data stored so far for its step. CONFIRM, EMAIL,
     * ADDRESS and NONE all return a new confirm fragment.
     */
    private fun getEditFragment(transitTo: TransitTo): Fragment {
        return when(transitTo) {
            TransitTo.EMPLOYMENT -> RegisterEmploymentAreaFragment.newInstance(mDataContainer!!.employmentArea)
            TransitTo.PERSONAL_DATA -> RegisterPersonalDataFragment.newInstance(mDataContainer!!.personalData)
            TransitTo.PASSWORD -> RegisterPasswordFragment.newInstance(mDataContainer!!.passwordData)
            TransitTo.ADDITIONAL -> RegisterAdditionalInfoFragment.newInstance(mDataContainer!!.additionalInfoData)
            TransitTo.CONFIRM -> RegisterConfirmFragment.newInstance(mDataContainer)
            else -> RegisterConfirmFragment.newInstance(mDataContainer)
        }
    }

    override fun onConfirmClick(container: RegisterDataContainer?) {
        // The confirm screen's container replaces the stored one before registration reads it.
        mDataContainer = container
        executeRegister()
    }

    /**
     * 最終的にデータを集める
     * Confirmすると新規登録をする。
     */
    private fun executeRegister() {
        // The spinner is hidden at the start of the callback, whatever the outcome.
        binding.progressBarAct.visibility = View.VISIBLE
        val task = LoadingDialogGetJsonTask(
            this,
            this,
            "スタッフ新規登録エラー",
           "スタッフの新規登録に失敗しました。\nしばらくたってからお試しください。",
            object : LoadingDialogGetJsonTask.LoadingDialogGetJsonTaskCallback() {
                // Gson returns null for a null result, and assigning that to the non-null
                // RegisterResult throws, so both null and malformed responses end in the catch
                // branch.
                override fun callback(result: String?) {
                    binding.progressBarAct.visibility = View.GONE
                    transitionedConfirmView()
                    try {
                        //APIからのレスポンスを取得し、statusを確認
                        val gson = Gson()
                        val registerResult: RegisterResult = gson.fromJson(result, RegisterResult::class.java)

                        // Only status 100 counts as success; any other status shows the error
                        // dialog.
                        if (100 == registerResult.status) {
                            // 問題なければ次へ
                            val message_list: Map<String, String> = registerResult.message_list!!

                            // スタッフコード
                            val staff_cd = message_list["staff_cd"].toString()
                            // Falls back to an empty string if any link in the password chain is
                            // null.
                            val password: String = mDataContainer?.passwordData?.password?.password ?: ""

                            // スタッフコードとパスワードをpreferencesに登録
                            val sharedPreferences = getSharedPreferences("pref_date", MODE_PRIVATE)
                            val editor = sharedPreferences.edit()
                            editor.putString("staff_cd", staff_cd)
                            editor.putString("password", password)
                            // apply writes asynchronously, and the success screen is shown without
                            // waiting for it.
                            editor.apply()

                            // Clears the whole back stack first unless state is already saved. The
                            // success screen is added without a back stack entry, so back from it
                            // leaves the activity once the stack is clear.
                            val backStackCount = supportFragmentManager.backStackEntryCount
                            if(backStackCount > 0 && !supportFragmentManager.isStateSaved) {
                                for(i in 0 until backStackCount) {
                                    supportFragmentManager.popBackStackImmediate()
                                }
                            }

                            supportFragmentManager.beginTransaction()
                                .replace(
                                    binding.fragmentContainer.id,
                                    RegisterSuccessFragment.newInstance(staff_cd),
                                    RegisterSuccessFragment.TAG
                                )
                                .commitAllowingStateLoss()

                        } else {
                            /*
                             * エラー出力して終了
                             * dialog
                             */
                            showErrorDialog()
                            // Re-enables the register button on the confirm screen, if it is still
                            // attached, so the user can retry; the cast assumes this tag only ever
                            // holds a RegisterConfirmFragment.
                            supportFragmentManager.findFragmentByTag(RegisterConfirmFragment.TAG)?.let {
                                (it as RegisterConfirmFragment).setRegisterButtonEnable(true)
                            }
                        }
                    } catch (e: Exception) {
                        /*
                         * エラー出力して終了
                         * dialog
                         */
                        e.printStackTrace()
                        showErrorDialog()
                        supportFragmentManager.findFragmentByTag(RegisterConfirmFragment.TAG)?.let {
                            (it as RegisterConfirmFragment).setRegisterButtonEnable(true)
                        }
                    }
                }
            }
        )
        // The container must be handed to the task before execute starts the request.
        task.prepareStaffRegister(this, mDataContainer!!)
        task.execute()
    }

    // IDを開くをクリック
    override fun onIDOpenButtonClick() {
        // Opens the next activity without finishing, so back returns to this screen.
        startActivity(Intent(this@RegisterActivity, VerifyBankDocsActivity::class.java))
    }

    /**
     * Returns false for every key without calling the superclass, so this override consumes no key
     * event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
