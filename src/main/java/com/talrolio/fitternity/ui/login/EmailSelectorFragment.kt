/*
 * Shows the accounts linked to a returning customer and finishes login with the one the user
 * picks. The chosen row goes to the presenter in one of two ways. For corporate logins it merges
 * the corporate account into the chosen customer. Otherwise it sets the chosen account as the
 * default. The presenter then calls back into this View. Every successful path ends in
 * onCustomerDataReceived, which builds the analytics profile, stores the user info and closes the
 * host activity with RESULT_OK. The presenter is created lazily on first use and detached in
 * onDestroy.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.login.EmailSelectorAdapter
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.CustomFont.NotoSansMedium
import com.talrolio.fitternity.models.CustomerData
import com.talrolio.fitternity.models.CustomerDetails.Customer
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.presenter.login.EmailSelectorContract
import com.talrolio.fitternity.presenter.login.EmailSelectorPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.DividerItemDecoration
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject

class EmailSelectorFragment : BaseFragment(), EmailSelectorContract.View {

    /**
     * These three fields are filled from the arguments in onCreate and keep their defaults when a
     * key is absent; the row listener reads isCorporate and corporateInput to choose the presenter
     * call.
     */
    private var isCorporate: Boolean = false
    private var response: CorporateLoginResponse? = null
    private var corporateInput: CorporateMobileOtpInput? = null

    /**
     * Gives the fragment an empty Bundle at construction, so arguments is non-null until a caller
     * replaces it; the lazy customerData and the let in onCreate rely on that.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each key is read only when present, so a missing "corporateData" leaves response
            // null rather than overwriting it.
            if (it.get("isCorporate") != null) {
                isCorporate = it.getBoolean("isCorporate", false)
            }
            if (it.get("corporateData") != null) {
                response = it.getParcelable("corporateData") as CorporateLoginResponse?
            }
            if (it.get("coorporateRegisterationData") != null) {
                corporateInput =
                    it.getParcelable("coorporateRegisterationData") as CorporateMobileOtpInput?
            }
        }
    }

    /**
     * Resolved on first access in onViewCreated; it throws if "CUSTOMER_DATA" is missing or holds
     * another type.
     */
    private val customerData by lazy { arguments!!["CUSTOMER_DATA"] as CustomerData }
    private val adapter = EmailSelectorAdapter()
    /**
     * Lazy because it needs a context; the first call must happen while the fragment is attached,
     * or context!! throws.
     */
    private val presenter by lazy { EmailSelectorPresenter(this, context!!) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_email_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For a name "sam", the title reads "Welcome back Sam".
        requireView().findViewById<NotoSansMedium>(R.id.title).text =
        "Welcome back " + customerData.name.capitalize()

        if(activity is CorporateEmailAddressOtpActivity){
            (activity as CorporateEmailAddressOtpActivity).setTitle("")
        }

        // Each tap hands the chosen account to the presenter; the result comes back through
        // onSuccess or one of the corporate callbacks.
        adapter.listener = {
            if (isCorporate) {
                corporateInput?.let { input ->
                    it.id?.let { id -> input.customer_id = id.toString() }
                    presenter.mergeCorporateCustomerAccount(input)
                }
            } else {
                presenter.setDefaultAccount(it.customerToken)
            }
        }
        requireView().findViewById<ImageView>(R.id.backBtn).setOnClickListener { activity!!.onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.emailRecycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.emailRecycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.emailRecycler).addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        // The cast needs allAccounts to be an ArrayList at runtime, or it throws here after the
        // list is already wired up.
        adapter.data = customerData.allAccounts as ArrayList<CustomerData>
    }

    override fun onSuccess(data: JsonObject) {
        // The token is accepted only when status is exactly 200 and a token is present; any other
        // reply shows the generic toast and leaves the stored token unchanged.
        if (data.has("status") && data["status"].asInt == 200 && data.has("token")) {
            SharedPreferenceUtils.getInstance(context).accessToken = data["token"].asString
            // The token is saved first so that the details request that follows is made with the
            // new account's token.
            presenter.fetchCustomerDetails()
        } else {
            Toast.makeText(context, "Something Went Wrong. Please Try Again.", Toast.LENGTH_SHORT)
                .show()
        }
        logd(this, "Email_Selector", data.toString())
    }

    /**
     * Both corporate callbacks call this directly, so it is the single place where login
     * completes.
     */
    override fun onCustomerDataReceived(data: CustomerDetails) {

        data.customer?.let { customer ->
            val prof = CleverTapProfileAddUpdate.cleverTapProfile();
            prof.identity = customer.id.toString()
            customer.name?.let { prof.name = it }

            // A stored number "12345" becomes "+9112345", while "+9112345" is kept as is.
            customer.contactNo?.let { number ->
                if (number.startsWith("+91")) prof.phone = number
                else prof.phone = "+91$number"
            }
            customer.email?.let { prof.email = it }
            // The match is case-insensitive, so "MALE" maps to "M"; any other non-null value,
            // including an unknown one, maps to "F".
            customer.gender?.let { if(it.equals("male",true)) prof.gender = "M" else prof.gender="F" }
            customer.customerCity?.let { prof.city = it }
            customer.location?.let { prof.locality = it }
            pushCleverTapProfile(false, prof)

        }
        // Runs even when data.customer is null, in which case no analytics profile was pushed
        // above.
        Utilities.storeUserInfo(context, data.customer);
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Copies only the non-null response fields onto a fresh Customer, stores the returned token,
     * then finishes through onCustomerDataReceived.
     */
    override fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse) {

        var customer = Customer()

        resp.customerData?.let { customerVerifyOtpData ->
            customerVerifyOtpData.name?.let {
                customer.name = it
            }
            customerVerifyOtpData.email?.let {
                customer.email = it
            }
            customerVerifyOtpData.contactNo?.let {
                customer.contactNo = it
            }
            customerVerifyOtpData.gender?.let {
                customer.gender = it
            }
            customerVerifyOtpData.customerType?.let {
                customer.customerType = it
            }
            customerVerifyOtpData.customerToken?.let {
                SharedPreferenceUtils.getInstance(context).accessToken = it
            }
            customerVerifyOtpData.id?.let {
                customer.id = it
            }
        }

        val customerDetails = CustomerDetails()
        customerDetails.customer = customer

        onCustomerDataReceived(customerDetails)
    }

    /**
     * Does the same mapping as onCorporateCustomerRegistered, and also copies the corporate email
     * onto the customer.
     */
    override fun onCorporateAccountsMerged(resp: CorporateVerifyOtpResponse) {
        var customer = Customer()
        resp.customerData?.let { customerVerifyOtpData ->
            customerVerifyOtpData.name?.let {
                customer.name = it
            }
            customerVerifyOtpData.email?.let {
                customer.email = it
            }
            customerVerifyOtpData.contactNo?.let {
                customer.contactNo = it
            }
            customerVerifyOtpData.gender?.let {
                customer.gender = it
            }
            customerVerifyOtpData.customerType?.let {
                customer.customerType = it
            }
            customerVerifyOtpData.customerToken?.let {
                SharedPreferenceUtils.getInstance(context).accessToken = it
            }
            customerVerifyOtpData.id?.let {
                customer.id = it
            }
            customerVerifyOtpData.corporateEmail?.let {
                customer.corporate_email = it
            }

        }

        val customerDetails = CustomerDetails()
        customerDetails.customer = customer

        onCustomerDataReceived(customerDetails)

    }


    override fun onFailure(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing when no corporate registration data was passed in the arguments.
     */
    fun registerCorporateCustomer() {
        corporateInput?.let {
            presenter.registerCorporateCustomer(it)
        }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()

    }

}
