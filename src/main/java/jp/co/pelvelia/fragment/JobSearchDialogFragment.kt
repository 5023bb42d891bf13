/*
 * Shows a full-screen dialog where the user picks job search filters and hands them back as a
 * SearchCondition. The filters are a pay range slider, a working-time slider counted in minutes,
 * two switches and a set of work-type toggles. onCreateDialog inflates the layout, fills it from
 * any condition given through setCondition, then wires listeners that keep label text, view tags
 * and the two switch fields in step with the controls. The submit handler reads only those tags
 * and fields, compares each with its default and builds a fresh condition for the listener. The
 * setters must be called before the dialog is created, because the starting condition is read only
 * inside onCreateDialog. SearchCondition is a Parcelable value object that can also turn itself
 * into API query parameters.
 */
package jp.co.pelvelia.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import java.util.Objects

import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.DialogJobSearchBinding

/**
 * Holds what the caller supplies (kind, listener, starting condition) and the live switch states;
 * the view binding exists only between inflation in onCreateDialog and onDestroyView.
 */
class JobSearchDialogFragment : DialogFragment() {

    /**
     * Never changed here; it is passed back with every submitted condition so the caller can tell
     * which list opened the dialog.
     */
    private var kind: JobSelectKind? = null
    private var mCallback: SearchConditionSelectedListener? = null
    /**
     * Starting values for the controls; when null, or equal to an empty condition, every control
     * keeps its default.
     */
    private var mCondition: SearchCondition? = null
    /**
     * Mirror the switch states so submit need not read the views; the switch listeners, the
     * restore block and the reset handler each keep them in step.
     */
    private var mSwitchOnlyCarfareChecked: Boolean = false
    private var mSwitchOnlyUnderRecruitChecked: Boolean = false

    /**
     * Backing field for binding, assigned in onCreateDialog and cleared in onDestroyView.
     */
    private var _binding: DialogJobSearchBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = android.app.Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = requireActivity().layoutInflater
        // Inflated with the activity's inflater and no parent, because the view is handed straight
        // to the plain Dialog by setContentView at the end.
        _binding = DialogJobSearchBinding.inflate(inflater)
        val content: View = binding.root
        // Defaults are pay 0 to 10000 and working time 0 to 720 minutes (12 hours); the min/max
        // tags set here are what submit reads, so they must match the slider values set just
        // below.
        binding.txtSalaryRange.text = "\u00A50 - \u00A510,000"
        binding.txtSalaryRange.setTag(R.id.salary_range_min, 0)
        binding.txtSalaryRange.setTag(R.id.salary_range_max, 10000)
        binding.txtSagyouRange.text = "0\u6642\u9593 \u301C 12\u6642\u9593\u4EE5\u4E0A"
        binding.txtSagyouRange.setTag(R.id.sagyou_range_min, 0)
        binding.txtSagyouRange.setTag(R.id.sagyou_range_max, 720)
        binding.salaryRange.setValues(0f, 10000f)
        binding.sagyouRange.setValues(0f, 720f)

