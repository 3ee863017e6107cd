/*
 * Shows a benefit-claim form built from the parcelable passed in the arguments, either as a
 * receipt-photo upload or as a manual membership form, and submits it through the presenter.
 * onCreate reads that data, and onViewCreated picks which layout is visible and wires the buttons.
 * The image picker callback or a crop result stores the chosen file in imgFile. The submit button
 * then rebuilds the input object and map, runs isValid (which fills the form and address fields),
 * copies identity fields from the arguments and calls uploadFormData with imgFile. The presenter
 * answers through the loading, success and failure callbacks.
 */
package com.talrolio.fitternity.ui.notification

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.asksira.bsimagepicker.BSImagePicker
import com.asksira.bsimagepicker.Utils
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.notification.AbandonedCartNotifUploadFormData
import com.talrolio.fitternity.models.notification.CustomerInvoiceFormAddress
import com.talrolio.fitternity.models.notification.CustomerInvoiceFormDataInput
import com.talrolio.fitternity.presenter.notification.CustomerInvoiceFormDataContract
import com.talrolio.fitternity.presenter.notification.CustomerInvoiceFormDataPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.FileUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.fragment_a_plus_notification_bemefits_add_details.view.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * A simple [Fragment] subclass.
 * Use the [APlusNotificationBemefitsAddDetails.newInstance] factory method to
 * create an instance of this fragment.
 */
