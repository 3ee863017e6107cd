/*
 * Shows passes as tabbed rate-card pages and takes a chosen pass through temp order, payment and
 * success screens. The presenter loads passes on view creation and on retry, then calls back into
 * showData or showError; showData builds one PassesRatecardFragment per pass inside the view
 * pager. A pass id returned from phone verification or booking starts a temp order, whose result
 * opens Razorpay checkout when it has a subscription id and the NewPayment screen with PayU
 * parameters otherwise. The orderId stored from the temp order is what both payment paths send to
 * presenter.hitSuccess, so tempOrderGenerated must run before either success call.
 */
package com.talrolio.fitternity.ui.passes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.FitternityFragmentAdapter
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.models.passes.Faq
import com.talrolio.fitternity.models.passes.Passes
import com.talrolio.fitternity.models.passes.PassesListResponse
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopup
import com.talrolio.fitternity.presenter.passes.PassPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.NewPayment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.razorpay.Checkout
import com.razorpay.PaymentData

import kotlinx.android.synthetic.main.fragment_pass_list.*

import org.json.JSONObject

import com.talrolio.fitternity.presenter.passes.PassListContract

class PassListFragment : BaseFragment(), PassListContract.View {
    /**
     * An Int INDEX argument wins; otherwise the host activity's INDEX extra is read, falling back
     * to 0, so no argument and no extra opens tab 0. The arguments!! relies on the Bundle assigned
     * in init.
     */
    private val index by lazy {
        when(arguments!!.get(INDEX)){
            is Int -> arguments!!.get(INDEX) as Int
            else -> activity?.intent?.getIntExtra(INDEX, 0) ?: 0
        }
    }
    /**
     * A String TYPE argument wins; otherwise the activity's TYPE extra is used, which may be null
     * and is passed unchanged to loadPasses.
     */
    private val type by lazy {
        when(arguments!!.get(TYPE)){
            is String -> arguments!!.get(TYPE) as String
            else -> activity?.intent?.getStringExtra(TYPE)
        }}
    /**
     * Read only from fragment arguments, unlike the intent extra read in onViewCreated; this is
     * the value handed to each rate-card tab and to the CleverTap events.
     */
    private val passType by lazy {
        arguments!!.get("passType") as? String
    }
    /**
     * startCheckout checks isInitialized before reading it, so checkout still opens when it was
     * never set.
     */
    private lateinit var selectedRatecard: Ratecard
    /**
     * Lazy, so the presenter and context!! are first touched in onViewCreated, after the fragment
     * is attached.
     */
    private val presenter: PassPresenter by lazy { PassPresenter(this, context!!) }

    private val passesRatecardAdaoter: FitternityFragmentAdapter by lazy {
        FitternityFragmentAdapter(childFragmentManager)
    }


    /**
     * Request code handled in onActivityResult together with BOOKING_ACTIVITY.
     */
    private val PHONE_VERIFICATION = 2345
    private var data: List<Passes>? = null
    private var faq: Faq? = null
    /**
     * Set by tempOrderGenerated and read when a payment later succeeds; it stays empty until then
     * or when the order carries no id.
     */
    private var orderId = ""
    /**
     * Gives the lazy properties a non-null Bundle to read even when the creator sets no arguments.
     */
    init {
    arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_pass_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        // This local passType comes from the intent extra and hides the property here; it is empty
        // when the extra is absent.
        var passType=""
        if (activity!!.intent.hasExtra("passType")){
          passType= activity!!.intent.getStringExtra("passType")!!
        }
        // Retry repeats the same load with the same type and passType.
        retry.setOnClickListener { presenter.loadPasses(type, passType, false) }
        presenter.loadPasses(type, passType, false)
    }

    private fun generateTempOrder(passId: Int) {
        // The full-screen loader stays up until tempOrderGenerated or tempOrderError hides it.
        rl_loader.visibility = View.VISIBLE
        presenter.generateTempOrder(passId)
    }



    override fun showData(data: PassesListResponse) {
        hideLoader()
        errorLayout.visibility = View.GONE
        // A passes list that is null or not an ArrayList is stored as an empty list.
        this.data = (data.data?.passes as? ArrayList<Passes>) ?: ArrayList()
        // The title falls back to "ONEPASS" when the response has none.
        toolbarTitle.text = data.data?.title ?: "ONEPASS"
        var passType=""
        if (activity!!.intent.hasExtra("passType")){
             passType= activity!!.intent.getStringExtra("passType")!!
        }
        // Tabs are built only for a non-empty passes list. Each build clears the adapter first, so
        // the tabs always match the whole list.
        data.data?.passes?.let { passes ->
            if (passes.isNotEmpty())
            passes.forEach { setupOnePassPreViewPageWithTab(passes) }
        }
    }


