/*
 * Runs a two-step corporate email sign-in in a fragment: the user enters an email, receives an
 * OTP, then enters that OTP. The hosting activity's "type" extra chooses the mode. "login" signs
 * the user in, or sends them to SubmitDetailsActivity. "attach" merges the corporate email into
 * the account of the user already stored in preferences. The email button starts a 15 second
 * resend countdown and asks the presenter for an OTP. The presenter's view callbacks then swap the
 * layouts, verify the PIN and either build a Customer or merge accounts. Both successful paths end
 * in onCustomerDataReceived, which pushes a CleverTap profile, stores the user and finishes the
 * activity with RESULT_OK.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerDetails.Customer
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.presenter.login.CorporateLoginContract
import com.talrolio.fitternity.presenter.login.CorporateLoginPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_corporate_email_verify_otp.view.*

class CorporateEmailVerifyOtpFragment : BaseFragment(), CorporateLoginContract.View {

    // Defaults to "login" and is overwritten in onCreate from the activity intent. Only "login"
    // and "attach" are handled; any other value leaves the default visibilities, and
    // isCorporateVerified then does nothing.
    private var type: String = "login"
    // Only startTimer assigns this, so every cancel elsewhere is guarded by isInitialized.
    private lateinit var timer: CountDownTimer
    // Set to true when the OTP layout is shown in onOtpSuccess and back to false in showOtpScreen.
    var isVerifyVisible = false
    // Comes from the OTP response. It is sent back both when verifying and when regenerating, so a
    // new OTP stays tied to the same request.
    private var tempId: String? = null

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CorporateEmailVerifyOtpFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads from the hosting activity's intent rather than fragment arguments, so the mode
        // follows whatever the activity was launched with.
        activity!!.apply {
            if (intent != null && intent.hasExtra("type")){
                type = intent.getStringExtra("type") as String
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_corporate_email_verify_otp, container, false)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, because onTick and onFinish call requireView(),
        // which throws once there is no view.
        if (this::timer.isInitialized){
            timer.cancel()
        }
        super.onDestroyView()
    }


    // Lazy, so the presenter is built on first use, a button click, when the fragment is attached
    // and activity is non-null.
    private val presenter : CorporateLoginPresenter by lazy {
        CorporateLoginPresenter(activity!!, this)
    }

    private val pointeToNoteListAdapter: PointToNoteListAdapter by lazy {
        PointToNoteListAdapter()
    }

    // Three icons in the same order and count as the three labels in corpBenefitsPoints; both are
    // handed to the same adapter.
    var drawables = arrayOf(R.drawable.oofer_black_icon, R.drawable.message_rupee_icon,
        R.drawable.infinity_icon)

    var corpBenefitsPoints = arrayOf("Special\nDiscounts", "Corporate\nBenefits", "Unlimited\nAccess")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; only the email TextWatcher below enables it, once valid() passes.
        requireView().corpLoginBtn.apply {
            isEnabled = false
            alpha = 0.5f
        }

        when(type){
            "login" ->{
                requireView().corpLoginBackBtn.visible()
                requireView().corporateLoginTitleTV.visible()
                requireView().corpNewToFitternityLayout.visible()
                requireView().corporateLoginTitleTV.text = "Corporate sign in"
                requireView().corpLoginSubtextTV.text = "Signup via corporate email for additional benefits"
            }
            "attach" ->{
                requireView().corpLoginBackBtn.gone()
                requireView().corporateLoginTitleTV.gone()
                requireView().corpNewToFitternityLayout.gone()
                requireView().corpLoginSubtextTV.text = "Activate via corporate email for additional benefits"
            }
        }


        requireView().corpLoginBenefitsRV.apply {
            // Three columns, so the three benefit points sit in a single row.
            layoutManager = GridLayoutManager(activity!!, 3)
            adapter = pointeToNoteListAdapter
        }

        pointeToNoteListAdapter.apply {
            isCorporatePoints = true
            pointerColor = R.color.mat_orange
            textColor = R.color.raisin_black
            drawables = this@CorporateEmailVerifyOtpFragment.drawables
        }

        // Copies the array into a list because submitList takes a List.
        val list = arrayListOf<String>()
        corpBenefitsPoints.forEach {p->
            list.add(p)
        }

        pointeToNoteListAdapter.submitList(list)

        requireView().corpLoginEmailET.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Re-checked after every edit, so deleting one character of a valid address
                // disables the button again.
                if (valid()){
                    requireView().corpLoginBtn.isEnabled = true
                    requireView().corpLoginBtn.alpha = 1.0f
                }else{
                    requireView().corpLoginBtn.isEnabled = false
                    requireView().corpLoginBtn.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // startTimer only builds a new timer, so start() must follow it; the countdown runs while
        // the OTP request is in flight.
        requireView().corpLoginBtn.setOnClickListener {
            startTimer()
            timer.start()
            presenter.getOtp(requireView().corpLoginEmailET.text.toString(), type)
        }


        requireView().corpLoginBackBtn.setOnClickListener{
            Utilities.hideKeyboard(activity!!)
            // Inside the OTP step, back returns to the email step and stops the countdown; from
            // the email step it leaves the screen.
            if (requireView().corporateVerifyOtpLayout.visibility == View.VISIBLE){
                if (this::timer.isInitialized){
                    timer.cancel()
                }
                requireView().corporateEnterEmailLayout.visible()
                requireView().corporateVerifyOtpLayout.gone()
            }else{
                activity!!.onBackPressed()
            }
        }

        requireView().corpLoginVerifyOtpPinView.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Enables verify only when every PIN box is filled. With 4 boxes, "123" keeps it
                // disabled and "1234" enables it.
                if (requireView().corpLoginVerifyOtpPinView.getText().toString().length == requireView().corpLoginVerifyOtpPinView.getItemCount()){
                    requireView().corpLoginVerifyOtpBtn.isEnabled = true
                    requireView().corpLoginVerifyOtpBtn.alpha = 1.0f
                }else{
                    requireView().corpLoginVerifyOtpBtn.isEnabled = false
                    requireView().corpLoginVerifyOtpBtn.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Cancels the countdown before leaving so no tick touches a view that is about to be
        // destroyed.
        requireView().corpNewToFitternityLayout.setOnClickListener{
            if(this::timer.isInitialized){
                timer.cancel()
            }
            activity!!.onBackPressed()
        }
    }


    override fun onOtpSuccess(response: CorporateLoginResponse) {
        // Echoes the entered email so the user can see where the OTP was sent.
        requireView().corpLoginVerifyOtpSubText.text = "Please enter the 4 digit OTP sent to ${requireView().corpLoginEmailET.text}"
        requireView().corpLoginVerifyOtpBtn.isEnabled = false
        requireView().corpLoginVerifyOtpBtn.alpha = 0.5f
        isVerifyVisible = true
        requireView().corporateVerifyOtpLayout.visible()
        requireView().corporateEnterEmailLayout.gone()

        // Only overwrites tempId when the response carries one, so a response without it keeps the
        // earlier id.
        response.tempId?.let {
            tempId = it
        }

        // Replaced on every OTP success, so the click verifies against the latest response. The
        // stored tempId is copied into it first. If no tempId was ever received, the click does
        // nothing.
        requireView().corpLoginVerifyOtpBtn.setOnClickListener {
            if (requireView().corpLoginVerifyOtpPinView.text.toString().length == requireView().corpLoginVerifyOtpPinView.itemCount){
                tempId?.let { id->
                    response.tempId = id
                    presenter.veriFyOtp(response, requireView().corpLoginVerifyOtpPinView.text.toString())
                }
            }else{
                toast("Please Enter Otp")
            }
        }
    }

    override fun onOtpFailure(errMsg: String) {
        toast(errMsg)
    }

    override fun isCorporateVerified(response: CorporateVerifyOtpResponse) {
        // In "login" mode, a true verified flag with a token means an existing account and signs
        // the user in directly. A true flag without a token, a false flag or a null flag all open
        // SubmitDetailsActivity with the email. Only the false and null cases also reset the
        // screen to the email step.
        when(type){
            "login"->{
                response.verified?.let {
                    if (it) {
                        // The token's presence is the test; the token itself is saved to
                        // SharedPreferences further down as the access token.
                        response.customerData?.customerToken?.let { _ ->
                            val customer = Customer()
                            response.customerData?.let { cu ->

                                cu.name?.let {
                                    customer.name = it
                                }

                                cu.email?.let {
                                    customer.email = it
                                }

                                cu.contactNo?.let {
                                    customer.contactNo = it
                                }

                                cu.gender?.let {
                                    customer.gender = it
                                }
                                cu.customerType?.let{
                                    customer.customerType = it
                                }

                                cu.id?.let {
                                    customer.id = it
                                }

                                cu.customerToken?.let {
                                    SharedPreferenceUtils.getInstance(context).accessToken = it
                                }

                            }

                            val customerData = CustomerDetails()
                            customerData.customer = customer

                            onCustomerDataReceived(customerData)


                        } ?: run {
                            // Verified but no token yet: collect the remaining details
                            val intent = Intent(activity!!, SubmitDetailsActivity::class.java)
                            intent.putExtra("isCorporate", true)
                            intent.putExtra("email", requireView().corpLoginEmailET.text.toString())
                            // Started from the activity with request code 1, so the result goes to
                            // the activity rather than this fragment.
                            activity!!.startActivityForResult(intent, 1)
                        }
                    }else{
                        val intent = Intent(activity!!, SubmitDetailsActivity::class.java)
                        intent.putExtra("isCorporate", true)
                        intent.putExtra("email", requireView().corpLoginEmailET.text.toString())
                        activity!!.startActivityForResult(intent, 1)
                        showOtpScreen()
                    }
                } ?: run {
                    val intent = Intent(activity!!, SubmitDetailsActivity::class.java)
                    intent.putExtra("isCorporate", true)
                    intent.putExtra("email", requireView().corpLoginEmailET.text.toString())
                    activity!!.startActivityForResult(intent, 1)
                    showOtpScreen()
                }
            }

            "attach"->{
                // In "attach" mode, the stored user id, customer_type "corporate", the typed email
                // and the action "attach" go to the presenter. Its result comes back through
                // onCorporateAccountsMerged.
                val verifyEmailInput = CorporateMobileOtpInput()
                verifyEmailInput.customer_id = SharedPreferenceUtils.getInstance(activity!!).userId.toString()
                verifyEmailInput.customer_type = "corporate"
                verifyEmailInput.corporate_email = requireView().corpLoginEmailET.text.toString()
                verifyEmailInput.action = type
                presenter.mergeCorporateCustomerAccount(verifyEmailInput)
            }
        }

    }

    // Clearing the PIN also fires the PIN watcher, which disables the verify button until a full
    // OTP is typed again.
    override fun onVerifyOtpFailed(error: String) {
        requireView().corpLoginVerifyOtpPinView.setText(null)
        toast(error)
    }

    // Shared last step of both the login and attach paths. It pushes the profile, stores the
    // customer and closes the activity.
    override fun onCustomerDataReceived(data: CustomerDetails) {

        data.customer?.let { customer ->
            val cleverTapProfile = CleverTapProfileAddUpdate.cleverTapProfile()
            cleverTapProfile.setIdentity(customer.id.toString())

            customer.name?.let {
                cleverTapProfile.setName(it)
            }

            customer.contactNo?.let {
                // Adds the country code when it is missing. "9876543210" becomes "+919876543210",
                // while "+919876543210" is kept as is.
                if (it.startsWith("+91"))
                {
                    cleverTapProfile.setPhone(it)
                }
                else
                {
                    cleverTapProfile.setPhone("+91" + it)
                }
            }

            customer.email?.let {
                cleverTapProfile.setEmail(it)
            }

            customer.gender?.let {
                // Case-insensitive prefix test: "Male" or "m" map to "M", and any other value,
                // such as "female" or "other", maps to "F".
                if (it.startsWith("m", true))
                {
                    cleverTapProfile.setGender("M")
                }
                else
                {
                    cleverTapProfile.setGender("F")
                }
            }

            customer.customerCity?.let {
                cleverTapProfile.setCity(it)
            }

            customer.location?.let {
                cleverTapProfile.setLocality(it)
            }

            pushCleverTapProfile(true, cleverTapProfile)
        }

        // Runs even when data.customer is null; only the CleverTap block above is skipped then.
        Utilities.storeUserInfo(context, data.customer)



        // RESULT_OK tells whoever started the hosting activity that sign-in or merge succeeded.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }

    override fun onCustomerDataFailed(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCorporateAccountsMerged(resp: CorporateVerifyOtpResponse) {
        // Proceeds only with a token. Without customerData or a token, nothing is shown and the
        // screen stays on the OTP step.
        if (resp.customerData != null && resp.customerData?.customerToken != null){
            val customer = Customer()
            resp.customerData?.let { cu ->

                cu.name?.let {
                    customer.name = it
                }

                cu.email?.let {
                    customer.email = it
                }

                cu.contactNo?.let {
                    customer.contactNo = it
                }

                cu.gender?.let {
                    customer.gender = it
                }

                cu.customerType?.let {
                    customer.customerType = it
                }

                cu.customerToken?.let {
                    SharedPreferenceUtils.getInstance(context).accessToken = it
                }

                cu.id?.let {
                    customer.id = it
                }

                // Only the merge path copies the corporate email onto the Customer; the login path
                // does not.
                cu.corporateEmail?.let {
                    customer.corporate_email = it
                }

            }


            val customerData = CustomerDetails()
            customerData.customer = customer

            onCustomerDataReceived(customerData)
        }



    }

    // Returns to the email step, clears the PIN and marks the OTP layout hidden.
    fun showOtpScreen(){
        requireView().corporateVerifyOtpLayout.gone()
        requireView().corporateEnterEmailLayout.visible()
        requireView().corpLoginVerifyOtpPinView.setText(null)
        isVerifyVisible = false
    }

    private fun valid(): Boolean{
        if (requireView().corpLoginEmailET.text.isNullOrEmpty()){
            return false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(requireView().corpLoginEmailET.text.toString()).matches()){
            return false
        }
        return true
    }

    // Cancels any running countdown first, so repeated clicks never leave two timers updating the
    // same views.
    fun startTimer(){
        if (this::timer.isInitialized){
            timer.cancel()
        }

        // Resend is blocked for 15 seconds, counting down every second
        timer = object : CountDownTimer(15000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                requireView().corpLoginVerifyOtpResendOtpTV?.let {
                    // Integer division drops the fraction, so 9500 ms left shows "9 seconds".
                    it.text = "Resend after ${millisUntilFinished / 1000} seconds"
                }

                requireView().corpLoginVerifyOtpResendOtpTV?.let {
                    it.isClickable = false
                }

                requireView().verifyOtpDidntGetOtpTV?.let {
                    it.isClickable = false
                }

            }

            // Makes both resend views clickable again once the countdown ends.
            override fun onFinish() {

                requireView().corpLoginVerifyOtpResendOtpTV?.let {
                    it.text = "Regenerate OTP"
                }

                requireView().corpLoginVerifyOtpResendOtpTV?.let {
                    it.isClickable = true
                }

                requireView().verifyOtpDidntGetOtpTV?.let {
                    it.isClickable = true
                }

                // Resend listeners are attached only when the countdown ends; they pass isRegenerate
                // and the current tempId so the server can tie the new OTP to the earlier request.
                requireView().corpLoginVerifyOtpResendOtpTV?.let {
                    it.setOnClickListener {
                        // Regenerates only if the email field still holds a valid address; each
                        // regenerate restarts the 15 second countdown.
                        if (valid()){
                            startTimer()
                            timer.start()
                            presenter.getOtp(email = requireView().corpLoginEmailET.text.toString(),
                                type = type,
                                isRegenerate = true, tempId = tempId)
                        }
                    }
                }

                requireView().verifyOtpDidntGetOtpTV?.let {
                    it.setOnClickListener {
                        // Same regenerate request as the resend text above, reached from the
                        // "didn't get OTP" view.
                        if (valid()){
                            startTimer()
                            timer.start()
                            presenter.getOtp(email = requireView().corpLoginEmailET.text.toString(),
                                type = type,isRegenerate = true, tempId = tempId)
                        }
                    }
                }

            }
        }
    }
}
