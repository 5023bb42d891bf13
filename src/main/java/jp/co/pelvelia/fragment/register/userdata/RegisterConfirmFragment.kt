/*
 * Shows a read-only summary of a RegisterDataContainer and lets the host activity, as a
 * TransitClickListener, either confirm it or jump back to edit one section. newInstance puts the
 * container into the arguments, onCreate reads it back, and onViewCreated fills the views and
 * blocks back navigation. The confirm button disables itself on tap, and the host turns it on
 * again through setRegisterButtonEnable. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package jp.co.pelvelia.fragment.register.userdata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import java.util.Objects
import jp.co.pelvelia.R
import jp.co.pelvelia.RegisterActivity
import jp.co.pelvelia.databinding.FragmentRegisterConfirmBinding
import jp.co.pelvelia.entity.register.userdata.RegisterDataContainer

class RegisterConfirmFragment: BaseRegisterFragment() {

    private var _binding: FragmentRegisterConfirmBinding? = null
    private var mContainer: RegisterDataContainer? = null
    private var mCallback: TransitClickListener? = null
    /**
     * Throws if it is read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!


    override fun getHeaderText(): String {
        return getString(R.string.register_confirm_header_text)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty container, so mContainer is non-null from here on.
        mContainer = arguments?.getParcelable(ParcelableKeys.DATA_CONTAINER.key) ?: RegisterDataContainer()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegisterConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's own back control is disabled and, below, hidden along with its placeholder.
        binding.header.back.isEnabled = false
        if(mContainer == null) {
            mContainer = savedInstanceState?.getParcelable(ParcelableKeys.DATA_CONTAINER.key) ?: RegisterDataContainer()
        }
        setViewContent(mContainer!!)
        binding.content.nextPage.setOnClickListener {
            Objects.nonNull(mCallback)
            if (mCallback != null) {
                // Disabled before the host is notified, so repeated taps cannot send the container
                // twice. It stays off until setRegisterButtonEnable(true) is called.
                binding.content.nextPage.isEnabled = false
                mCallback?.onConfirmClick(mContainer)
            }
        }
        binding.header.back.visibility = View.GONE
        binding.header.backDummy.visibility = View.GONE
        // Swallow back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object:OnBackPressedCallback(true) {
            // An empty body still counts as handled. Because the callback is tied to
            // viewLifecycleOwner, it is removed when this view is destroyed.
            override fun handleOnBackPressed() {
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is TransitClickListener) {
            mCallback = context
        }
    }


    private fun setViewContent(container: RegisterDataContainer) {
        val personalData = container.personalData
        // Missing parts become empty strings, so when there is no personal data the name shows as
        // a single space.
        binding.content.contentName.text = (personalData?.familyName?:"") + " " + (personalData?.givenName?:"")
        binding.content.contentNameKana.text = (personalData?.familyNameKana?:"") + " " + (personalData?.givenNameKana?:"")
        // The year, the month number and the day are passed separately to the format string; for
        // example, 5 April 1990 gives 1990, 4, 5.
        binding.content.contentBirthday.text = personalData?.dateOfBirth?.let { getString(R.string.date_format_japanese, it.year, it.month.value, it.dayOfMonth) } ?:""
        binding.content.contentGender.text = personalData?.gender?.representationJa?:""
        binding.content.contentPhone.text = personalData?.phoneNumber?:""
        binding.content.contentZipcode.text = personalData?.zipCode?.getDisplayString()?:""
        // trimIndent strips the shared indentation, which puts the address and the additional
        // address on two separate lines.
        binding.content.contentAddress.text = """
                ${personalData?.address ?: ""}
                ${personalData?.additionalAddress ?: ""}
                """.trimIndent()
        binding.content.contentStation.text = personalData?.nearestStation?.station_name?:""
        binding.content.transitEditPersonal.setOnClickListener {mCallback!!.onEditClick(
            RegisterActivity.TransitTo.PERSONAL_DATA)}
        // passwordData, additionalInfoData, job and engageReason are required here; a null in any
        // of them throws a NullPointerException.
        val passwordData = container.passwordData!!
        binding.content.contentPasswd.text = passwordData.password?.maskedPassword
        // Each change first resets the field to the masked form, and then shows the plain password
        // only when the toggle is checked.
        binding.content.togglePassword.setOnCheckedChangeListener { _, checked ->
            binding.content.contentPasswd.text = passwordData.password?.maskedPassword
            if (checked) {
                binding.content.contentPasswd.text = passwordData.password?.password
            }
        }
        // The listener reacts only to later changes, so the toggle's current checked state is
        // applied once here.
        if(binding.content.togglePassword.isChecked) {
            binding.content.contentPasswd.text = passwordData.password?.password
        }
        binding.content.transitEditPasswd.setOnClickListener {mCallback!!.onEditClick(RegisterActivity.TransitTo.PASSWORD)}
        val additionalInfoData = container.additionalInfoData!!
        val job = additionalInfoData.job!!
        binding.content.contentSyokugyo.text = job.syokugyo_name
        val engageReason = additionalInfoData.engageReason!!
        binding.content.contentEngageReason.text = engageReason.oubo_douki_name
        binding.content.transitEditAdditional.setOnClickListener {mCallback!!.onEditClick(RegisterActivity.TransitTo.ADDITIONAL)}
    }


    fun setRegisterButtonEnable(flg: Boolean?) {
        // A null or false value disables the button; only true enables it.
        binding.content.nextPage.isEnabled = (flg == true)
    }


    interface TransitClickListener {
        fun onConfirmClick(container: RegisterDataContainer?)
        fun onEditClick(transitTo: RegisterActivity.TransitTo?)
    }

    enum class ParcelableKeys(val key: String) {
        DATA_CONTAINER("DataContainer")
    }

    companion object {
        val TAG: String = RegisterConfirmFragment::class.java.getName()

        /**
         * A null argument is replaced by an empty container, so the arguments always hold a
         * container.
         */
        fun newInstance(dataContainer: RegisterDataContainer?): RegisterConfirmFragment {
            val fragment = RegisterConfirmFragment()
            val bundle = Bundle()
            val container: RegisterDataContainer = if( Objects.isNull( dataContainer ) ) RegisterDataContainer() else dataContainer!!
            bundle.putParcelable(ParcelableKeys.DATA_CONTAINER.key, container)
            fragment.arguments = bundle
            return fragment
        }
    }

}