    override fun tempOrderGenerated(orderData: TempOrderData) {
        rl_loader.visibility = View.GONE
        orderId = orderData.orderid?.toString() ?: ""
        // A subscription id sends the order to Razorpay checkout; otherwise the presenter prepares
        // PayU data and calls launch.
        if (orderData.subscriptionId != null){
            startCheckout(orderData)
        }else{
            presenter.prepareLaunch(orderData)
        }
        logd(this::class.java.simpleName,
                toJson(orderData))
    }


    /**
     * The error layout holds the retry button wired in onViewCreated.
     */
    override fun showError(error: Throwable) {
        hideLoader()
        errorLayout.visibility = View.VISIBLE
    }

    override fun showLoader() {
        errorLayout.visibility = View.GONE
        // The shimmer view is accessed null-safely, so these calls do nothing once the view is
        // gone.
        shimmerCommon?.visibility = View.VISIBLE
        shimmerCommon?.startShimmerAnimation()
    }

    override fun hideLoader() {
        shimmerCommon?.stopShimmerAnimation()
        shimmerCommon?.visibility = View.GONE
    }

    override fun tempOrderError(error: Throwable) {
        rl_loader.visibility = View.GONE
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }

    override fun passSuccess(successData: PassSuccessResponse) {
        rl_loader.visibility = View.GONE
        // Stores RELOAD_HOME as true in shared preferences before leaving this screen.
        SharedPreferenceUtils.getInstance(context).setKeyValuePiar("RELOAD_HOME", true)
        // A failed Branch purchase event is only logged and does not block the success screen.
        try { Utils.sendPurchaseEventToBranch(context!!, successData.data?.branchObject) } catch (e: Exception) {logd(this::class.java.simpleName, "Could not post to branch") }
        val intent = Intent(context, PassSuccess::class.java)
        intent.putExtra("SUCCESS_DATA", toJson(successData))
        startActivity(intent)
        // The host finishes with an OK result 200 ms after the success activity is started.
        Handler().postDelayed({ finishOk() }, 200)
    }

    override fun passFailure(error: Throwable) {
        rl_loader.visibility = View.GONE
        Toast.makeText(context, error.message.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // detach is called here and again in onDetach, whichever lifecycle step comes first.
        presenter.detach()
        super.onDestroy()
    }



    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }
    private val PAYU_REQUEST = 2532
    override fun launch(
        paymentParams: PaymentParams,
        payuHashes: PayuHashes,
        payuConfig: PayuConfig,
        toBook: ModelToBook,
        paymentOptions: TempOrderPaymentOptions?,
        orderData: TempOrderData
    ) {
        // The hash is set on the params before the null check, so it is set even when launch
        // returns early.
        paymentParams.hash = payuHashes.getPaymentHash()
         // Without payment options no payment screen opens, and the user only sees a toast.
         if (paymentOptions == null){
            Toast.makeText(context, "Something Went Wrong. Try again.", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(activity, NewPayment::class.java)
        intent.putExtra("payu_hashes", payuHashes)
        intent.putExtra("payuConfig", payuConfig)
        intent.putExtra("PAYMENT_OPTIONS", paymentOptions)
        intent.putExtra("ORDER_DATA", toJson(orderData))
        intent.putExtra("payment_params", paymentParams)
        intent.putExtra("salt", "YOUR_PAYU_SALT")
        intent.putExtra("Access_Token", SharedPreferenceUtils.getInstance(activity).getAccessToken())
        intent.putExtra("TO_BOOK", toJson(toBook))
        // The result returns under PAYU_REQUEST, and an OK result confirms the stored orderId.
        startActivityForResult(intent, PAYU_REQUEST)
    }

    override fun showTnC(tncResponse: TncResponse, title: String?) {
        rl_loader.visibility = View.GONE
        val dialog = RoundedBottomSheetDialog(context!!)
        val v = View.inflate(context, R.layout.terms_conditions_bottom_dialog, null)
        val conditions = v.findViewById<TextView>(R.id.conditions)
        val t  = v.findViewById<TextView>(R.id.title)
        // A null title keeps the layout's own title text; the terms are rendered as HTML.
        title?.let { t.text = it }
        conditions.text = tncResponse.tnc.toHtml()
        dialog.setContentView(v)
        dialog.show()
    }

    override fun tncError(error: Throwable) {

        rl_loader.visibility = View.GONE
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()

    }

    override fun onCashbackClicked(data: VendorPagRatecardCashbackPopup) {
        TODO("Not yet implemented")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both phone verification and booking return the same TO_BOOK extra; a missing extra or
        // passId leaves nothing to do.
        if (requestCode == PHONE_VERIFICATION || requestCode == BOOKING_ACTIVITY){
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getParcelableExtra<ModelToBook>("TO_BOOK")?.passId?.let { generateTempOrder(it) }
            }
        }
        // The PayU path confirms with orderId alone, unlike the Razorpay path, which also sends
        // the payment id and data.
        if (requestCode == PAYU_REQUEST && resultCode == Activity.RESULT_OK){
            presenter.hitSuccess(orderId)
        }
        super.onActivityResult(requestCode, resultCode, data)

    }



    /**
     * If subscriptionName or subscriptionDescription is null, the selectedRatecard values are used
     * when it has been assigned; otherwise the field is left out.
     */
    private fun startCheckout(orderData: TempOrderData) {
        val checkout = Checkout()
        val obj = JSONObject()
        // JSONObject.put drops the key when given null, which is how a missing name or description
        // is left out.
        obj.put("name", orderData.subscriptionName ?: (if (::selectedRatecard.isInitialized) selectedRatecard.header else null))
            .put("description", orderData.subscriptionDescription ?: (if (::selectedRatecard.isInitialized) selectedRatecard.text else null))
            .put("subscription_id", orderData.subscriptionId)
            .put("theme", JSONObject().put("color", orderData.subscriptionColor))
            .put("image", orderData.subscriptionImage)
        checkout.open(activity, obj)
    }


    /**
     * Shows the loader and confirms the stored orderId together with the Razorpay payment id and
     * data.
     */
    fun rpayPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        rl_loader.visibility = View.VISIBLE
        presenter.hitSuccess(orderId, razorpayPaymentId, data)
        logd(this::class.java.simpleName,
                razorpayPaymentId ?: "Nai aaya")
    }