class APlusNotificationBemefitsAddDetails : BaseFragment() , CustomerInvoiceFormDataContract.View  ,
    BSImagePicker.OnSingleImageSelectedListener{
    /**
     * Request body for the presenter; a fresh instance is made on every submit click and isValid
     * writes into it with !!, so it must be created before isValid runs.
     */
    private var customerInvoiceeeFormDataInput:CustomerInvoiceFormDataInput? = null
    /**
     * Key/value copy of the same fields, recreated on each submit click before isValid runs, since
     * isValid writes to it and it is lateinit.
     */
    private lateinit var  map:HashMap<String,String>
    /**
     * File resolved from the last picked or cropped image; stays null until an image is chosen,
     * and isValid rejects a receipt-upload submit while it is null.
     */
    private var imgFile: File? = null
    private var uri: Uri? = null
    /**
     * Benefit data from the "form_data" argument; when null, no header views are shown and every
     * field copy on submit is skipped.
     */
    private var uploadData:AbandonedCartNotifUploadFormData? = null
    /**
     * Created on first use with activity!!, so the first call must happen while the fragment is
     * attached.
     */
    private val presenter by lazy {
        CustomerInvoiceFormDataPresenter(this,activity!!)
    }
    /**
     * Bottom-sheet single-image picker, built lazily from the context package name; both the
     * upload and the change-receipt buttons show this same instance under the "PICKER" tag.
     */
    private val singSelectionPicker: BSImagePicker by lazy {
        BSImagePicker.Builder(context?.getPackageName()).setMaximumDisplayingImages(24)
            .setSpanCount(3)
            .setGridSpacing(Utils.dp2px(2))
            .setPeekHeight(Utils.dp2px(90))
            .build()
    }
    private var mYear: Int? = null
    private var mMonth: Int? = null
    private var mDay: Int? = null
    private var eveentSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only reads the parcelable when the key is present, so uploadData stays null for a
        // fragment made without it.
        arguments?.let {
            if(it!=null && it.get("form_data")!=null){
                uploadData = it.getParcelable("form_data") as AbandonedCartNotifUploadFormData?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_a_plus_notification_bemefits_add_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lambdas below run later, so each looks the view up through requireView() at click time.
        requireView().aPlusBenefitsUploadReceiptBtn.setOnClickListener {
            singSelectionPicker.show(childFragmentManager, "PICKER")
        }

        requireView().aPlusBenefitsPurchaseDateTextIV.setOnClickListener {
            setDatePickerDialog()
        }

        requireView().aPlus30MinsBookBtn.setOnClickListener {
            // Resets the request object and map before validation, so values from an earlier
            // failed attempt are not carried into this one.
            customerInvoiceeeFormDataInput = CustomerInvoiceFormDataInput()
            map = HashMap()
            if(isValid()) {
                // Each block copies one optional field from the arguments and skips it when null.
                // Because the _id block runs after the customer_id block, _id wins when both are
                // set; for example customer_id "a" and _id "b" leave _id and customerId as "b".
                uploadData?.let {
                if(it.name!=null) {
                    map.put("name", it.name!!)
                    customerInvoiceeeFormDataInput!!.name=it.name!!
                }
            }
                uploadData?.let {
                if(it.finder_name!=null) {
                    customerInvoiceeeFormDataInput!!.finder_name=it.finder_name!!
                    map.put("name", it.finder_name!!)
                }
            }
                uploadData?.let {
                    if(it.customer_id!=null) {
                        customerInvoiceeeFormDataInput!!._id=it.customer_id!!
                        customerInvoiceeeFormDataInput!!.customerId=it.customer_id!!
                        map.put("_id", it.customer_id!!)
                        map.put("customer_id", it.customer_id!!)
                    }
                }
                uploadData?.let {
                    if(it._id!=null) {
                        customerInvoiceeeFormDataInput!!._id=it._id!!
                        customerInvoiceeeFormDataInput!!.customerId=it._id!!
                        map.put("_id", it._id!!)
                        map.put("customer_id", it._id!!)
                    }
                }
                uploadData?.let {
                    if(it.email!=null) {
                        customerInvoiceeeFormDataInput!!.email=it.email!!
                        map.put("email",it.email!!)
                    }
                }
                uploadData?.let {
                    if(it.contact_no!=null) {
                        customerInvoiceeeFormDataInput!!.contact_no=it.contact_no!!
                        map.put("contact_no", it.contact_no!!)
                    }
                }
                uploadData?.let {
                    if(it.collection_id!=null) {
                        customerInvoiceeeFormDataInput!!.collection_id=it.collection_id!!
                        map.put("collection_id",it.collection_id!!)
                    }
                }
                uploadData?.let {
                    if(it.gift!=null) {
                        customerInvoiceeeFormDataInput!!.gift=it.gift!!
                        map.put("gift", it.gift!!)
                    }
                }
                uploadData?.let {
                    if(it.gift_img!=null) {
                        customerInvoiceeeFormDataInput!!.gift_img=it.gift_img!!
                        map.put("gift_img",it.gift_img!!)
                    }
                }
                uploadData?.let {
                    if(it.finder_id!=null) {
                        customerInvoiceeeFormDataInput!!.finder_id=it.finder_id!!
                        map.put("finder_id",it.finder_id!!)
                    }
                }
                uploadData?.let {
                    if(it.finder_city!=null) {
                        customerInvoiceeeFormDataInput!!.finder_city=it.finder_city!!
                        map.put("finder_city",it.finder_city!!)
                    }
                }
                // notification_day is set only on the request object, not in the map.
                uploadData?.let {
                    if(it.notification_day!=null) {
                        customerInvoiceeeFormDataInput!!.notification_day=it.notification_day!!
                    }
                }
                // imgFile may still be null here on the manual-form path, where isValid does not
                // require an image.
                presenter.uploadFormData(customerInvoiceeeFormDataInput!!,imgFile)
            }
            // The "Initiated" event is pushed on every click, whether or not validation passed.
            val obj = CleverTapObjectModel.cleverTap()
            obj.eventSource = eveentSource
            obj.eventType = "Initiated"

            pushCleverTap("upload_receipt", obj, activity!!)
        }
        // Header views start hidden and are shown only when the matching field is non-null, so
        // missing data leaves no empty image or text.
        requireView().aPlusBenefitsIconIV.gone()
        uploadData?.let {
            if(it.icon!=null) {
                Glide.with(requireActivity()).load(it.icon).into(requireView().aPlusBenefitsIconIV)
                requireView().aPlusBenefitsIconIV.visible()
            }
        }

        requireView().aPlusBenefitsTitleTV.gone()
        uploadData?.let {
            if(it.title!=null) {
                requireView().aPlusBenefitsTitleTV.text = it.title!!
                requireView().aPlusBenefitsTitleTV.visible()
            }
        }

        requireView().aPlusBenefitsSubTextTV.gone()
        uploadData?.let {
            if(it.sub_text!=null) {
                requireView().aPlusBenefitsSubTextTV.text = it.sub_text!!
                requireView().aPlusBenefitsSubTextTV.visible()
            }
        }

        requireView().aPlusBenefitsFillDetailsLayout.visible()
        requireView().aPlusBenefitsUploadRecieptLayout.gone()

        // Receipt layout replaces the form only for upload_receipt exactly "yes" or "true" in any
        // case; isValid matches "yes" case-insensitively, so "YES" passes validation as a receipt
        // upload while the form layout stays visible.
        uploadData?.let {
            if(it.upload_receipt!=null && it.upload_receipt!!.isNotEmpty() && (it.upload_receipt == "yes" || it.upload_receipt.equals("true",true))) {
                requireView().aPlusBenefitsFillDetailsLayout.gone()
                requireView().aPlusBenefitsUploadRecieptLayout.visible()
            }
        }
    }

    /**
     * Handles the UCrop result: only a successful crop with a non-null output URI updates the
     * receipt image; any other result just goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            val imageUri = if (data != null) {
                UCrop.getOutput(data)
            } else {
                null
            }
            if(imageUri!=null) {
                uri = imageUri
                setImageAndStartUpload(imageUri!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the chosen image and resolves it to imgFile; nothing is sent here, sending happens
     * only when the submit button is pressed.
     */
    private fun setImageAndStartUpload(imageUri: Uri) {
        // Clearing first makes the ImageView reload even when the same URI is chosen again, since
        // setImageURI skips an unchanged URI.
        requireView().aPlusBenefitsUploadedReceiptIV.setImageURI(null)
        requireView().aPlusBenefitsUploadedReceiptIV.setImageURI(imageUri)
        imgFile = FileUtils.getFile(requireActivity(), imageUri)
        // Half alpha dims the preview behind the change-receipt button.
        requireView().aPlusBenefitsUploadedReceiptIV.alpha = 0.5f

        requireView().aPlusBenefitsUploadReceiptBtn.gone()
        requireView().aPlusBenefitsUploadReceiptBtn.gone()
        requireView().aPlusBenefitsUploadedReceiptIV.visible()
        requireView().aPlusBanefitsChangeReceiptBtn.visible()
        // Change button reopens the same picker, and a new selection comes back through this
        // method and replaces imgFile.
        requireView().aPlusBanefitsChangeReceiptBtn.setOnClickListener {
            singSelectionPicker.show(childFragmentManager, "PICKER")
        }
    }

    /**
     * Navigates only when the response contains "message"; without it the user stays on this
     * screen with no feedback. The thank-you fragment is added on top in fragContainer, so this
     * fragment stays underneath it.
     */
    override fun uploadFormDataSuccess(resp: JsonObject) {
        val currentFragment: Fragment = APlusNotifThankYoFragment()
        val bundle = Bundle()
        if(resp.get("message")!=null) {
            bundle.putString("message", resp.get("message").asString)
            currentFragment.arguments = bundle
            val transaction =
                requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragContainer, currentFragment).commit()
        }
    }

    /**
     * The error text from the presenter is not shown; the user always sees the same generic toast.
     */
    override fun uploadFormDataFailure(error: String) {
        Toast.makeText(requireActivity(),"Something went wrong!! Please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * bringToFront keeps the loader above the form views so it covers them while a request runs.
     */
    override fun showLoading() {
        requireView().rl_loader.visible()
        requireView().rl_loader.bringToFront()
    }

    override fun hideLoading() {
        requireView().rl_loader.gone()
    }

    /**
     * Returns false after showing a toast for the first failed check. Any non-empty
     * upload_receipt, even "no", needs an image first; only "yes" or "true" (any case) skips the
     * name, date, duration and amount checks. Address fields are read on both paths.
     */
    private fun isValid(): Boolean {
        var flag = false
        val uploadReceipt = uploadData?.upload_receipt
        if(uploadReceipt!=null && uploadReceipt.isNotEmpty()){
            // With upload_receipt "True", flag becomes true, so the manual-form block below is
            // skipped once an image exists.
            flag = uploadReceipt.equals("yes",true) || uploadReceipt.equals("true",true)
            if(imgFile == null){
                Toast.makeText(getActivity(),"Please upload the picture of receipt", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        if(!flag) {
            if (requireView().aPlusBenefitsVNameTextIV.text == null) {
                Toast.makeText(getActivity(), "Please enter name", Toast.LENGTH_SHORT).show()
                return false
            } else {
                if (requireView().aPlusBenefitsVNameTextIV.text?.length == 0) {
                    Toast.makeText(getActivity(), "Please enter name", Toast.LENGTH_SHORT).show()
                    return false
                } else {
                    customerInvoiceeeFormDataInput!!.gym_name=requireView().aPlusBenefitsVNameTextIV.text.toString()
                    map.put(
                        "gym_name",
                        requireView().aPlusBenefitsVNameTextIV.text.toString()
                    )
                }
            }

            // Date must match the day-month-year text written by setDatePickerDialog, e.g.
            // "05-01-" plus the year for the 5th of January.
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            // Reset because flag now means the date parsed, not the receipt mode; parse failure
            // falls back to false.
            flag = false
            if (requireView().aPlusBenefitsPurchaseDateTextIV.text != null) {
                if (requireView().aPlusBenefitsPurchaseDateTextIV.text.length > 0) {
                    try {
                        sdf.parse(requireView().aPlusBenefitsPurchaseDateTextIV.text.toString())
                        flag = true
                    }catch (ex:Exception){
                        flag = false
                    }
                }
            }
            // On a missing or unparsable date, the picker opens right away so the user can fix it.
            if (flag == false) {
                setDatePickerDialog()
                Toast.makeText(
                    getActivity(),
                    "Please Select the date",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            } else {
                customerInvoiceeeFormDataInput!!.purchase_date=requireView().aPlusBenefitsPurchaseDateTextIV.text.toString()
                map.put(
                    "purchase_date",
                    requireView().aPlusBenefitsPurchaseDateTextIV.text.toString()
                )
            }
            if (requireView().aPlusBenefitsDurationTextIV.text == null) {
                Toast.makeText(
                    getActivity(),
                    "Please Enter the duration",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            } else {
                // Null check above covers only a null text; Utilities.validInput decides whether
                // the entered duration is acceptable.
                if (!Utilities.validInput(requireView().aPlusBenefitsDurationTextIV)) {
                    Toast.makeText(
                        getActivity(),
                        "Please Enter the duration",
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }else{
                    customerInvoiceeeFormDataInput!!.membership_duration=requireView().aPlusBenefitsDurationTextIV.text.toString()
                    map.put(
                        "membership_duration",
                        requireView().aPlusBenefitsDurationTextIV.text.toString()
                    )
                }
            }
            if (requireView().aPlusBenefitsAmountTextIV.text.isNullOrEmpty()) {
                Toast.makeText(getActivity(), "Please Enter the amount", Toast.LENGTH_SHORT)
                    .show()
                return false
            } else {
                customerInvoiceeeFormDataInput!!.amount=requireView().aPlusBenefitsAmountTextIV.text.toString()
                map.put("amount", requireView().aPlusBenefitsAmountTextIV.text.toString())
            }
        }
        // Each address field is set only when its box is non-empty; blank boxes keep the default
        // of CustomerInvoiceFormAddress.
        val address  = CustomerInvoiceFormAddress()

        if (requireView().aPlusBenefitsAddr1TextIV.text != null) {
            if (requireView().aPlusBenefitsAddr1TextIV.text!!.length > 0) {
                address.line1 = requireView().aPlusBenefitsAddr1TextIV.text.toString()
            }
        }

        if (requireView().aPlusBenefitsAddr2TextIV.text != null) {
            if (requireView().aPlusBenefitsAddr2TextIV.text!!.length > 0) {
                address.line2 = requireView().aPlusBenefitsAddr2TextIV.text.toString()
            }
        }

        if (requireView().aPlusBenefitsAddr3TextIV.text != null) {
            if (requireView().aPlusBenefitsAddr3TextIV.text!!.length > 0) {
                address.city = requireView().aPlusBenefitsAddr3TextIV.text.toString()
            }
        }
        address.city = requireView().aPlusBenefitsAddr3TextIV.text.toString()

        if (requireView().aPlusBenefitsAddr4TextIV.text != null) {
            if (requireView().aPlusBenefitsAddr4TextIV.text!!.length > 0) {
                address.pincode = requireView().aPlusBenefitsAddr4TextIV.text.toString()
            }
        }

        if (requireView().aPlusBenefitsAddr5TextIV.text != null) {
            if (requireView().aPlusBenefitsAddr5TextIV.text!!.length > 0) {
                customerInvoiceeeFormDataInput!!.address=address
            }
        }
        return true
    }

    /**
     * Opens a date picker limited to a window around today in UTC and writes the chosen date as
     * day-month-year text into the purchase date field.
     */
    private fun setDatePickerDialog() {
        // Calendar is used in UTC so today and the limits below come from the UTC clock, not the
        // device zone.
        val c = Calendar.getInstance()
        c.timeZone = TimeZone.getTimeZone("UTC")
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            activity!!, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                // monthOfYear is zero-based
                requireView().aPlusBenefitsPurchaseDateTextIV.text = String.format("%02d",dayOfMonth)+"-"+String.format("%02d",monthOfYear + 1)+"-"+year
            },
            day,
            month,
            year)
        // Max is one year after today; then the calendar moves to 1 January of that next year and
        // back four years, so if the current year is Y, the earliest date is 1 January of Y-3.
        c.add(Calendar.YEAR,1)
        val maxMillis = c.timeInMillis
        c.set(Calendar.DAY_OF_YEAR,1)
        c.add(Calendar.YEAR,-4)
        datePickerDialog.datePicker.minDate = c.timeInMillis
        datePickerDialog.datePicker.maxDate = maxMillis

        // Starts the dialog on today's UTC date, setting the date shown after the limits are in
        // place.
        datePickerDialog.updateDate(year,month,day)
        Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 0)
        datePickerDialog.show()
    }

    /**
     * Picker callback; a null URI is ignored, so the previous receipt image and imgFile stay as
     * they were.
     */
    override fun onSingleImageSelected(uri: Uri?) {
        if(uri!=null)
            setImageAndStartUpload(uri)
    }

    companion object {

        /**
         * Both parameters are ignored; the fragment gets an empty argument bundle, so uploadData
         * stays null.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            APlusNotificationBemefitsAddDetails().apply {
                arguments = Bundle()
            }
    }
}