        // Controls are restored only when the condition differs from an empty one; all four range
        // fields must then be non-null, since each is force-unwrapped.
        if (Objects.nonNull(mCondition)) {
            if (mCondition != null && SearchCondition.nonSelectedCondition != mCondition) {
                binding.salaryRange.values = mutableListOf(
                    mCondition!!.kingakuMin!!.toFloat(),
                    mCondition!!.kingakuMax!!.toFloat()
                )
                binding.txtSalaryRange.setTag(R.id.salary_range_min, mCondition!!.kingakuMin)
                binding.txtSalaryRange.setTag(R.id.salary_range_max, mCondition!!.kingakuMax)
                // Label text is written directly because the slider change listeners are attached
                // further down and do not run for this restore.
                binding.txtSalaryRange.text =
                    String.format("\u00A5%,d \u301C \u00A5%,d", mCondition!!.kingakuMin, mCondition!!.kingakuMax);
                binding.sagyouRange.values = mutableListOf(
                    mCondition!!.kousokuMin!!.toFloat(),
                    mCondition!!.kousokuMax!!.toFloat()
                )
                binding.txtSagyouRange.setTag(R.id.sagyou_range_min, mCondition!!.kousokuMin)
                binding.txtSagyouRange.setTag(R.id.sagyou_range_max, mCondition!!.kousokuMax)
                // Minutes become whole hours by integer division, so a stored 450 shows as 7
                // hours.
                binding.txtSagyouRange.text =
                    "${
                        String.format("%d時間", mCondition!!.kousokuMin!! / 60)
                    } \u301C ${String.format("%d時間", mCondition!!.kousokuMax!! / 60)}"
                binding.switchOnlyCarfareArea.isChecked = mCondition!!.transportationExpensesFlg
                // Copied into the field by hand because the switch listeners are not attached yet.
                mSwitchOnlyCarfareChecked = binding.switchOnlyCarfareArea.isChecked
                binding.switchOnlyUnderRecruit.isChecked = mCondition!!.underRecuitOnlyFlg
                mSwitchOnlyUnderRecruitChecked = binding.switchOnlyUnderRecruit.isChecked

                // A condition with all four work types set, or none, is shown as the "all" toggle
                // alone, which matches what submit produces for "all" (four false flags).
                if (!mCondition!!.easyWorkFlg && !mCondition!!.eventWorkFlg && !mCondition!!.restaurantWorkFlg && !mCondition!!.officeWorkFlg
                    || mCondition!!.easyWorkFlg && mCondition!!.eventWorkFlg && mCondition!!.restaurantWorkFlg && mCondition!!.officeWorkFlg
                ) {
                    binding.toggleAll.isChecked = true
                    binding.toggleEasyWork.isChecked = false
                    binding.toggleEventWork.isChecked = false
                    binding.toggleRestaurantWork.isChecked = false
                    binding.toggleOfficeWork.isChecked = false
                } else {
                    binding.toggleAll.isChecked = false
                    binding.toggleEasyWork.isChecked = mCondition!!.easyWorkFlg
                    binding.toggleEventWork.isChecked = mCondition!!.eventWorkFlg
                    binding.toggleRestaurantWork.isChecked = mCondition!!.restaurantWorkFlg
                    binding.toggleOfficeWork.isChecked = mCondition!!.officeWorkFlg
                }
            }
        }

        // Checked toggles get the shape drawable and unchecked ones shape2; the same five-way
        // repaint follows every change to toggle state below.
        binding.toggleEasyWork.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEasyWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
        binding.toggleEventWork.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEventWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
        binding.toggleRestaurantWork.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleRestaurantWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
        binding.toggleOfficeWork.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleOfficeWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
        binding.toggleAll.background =
            ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleAll.isChecked) R.drawable.shape else R.drawable.shape2
            );

        // Listeners keep the fields current, so submit and reset never need to read the switches
        // themselves.
        binding.switchOnlyCarfareArea.setOnCheckedChangeListener { _, isChecked ->
            mSwitchOnlyCarfareChecked = isChecked
        }
        binding.switchOnlyUnderRecruit.setOnCheckedChangeListener { _, isChecked ->
            mSwitchOnlyUnderRecruitChecked = isChecked
        }
        // Choosing "all" always clears the four work types, and tapping it while it is on leaves
        // it on, so it cannot be switched off directly.
        binding.toggleAll.setOnClickListener { _ ->
            binding.toggleAll.isChecked = true
            binding.toggleEasyWork.isChecked = false
            binding.toggleEventWork.isChecked = false
            binding.toggleRestaurantWork.isChecked = false
            binding.toggleOfficeWork.isChecked = false
            binding.toggleEasyWork.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (binding.toggleEasyWork.isChecked) R.drawable.shape else R.drawable.shape2
                );
            binding.toggleEventWork.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (binding.toggleEventWork.isChecked) R.drawable.shape else R.drawable.shape2
                );
            binding.toggleRestaurantWork.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (binding.toggleRestaurantWork.isChecked) R.drawable.shape else R.drawable.shape2
                );
            binding.toggleOfficeWork.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (binding.toggleOfficeWork.isChecked) R.drawable.shape else R.drawable.shape2
                );
            binding.toggleAll.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (binding.toggleAll.isChecked) R.drawable.shape else R.drawable.shape2
                );
        }
        // Falls back to "all" when every category or none is selected
        val listener = View.OnClickListener { _: View? ->
            if (binding.toggleAll.isChecked && (binding.toggleEasyWork.isChecked || binding.toggleEventWork.isChecked || binding.toggleRestaurantWork.isChecked || binding.toggleOfficeWork.isChecked)) {
                // Picking any work type while "all" is on turns "all" off, leaving the tapped type
                // as the only selection.
                binding.toggleAll.isChecked = false;
            } else if (!binding.toggleAll.isChecked && binding.toggleEasyWork.isChecked && binding.toggleEventWork.isChecked && binding.toggleRestaurantWork.isChecked && binding.toggleOfficeWork.isChecked || !binding.toggleAll.isChecked && !binding.toggleEasyWork.isChecked && !binding.toggleEventWork.isChecked && !binding.toggleRestaurantWork.isChecked && !binding.toggleOfficeWork.isChecked) {
                // Selecting the fourth type, or clearing the last one, collapses back to "all";
                // with easy, event and restaurant on, tapping office checks "all" and clears all
                // four.
                binding.toggleAll.isChecked = true
                binding.toggleEasyWork.isChecked = false
                binding.toggleEventWork.isChecked = false
                binding.toggleRestaurantWork.isChecked = false
                binding.toggleOfficeWork.isChecked = false
            }
            binding.toggleEasyWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEasyWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleEventWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEventWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleRestaurantWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleRestaurantWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleOfficeWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleOfficeWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleAll.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleAll.isChecked) R.drawable.shape else R.drawable.shape2
            );
        };
        // The four work-type toggles share one listener, so the rule above holds whichever is
        // tapped.
        binding.toggleEasyWork.setOnClickListener(listener);
        binding.toggleEventWork.setOnClickListener(listener);
        binding.toggleRestaurantWork.setOnClickListener(listener);
        binding.toggleOfficeWork.setOnClickListener(listener);

        // Sorting makes start the lower thumb whichever thumb moved, and toInt drops any fraction;
        // the results go into the tags that submit reads.
        binding.salaryRange.addOnChangeListener { slider, _, _ ->
            val values: List<Float> = slider.values
            val sortedValues = values.sorted()
            val start = sortedValues[0].toInt()
            val end = sortedValues[1].toInt()
            binding.txtSalaryRange.setTag(R.id.salary_range_min, start)
            binding.txtSalaryRange.setTag(R.id.salary_range_max, end)
            // At the top value of 10000 the upper bound shows as an open-ended label; otherwise it
            // is printed with grouping, so 3500 shows as 3,500.
            val formatedEnd = if (end >= 10000) "\u00A510,000\u4EE5\u4E0A" else String.format("\u00A5%,d", end)
            binding.txtSalaryRange.text =
                String.format("\u00A5%,d \u301C %s", start, formatedEnd)
        }

        binding.sagyouRange.addOnChangeListener { slider, _, _ ->
            val values: List<Float> = slider.values
            val sortedValues = values.sorted()
            val start = sortedValues[0].toInt()
            val end = sortedValues[1].toInt()
            binding.txtSagyouRange.setTag(R.id.sagyou_range_min, start)
            binding.txtSagyouRange.setTag(R.id.sagyou_range_max, end)
            // Integer division gives whole hours, so 90 minutes shows as 1; from 720 minutes up
            // the upper bound shows as an open-ended label.
            val formatedStart = start / 60
            val formatedEnd = end / 60
            val hourEnd = if (formatedEnd >= 12) "12\u6642\u9593\u4EE5\u4E0A" else String.format("%d\u6642\u9593", formatedEnd)
            binding.txtSagyouRange.text =
                "${String.format("%d\u6642\u9593", formatedStart)} \u301C $hourEnd"
        }

        binding.txtHeader.text = "絞り込み検索"
        binding.txtRight.visibility = View.VISIBLE
        // Back closes the dialog without calling the listener, so nothing is submitted.
        binding.back.setOnClickListener { dismiss() }
        // Reset returns every slider, tag, switch, switch field and toggle to the same defaults as
        // a fresh dialog, with "all" selected; nothing is submitted until the submit button.
        binding.txtRight.setOnClickListener { _ ->
            binding.salaryRange.setValues(0f, 10000f)
            binding.txtSalaryRange.setTag(R.id.salary_range_min, 0)
            binding.txtSalaryRange.setTag(R.id.salary_range_max, 10000)
            binding.sagyouRange.setValues(0f, 720f)
            binding.txtSagyouRange.setTag(R.id.sagyou_range_min, 0)
            binding.txtSagyouRange.setTag(R.id.sagyou_range_max, 720)
            // The field is cleared along with the switch so submit sees the reset value whether or
            // not the switch listener fires.
            mSwitchOnlyCarfareChecked = false
            binding.switchOnlyCarfareArea.isChecked = false
            mSwitchOnlyUnderRecruitChecked = false
            binding.switchOnlyUnderRecruit.isChecked = false
            binding.toggleAll.isChecked = true
            binding.toggleEasyWork.isChecked = false
            binding.toggleEventWork.isChecked = false
            binding.toggleRestaurantWork.isChecked = false
            binding.toggleOfficeWork.isChecked = false
            binding.toggleEasyWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEasyWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleEventWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleEventWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleRestaurantWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleRestaurantWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleOfficeWork.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleOfficeWork.isChecked) R.drawable.shape else R.drawable.shape2
            );
            binding.toggleAll.background = ContextCompat.getDrawable(
                requireContext(),
                if (binding.toggleAll.isChecked) R.drawable.shape else R.drawable.shape2
            );
        }
        binding.submit.setOnClickListener { _ ->
            val condition = SearchCondition()
            var conditionSetting = false
            // The area code comes from shared preferences rather than from the dialog, defaulting
            // to 1 when unset, and it never counts as a filter change.
            condition.brCd = requireActivity().getSharedPreferences("pref_date", 0).getInt("area_cd", 1);
            condition.kingakuMin = 0
            // Compared as strings because the tag is an Any; a min tag of 2000 gives "2000"
            // against "0", so kingakuMin becomes 2000 and the flag is raised.
            if (condition.kingakuMin.toString() != binding.txtSalaryRange.getTag(R.id.salary_range_min)
                    .toString()
            ) {
                // The cast holds because every path that sets these tags stores an Int.
                condition.kingakuMin = binding.txtSalaryRange.getTag(R.id.salary_range_min) as Int
                conditionSetting = true
            }
            condition.kingakuMax = 10000
            if (condition.kingakuMax.toString() != binding.txtSalaryRange.getTag(R.id.salary_range_max)
                    .toString()
            ) {
                condition.kingakuMax = binding.txtSalaryRange.getTag(R.id.salary_range_max) as Int
                conditionSetting = true
            }
            condition.kousokuMin = 0
            if (condition.kousokuMin.toString() != binding.txtSagyouRange.getTag(R.id.sagyou_range_min)
                .toString()) {
                condition.kousokuMin = binding.txtSagyouRange.getTag(R.id.sagyou_range_min) as Int
                conditionSetting = true
            }
            condition.kousokuMax = 720
            if (condition.kousokuMax.toString() != binding.txtSagyouRange.getTag(R.id.sagyou_range_max)
                .toString()) {
                condition.kousokuMax = binding.txtSagyouRange.getTag(R.id.sagyou_range_max) as Int
                conditionSetting = true
            }
            condition.transportationExpensesFlg = false
            if (condition.transportationExpensesFlg != mSwitchOnlyCarfareChecked) {
                condition.transportationExpensesFlg = mSwitchOnlyCarfareChecked
                conditionSetting = true
            }
            condition.underRecuitOnlyFlg = false
            if (condition.underRecuitOnlyFlg != mSwitchOnlyUnderRecruitChecked) {
                condition.underRecuitOnlyFlg = mSwitchOnlyUnderRecruitChecked
                conditionSetting = true
            }
            // "All" sends four false flags and does not count as a filter; any specific selection
            // counts, even if it matches the starting condition.
            if (binding.toggleAll.isChecked) {
                condition.easyWorkFlg = false
                condition.eventWorkFlg = false
                condition.restaurantWorkFlg = false
                condition.officeWorkFlg = false
            } else {
                condition.easyWorkFlg = binding.toggleEasyWork.isChecked
                condition.eventWorkFlg = binding.toggleEventWork.isChecked
                condition.restaurantWorkFlg = binding.toggleRestaurantWork.isChecked
                condition.officeWorkFlg = binding.toggleOfficeWork.isChecked
                conditionSetting = true
            }
            // Set to 1 when at least one field differs from its default, otherwise 0.
            condition.isConditionSettingFlg = if (conditionSetting) 1 else 0
            // With no listener the selection is dropped, but the dialog still closes.
            if (Objects.nonNull(mCallback)) {
                mCallback!!.searchConditionSelected(kind, condition)
            }
            dismiss()
        }
        dialog.setContentView(content)
        // A transparent window background and a match-parent layout make only the inflated layout
        // visible and let it fill the screen; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Objects.requireNonNull(dialog.window)!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * Throws NullPointerException if read before onCreateDialog inflates the layout or after
     * onDestroyView clears it.
     */
    private val binding: DialogJobSearchBinding
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the views are not held while the fragment object lives on.
        _binding = null
    }

    /**
     * Must be set before submit is pressed; the listener is looked up only at that moment.
     */
    fun setSearchConditionSelectedListener(callback: SearchConditionSelectedListener?) {
        mCallback = callback
    }

    /**
     * Stored only so it can be passed back unchanged with the submitted condition.
     */
    fun setJobSelectKind(kind: JobSelectKind?) {
        this.kind = kind
    }

    /**
     * Call before the dialog is shown; the value is read only in onCreateDialog.
     */
    fun setCondition(condition: SearchCondition?) {
        mCondition = condition
    }

    /**
     * A newly constructed condition equals nonSelectedCondition, so the next onCreateDialog shows
     * every default.
     */
    fun setConditionRestore() {
        mCondition = SearchCondition()
    }

    /**
     * Each kind carries a page number; NONE, with -1, is the fallback for numbers that match no
     * page.
     */
    enum class JobSelectKind(val pageNo: Int) {
        NOT_APPLY(0),
        WATCH(1),
        APPLY(2),
        NONE(-1);

        companion object {
            /**
             * Linear scan over the declared values; of(2) gives APPLY and of(5) gives NONE.
             */
            fun of(pageNo: Int): JobSelectKind {
                for (kind: JobSelectKind in values()) {
                    if (kind.pageNo == pageNo) {
                        return kind
                    }
                }
                return NONE
            }
        }
    }

    /**
     * Range fields and area code are nullable Ints where null means unset; the flags default to
     * false.
     */
    class SearchCondition : Parcelable {
        var kingakuMin: Int? = null
        var kingakuMax: Int? = null
        var kousokuMin: Int? = null
        var kousokuMax: Int? = null
        var brCd: Int? = null
        var areaKantouFlg: Boolean = false
        var areaKansaiFlg: Boolean = false
        var areaTyuukyouFlg: Boolean = false
        var easyWorkFlg: Boolean = false
        var eventWorkFlg: Boolean = false
        var restaurantWorkFlg: Boolean = false
        var officeWorkFlg: Boolean = false
        var transportationExpensesFlg: Boolean = false
        var underRecuitOnlyFlg: Boolean = false

        /**
         * Holds 1 or 0 as set by the submit handler; null on a newly constructed condition.
         */
        var isConditionSettingFlg: Int? = null

        constructor()

        /**
         * Reads fields in exactly the order writeToParcel writes them; Ints come through readValue
         * so a written null survives, and each flag is one byte.
         */
        protected constructor(`in`: Parcel) {
            kingakuMin = `in`.readValue(Int::class.java.classLoader) as Int?
            kingakuMax = `in`.readValue(Int::class.java.classLoader) as Int?
            kousokuMin = `in`.readValue(Int::class.java.classLoader) as Int?
            kousokuMax = `in`.readValue(Int::class.java.classLoader) as Int?
            brCd = `in`.readValue(Int::class.java.classLoader) as Int?
            areaKantouFlg = `in`.readByte().toInt() != 0
            areaKansaiFlg = `in`.readByte().toInt() != 0
            areaTyuukyouFlg = `in`.readByte().toInt() != 0
            easyWorkFlg = `in`.readByte().toInt() != 0
            eventWorkFlg = `in`.readByte().toInt() != 0
            restaurantWorkFlg = `in`.readByte().toInt() != 0
            officeWorkFlg = `in`.readByte().toInt() != 0
            transportationExpensesFlg = `in`.readByte().toInt() != 0
            underRecuitOnlyFlg = `in`.readByte().toInt() != 0
        }

        /**
         * Compares the five Int fields and the nine flags, so any two newly constructed conditions
         * are equal; the dialog and getApiCondition rely on this to spot an empty condition.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is SearchCondition) return false
            return areaKantouFlg == o.areaKantouFlg &&
                areaKansaiFlg == o.areaKansaiFlg &&
                areaTyuukyouFlg == o.areaTyuukyouFlg &&
                easyWorkFlg == o.easyWorkFlg &&
                eventWorkFlg == o.eventWorkFlg &&
                restaurantWorkFlg == o.restaurantWorkFlg &&
                officeWorkFlg == o.officeWorkFlg &&
                transportationExpensesFlg == o.transportationExpensesFlg &&
                underRecuitOnlyFlg == o.underRecuitOnlyFlg &&
                kingakuMin == o.kingakuMin &&
                kingakuMax == o.kingakuMax &&
                kousokuMin == o.kousokuMin &&
                kousokuMax == o.kousokuMax &&
                brCd == o.brCd
        }

        /**
         * Hashes the same fields that equals compares, keeping the two consistent for hashed
         * collections.
         */
        override fun hashCode(): Int {
            return Objects.hash(
                kingakuMin, kingakuMax, kousokuMin, kousokuMax, brCd,
                areaKantouFlg, areaKansaiFlg, areaTyuukyouFlg,
                easyWorkFlg, eventWorkFlg, restaurantWorkFlg, officeWorkFlg,
                transportationExpensesFlg, underRecuitOnlyFlg
            )
        }

        /**
         * Builds string query parameters; a condition equal to an empty one yields an empty map,
         * so the caller sends no filters at all.
         */
        fun getApiCondition(): Map<String, String?> {
            val condition: MutableMap<String, String?> = kotlin.collections.HashMap()
            if (nonSelectedCondition != this) {
                // Null range fields and a null area code are left out of the map; kingakuMin 2000
                // with kingakuMax null yields only kingaku_min "2000".
                if (Objects.nonNull(kingakuMin)) {
                    condition["kingaku_min"] = kingakuMin.toString()
                }
                if (Objects.nonNull(kingakuMax)) {
                    condition["kingaku_max"] = kingakuMax.toString()
                }
                if (Objects.nonNull(kousokuMin)) {
                    condition["kousoku_min"] = kousokuMin.toString()
                }
                if (Objects.nonNull(kousokuMax)) {
                    condition["kousoku_max"] = kousokuMax.toString()
                }
                if (Objects.nonNull(brCd)) {
                    condition["br_cd"] = brCd.toString()
                }
                if (Objects.nonNull(areaKantouFlg)) {
                    condition["br_cd_2"] = "0"
                }
                if (Objects.nonNull(areaKansaiFlg)) {
                    condition["br_cd_3"] = "0"
                }
                if (Objects.nonNull(areaTyuukyouFlg)) {
                    condition["br_cd_4"] = "0"
                }
                // Each work-type flag is sent as "1" or "0"; four "0" values are what the "all"
                // choice produces.
                if (Objects.nonNull(easyWorkFlg)) {
                    condition["syokusyu_1"] = if (easyWorkFlg) "1" else "0"
                }
                if (Objects.nonNull(eventWorkFlg)) {
                    condition["syokusyu_2"] = if (eventWorkFlg) "1" else "0"
                }
                if (Objects.nonNull(restaurantWorkFlg)) {
                    condition["syokusyu_3"] = if (restaurantWorkFlg) "1" else "0"
                }
                if (Objects.nonNull(officeWorkFlg)) {
                    condition["syokusyu_4"] = if (officeWorkFlg) "1" else "0"
                }
                if (Objects.nonNull(transportationExpensesFlg)) {
                    // The two switch flags map to "1" or "0" the same way.
                    condition["koutuhi"] = if (transportationExpensesFlg) "1" else "0"
                }
                if (Objects.nonNull(underRecuitOnlyFlg)) {
                    condition["simekiri_kbn"] = if (underRecuitOnlyFlg) "1" else "0"
                }
            }
            return condition
        }

        /**
         * Write order here and read order in the Parcel constructor must stay identical; a new
         * field has to be added to both at the same position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(kingakuMin)
            dest.writeValue(kingakuMax)
            dest.writeValue(kousokuMin)
            dest.writeValue(kousokuMax)
            dest.writeValue(brCd)
            dest.writeByte((if (areaKantouFlg) 1 else 0).toByte())
            dest.writeByte((if (areaKansaiFlg) 1 else 0).toByte())
            dest.writeByte((if (areaTyuukyouFlg) 1 else 0).toByte())
            dest.writeByte((if (easyWorkFlg) 1 else 0).toByte())
            dest.writeByte((if (eventWorkFlg) 1 else 0).toByte())
            dest.writeByte((if (restaurantWorkFlg) 1 else 0).toByte())
            dest.writeByte((if (officeWorkFlg) 1 else 0).toByte())
            dest.writeByte((if (transportationExpensesFlg) 1 else 0).toByte())
            dest.writeByte((if (underRecuitOnlyFlg) 1 else 0).toByte())
        }

        /**
         * Returns 0 since the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchCondition> = object : Parcelable.Creator<SearchCondition> {
                override fun createFromParcel(`in`: Parcel): SearchCondition {
                    return SearchCondition(`in`)
                }

                override fun newArray(size: Int): Array<SearchCondition?> {
                    return arrayOfNulls(size)
                }
            }

            // Always hands out a fresh, empty condition
            var nonSelectedCondition = SearchCondition()
                get() = SearchCondition()
                private set
        }
    }

    /**
     * Receives the submitted condition together with the kind given to setJobSelectKind; it is
     * called once per submit, right before the dialog is dismissed.
     */
    interface SearchConditionSelectedListener {
        fun searchConditionSelected(kind: JobSelectKind?, condition: SearchCondition?)
    }
}