    /**
     * Only hides the loader and logs; the user is shown nothing on failure.
     */
    fun rpayPaymentError(code: Int, response: String?, data: PaymentData?) {
        rl_loader.visibility = View.GONE
        logd(this::class.java.simpleName,
                "error code : $code, response :: $response")
    }

    fun setupOnePassPreViewPageWithTab(op: List<Passes>) {

        PassRatecardNestedScrollView.gone()
        // Both lists are cleared before rebuilding, so repeated calls do not duplicate tabs.
        passesRatecardAdaoter.titles.clear()
        passesRatecardAdaoter.fragments.clear()

        if (op.isNotEmpty()) {

            for (position in 0 until op.size) {

                var passeRatecardFragment = PassesRatecardFragment()
                // A pass with a null tab adds no title, so the titles list can end up shorter than
                // the fragments list.
                op[position].tab?.let { passesRatecardAdaoter.titles.add(it) }


                // Switches to the other tab and reports the switch to CleverTap
                passeRatecardFragment.switchTabListener = {

                    if(it == 0)
                    {
                        // A value of 0 moves to tab 1 and reports op[1]'s tab name; any other
                        // value moves to tab 0 and reports op[0]'s.
                        passHomeTabLayout.getTabAt(1)?.select()

                        val cleverTapObjectModel = CleverTapObjectModel()
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventSource = "OnepassDetail"

                        if (!op.isNullOrEmpty())
                        {
                            op[1].tab?.let {

                                // The match ignores case, so "Lite" gives LITE and any other tab
                                // name gives PRIME; a null tab leaves eventInit unset.
                                if (it.equals("LITE",true))
                                    cleverTapObjectModel.eventInit = "LITE"

                                else
                                    cleverTapObjectModel.eventInit = "PRIME"
                            }

                        }

                        // This is the argument-based passType property, not the intent extra read
                        // in onViewCreated.
                        cleverTapObjectModel.onepass_type = passType
                        pushCleverTap("Onepass", cleverTapObjectModel,activity!!)
                    }
                    else{
                        passHomeTabLayout.getTabAt(0)?.select()
                        val cleverTapObjectModel = CleverTapObjectModel()
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventSource = "OnepassDetail"

                        if (!op.isNullOrEmpty())
                        {
                            op[0].tab?.let {

                                if (it.equals("LITE",true))
                                    cleverTapObjectModel.eventInit = "LITE"

                                else
                                    cleverTapObjectModel.eventInit = "PRIME"
                            }
                        }
                        cleverTapObjectModel.onepass_type = passType
                        pushCleverTap("Onepass", cleverTapObjectModel,activity!!)

                    }
                }

                val bundle = Bundle()
                // Each page receives its own pass along with the shared passType, and pos records
                // its index in the list.
                bundle.putParcelable("passRatecardData", op[position])
                bundle.putString("passType", passType)
                passeRatecardFragment.arguments = bundle
                passeRatecardFragment.pos = position

                passesRatecardAdaoter.fragments.add(passeRatecardFragment)
            }
        }
        passTabViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        passTabViewPager.adapter = passesRatecardAdaoter
        passHomeTabLayout.setupWithViewPager(passTabViewPager)
        // index picks the starting page, so INDEX 1 opens on the second pass.
        passTabViewPager.currentItem = index
    }
    /**
     * INDEX and TYPE are used as keys for both fragment arguments and activity extras.
     */
    companion object {
        const val INDEX = "INDEX"
        const val TYPE = "TYPE"
        const val BOOKING_ACTIVITY = 2314
    }

}
