/*
 * Collects a member's name, email, phone and gender in a bottom sheet and hands the result to the
 * caller through one of two listener lambdas. Before the view is created, the caller puts
 * isUpdate, position and an optional memberData parcelable into the arguments. In update mode the
 * fields are prefilled from memberData and the result goes to updateListener with the same
 * position. Otherwise the result goes to addListener.
 */
package com.talrolio.fitternity.ui.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularEditText
import com.talrolio.fitternity.models.CustomFont.RalewayRegularRadioButton
import com.talrolio.fitternity.models.passes.AddMemberForPassModel
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.talrolio.fitternity.utils.Utilities

class AddMemberBottomSheetDialog : RoundedBottomSheetDialogFragment() {

    /**
     * Filled from the memberData argument in onCreateView and read only when isUpdate is true.
     */
    var data: AddMemberForPassModel? = null
    /**
     * This is read once on first access and then cached, so isUpdate must be in the arguments
     * before onViewCreated runs; a missing key yields false, which means add mode.
     */
    val isUpdate by lazy {
        arguments!!.getBoolean("isUpdate")
    }
    /**
     * Passed back unchanged to updateListener so the caller can tell which entry to replace; a
     * missing key yields 0.
     */
    val position by lazy {
        arguments!!.getInt("position")
    }

    init {
        // Starts with an empty Bundle so callers can put keys into arguments right after
        // construction; the !! in the lazy properties relies on this.
        arguments = Bundle()
    }

    /**
     * Both listeners default to no-ops, so a confirmed sheet whose matching listener was never set
     * just closes without reporting anything.
     */
    var updateListener: (Int, AddMemberForPassModel) -> Unit = { _, _ -> }
    var addListener: (AddMemberForPassModel) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The get check keeps a value assigned directly to data from being overwritten with null
        // when no parcelable was supplied.
        arguments?.let { safeArgument ->
            if (safeArgument.get("memberData") != null)
                data = safeArgument.getParcelable("memberData")
        }

        setExpandedDialog()
        return inflater.inflate(R.layout.add_member_details_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isUpdate) {
            requireView().findViewById<RalewayRegularEditText>(R.id.name).setText(data?.customerName)
            requireView().findViewById<RalewayRegularEditText>(R.id.email).setText(data?.customerEmail)
            requireView().findViewById<RalewayRegularEditText>(R.id.phone).setText(data?.customerPhone)

            // Matching ignores case, so "Male" or "MALE" selects radioMale, and any other value
            // selects radioFemale.
            if (data?.customerGender!!.equals("male", true)) {
                requireView().findViewById<RalewayRegularRadioButton>(R.id.radioMale).isChecked = true
            } else {
                requireView().findViewById<RalewayRegularRadioButton>(R.id.radioFemale).isChecked = true
            }
        }

        // The checks run in the order name, email, phone; the first failure shows a toast and
        // leaves the sheet open with nothing reported.
        requireView().findViewById<RalewayMediumButtonNew>(R.id.addEditMemberButton).setOnClickListener {
            if (requireView().findViewById<RalewayRegularEditText>(R.id.name).text.isNullOrEmpty()) {
                toast("Please Enter Member's name")
                return@setOnClickListener
            }

            if (!Utilities.validateEmail(requireView().findViewById<RalewayRegularEditText>(R.id.email))) {
                toast(message = "Please Enter the valid email address")
                return@setOnClickListener
            }

            if (!Utilities.validatePhone(requireView().findViewById<RalewayRegularEditText>(R.id.phone))) {
                toast(message = "Please Enter the valid contact no")
                return@setOnClickListener
            }

            // A new model is built rather than editing data, so fields of data other than these
            // four are not carried into the result.
            val tempData = AddMemberForPassModel()
            tempData.customerName = requireView().findViewById<RalewayRegularEditText>(R.id.name).text.toString()
            tempData.customerEmail = requireView().findViewById<RalewayRegularEditText>(R.id.email).text.toString()
            tempData.customerPhone = requireView().findViewById<RalewayRegularEditText>(R.id.phone).text.toString()

            // Gender is taken from the label of the checked radio button
            if (requireView().findViewById<RadioGroup>(R.id.radioSex).checkedRadioButtonId == R.id.radioMale) {
                tempData.customerGender = requireView().findViewById<RalewayRegularRadioButton>(R.id.radioMale).text.toString()
            } else {
                tempData.customerGender = requireView().findViewById<RalewayRegularRadioButton>(R.id.radioFemale).text.toString()
            }
            if (isUpdate) {
                updateListener.invoke(position, tempData)
            } else {
                addListener.invoke(tempData)
            }
            // Closes only on a successful submit, after the listener has returned.
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }
}
