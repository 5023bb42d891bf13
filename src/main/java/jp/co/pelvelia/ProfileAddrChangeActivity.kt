/*
 * Lets the user edit a zipcode and two address lines and submit them as a profile update. onCreate
 * fills the fields from intent extras and attaches one TextWatcher that keeps the change button
 * enabled only while the zipcode and the first address line are non-empty. A focus listener fills
 * the first address line from a zipcode lookup. Pressing the button runs the AwesomeValidation
 * rules from setupValidation. Only if they pass are the three values sent through GetJsonTask,
 * with a progress bar shown until the response callback hides it and reports the result.
 */
package jp.co.pelvelia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import jp.co.pelvelia.databinding.ActivityChangeProfileAddrBinding
import jp.co.pelvelia.task.GetJsonTask
import org.json.JSONObject
import java.util.regex.Pattern

class ProfileAddrChangeActivity : BaseActivity(), TextWatcher {

    /**
     * Extra keys the starting intent uses to pre-fill the three fields.
     */
    enum class BundleKey(val key: String) {
        ZIPCODE("zipcode"),
        ADDR1("addr1"),
        ADDR2("addr2")
    }

    companion object {
        const val REQUEST_CHANGE_DATA = 1
    }

    private lateinit var binding: ActivityChangeProfileAddrBinding
    private lateinit var mAwesomeValidation: AwesomeValidation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityChangeProfileAddrBinding.inflate(layoutInflater)
        val activity = this
        setContentView(binding.root)

        binding.header.txtHeader.text = "住所変更"
        // The fields open with the current address that ProfileActivity hands on
        binding.zipcodeEdit.setText(intent.getStringExtra(BundleKey.ZIPCODE.key))
        binding.addressEdit.setText(intent.getStringExtra(BundleKey.ADDR1.key))
        binding.additionalAddressEdit.setText(intent.getStringExtra(BundleKey.ADDR2.key))
        // Set here because the setText calls above run before the watchers are attached, so
        // afterTextChanged has not yet updated the button.
        binding.btnChange.isEnabled = isNextButtonEnable()

        binding.zipcodeEdit.addTextChangedListener(this)
        binding.addressEdit.addTextChangedListener(this)
        binding.additionalAddressEdit.addTextChangedListener(this)

        binding.header.back.setOnClickListener {
            activity.finish()
        }

        setupValidation()

        // Look up the address once the zipcode field loses focus
        binding.zipcodeEdit.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (!b) {
                // An empty zipcode sends no lookup, so clearing the field and leaving it fires no
                // request.
                if (!binding.zipcodeEdit.text.isNullOrEmpty()) {
                    activity.setAddressByZipcode(activity.binding.zipcodeEdit.text.toString())
                }
            }
        }

        binding.btnChange.setOnClickListener {
            // Clears error texts left by an earlier press before the rules are checked again.
            activity.mAwesomeValidation.clear()
            if (activity.mAwesomeValidation.validate()) {

                val zipcode = activity.binding.zipcodeEdit.text.toString()
                val addr1 = activity.binding.addressEdit.text.toString()
                val addr2 = activity.binding.additionalAddressEdit.text.toString()

                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.bringToFront()
                val getJsonTask = GetJsonTask(activity, activity) { s ->
                    binding.progressBar.visibility = View.GONE
                    // An unparsable body or a missing status becomes 0. Only 100 counts as
                    // success, so a body such as {"status":200} still shows the error dialog.
                    val status = try { JSONObject(s).getInt("status") } catch (e: Exception) { 0 }
                    if (status != 100) {
                        showDialog("住所変更エラー", "住所の変更に失敗しました。").create().show()
                        return@GetJsonTask
                    }
                    activity.runOnUiThread {
                        // Back presses and outside taps cannot dismiss this dialog, so the screen
                        // closes only through OK.
                        showDialog("完了", "住所の変更が完了しました")
                            .setCancelable(false)
                            .setPositiveButton("OK") { dialog, which ->
                                this.finish()
                            }.create()
                            .show()
                    }
                }
                // Values are passed in zipcode, addr1, addr2 order.
                getJsonTask.prepareProfileUpdate(zipcode, addr1, addr2)
                getJsonTask.execute()
            }
        }
    }

    private fun setupValidation() {
        // TEXT_INPUT_LAYOUT style shows each error on the layout whose id is given below, not on
        // the inner edit text.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation.setTextInputLayoutErrorTextAppearance(R.style.AwesomeValidation_CustomeTextInputLayout)

        val pattern = Pattern.compile(getString(R.string.regexp_zipcode))
        val activity = this
        mAwesomeValidation.addValidation(activity, R.id.zipcode_edit_layout,
            pattern, R.string.txt_err_invalid_zipcode)

        // Needs at least one non-whitespace character, so "   " fails and " a" passes.
        mAwesomeValidation.addValidation(activity, R.id.address_edit_layout,
            "(?m)^\\s*\\S+[\\s\\S]*\$", R.string.txt_err_not_empty)

        // Allows at most 30 characters: a 30-character line passes and a 31-character line fails.
        // Both rules for this layout must pass.
        mAwesomeValidation.addValidation(activity, R.id.address_edit_layout,
            { input: String -> input.length < 31 }, R.string.txt_err_only_english_addr)

        // This field has only the length rule, so it may be left blank.
        mAwesomeValidation.addValidation(activity, R.id.additional_address_edit_layout,
            { input: String -> input.length < 31 }, R.string.txt_err_only_english_addr)
    }

    /**
     * Looks up the zipcode and, on a match, replaces the first address line. Any failure leaves
     * the field as it was and shows no message.
     */
    private fun setAddressByZipcode(zipcode: String) {
        val activity = this
        val getJsonTask = GetJsonTask(this, this) { body ->
            try {
                val obj = JSONObject(body)
                val status = obj.optInt("status")

                // Only status 200 is accepted here, unlike the 100 that the update request
                // expects.
                if (status == 200) {
                    val resultArray = obj.getJSONArray("results")
                    // Only the first result is used. An empty array throws, and the catch below
                    // swallows that silently.
                    val item = resultArray.getJSONObject(0)
                    activity.runOnUiThread {
                        // The three parts are joined without separators, for example "A" + "B" +
                        // "C" gives "ABC".
                        binding.addressEdit.setText(
                            item.getString("address1") +
                                item.getString("address2") +
                                item.getString("address3")
                        )
                        binding.btnChange.isEnabled = isNextButtonEnable()
                    }
                }
            } catch (e: Exception) {
            }
        }
        getJsonTask.zip = zipcode
        getJsonTask.execute()
    }

    /**
     * Whitespace-only text counts as non-empty here. The validation rules reject it on submit
     * instead.
     */
    private fun isNextButtonEnable(): Boolean {
        return !(binding.zipcodeEdit.text.isNullOrEmpty()
            || binding.addressEdit.text.isNullOrEmpty()
        )
    }

    override fun afterTextChanged(s: Editable) {
        binding.btnChange.isEnabled = isNextButtonEnable()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
