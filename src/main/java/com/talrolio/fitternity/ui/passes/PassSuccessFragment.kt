/*
 * Shows the confirmation screen after a pass purchase. It renders a PassSuccessResponse that
 * arrives as JSON, or asks PassSuccessPresenter to fetch one for the order. onCreate reads the
 * ModelToBook objects and onViewCreated chooses between rendering at once and calling hitSuccess.
 * The presenter answers through passSuccess, passFailure, showLoader and hideLoader. setUpData
 * fills the views and wires the main button, whose target is picked from bookingPopup,
 * personalize, conclusion or the dashboard, in that order. The booking popup's cancel and continue
 * listeners call back into onCancelClicked and onContinueClicked, which read passSuccess, toBook
 * and toBookWithPass.
 */
package com.talrolio.fitternity.ui.passes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.Success
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.common.FitternActionBottomDialog
import com.talrolio.fitternity.custom.OnePassCard
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.home.FBottomDiaLOGModel
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.presenter.passes.PassSuccessContract
import com.talrolio.fitternity.presenter.passes.PassSuccessPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.SuccessPageGenericBannerSection
import com.talrolio.fitternity.ui.ThankYouPageAddUserDetailsFragment
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentData

import io.supercharge.shimmerlayout.ShimmerLayout

class PassSuccessFragment : BaseFragment(), PassSuccessContract.View {

    /**
     * Set by setUpData and by passSuccess. onCancelClicked reads it, and it is reached only from
     * the popup that setUpData shows after storing a non-null response.
     */
    lateinit var passSuccess: PassSuccessResponse
    /**
     * Assigned in onCreate only when a "toBook" argument or intent extra exists. The fetch path,
     * the analytics listeners and the Success intent all read it, so that key must be supplied.
     */
    lateinit var toBook: ModelToBook
    /**
     * Assigned only when "bookObjectWithPass" is supplied, and read only by onContinueClicked when
     * the user continues from the booking popup.
     */
    lateinit var toBookWithPass: ModelToBook
    // Arguments first, then the hosting activity's intent
    val data: PassSuccessResponse? by lazy {
        // The arguments!! read relies on the Bundle set in init. The safe cast treats a non-String
        // value under this key as absent.
        val jsonArgument = arguments!!.get("SUCCESS_DATA") as? String
        var fromJson: PassSuccessResponse? = null
        if (jsonArgument != null) {
            // A TypeToken subclass captures the full type for Gson. The result is null if the JSON
            // decodes to nothing.
            val type = object : TypeToken<PassSuccessResponse>() {}.type
            fromJson = Gson().fromJson<PassSuccessResponse>(jsonArgument, type)
        }
        if (fromJson != null) {
            fromJson
        } else {

            var data: PassSuccessResponse? = null
            val jsonData = activity?.intent?.getStringExtra("SUCCESS_DATA")
            if (jsonData != null) {
                val type = object : TypeToken<PassSuccessResponse>() {}.type
                data = Gson().fromJson<PassSuccessResponse>(jsonData, type)
            }
            data
        }
    }
    /**
     * Falls back to the intent when the argument is missing or not an Int. getIntExtra returns 0
     * when the extra is missing, so with an attached activity the value is 0 rather than null. It
     * is null only when no activity is attached.
     */
    val orderId: Int? by lazy {
        arguments!!.get("orderId") as? Int ?: activity?.intent?.getIntExtra(
            "orderId",
            0
        )
    }
    val paymentId: String? by lazy {
        arguments!!.get("paymentID") as? String ?: activity?.intent?.getStringExtra("paymentID")
    }
    val fBootmDialog by lazy {
        FitternActionBottomDialog()
    }
    /**
     * Razorpay payment details, passed as a Serializable in the intent. A value of another type
     * casts to null.
     */
    private val paymentData: PaymentData? by lazy {
        arguments!!.get("paymentData") as? PaymentData
            ?: activity?.intent?.getSerializableExtra("paymentData") as? PaymentData
    }
    /**
     * Built on first use because it needs a non-null context, which exists only once the fragment
     * is attached.
     */
    val presenter by lazy {
        PassSuccessPresenter(this, context!!)
    }
    private lateinit var fragment : ThankYouPageAddUserDetailsFragment

    /**
     * Gives every instance an empty Bundle so the arguments!! reads in the lazy properties and
     * onCreate do not throw when the creator sets no arguments. Arguments set later replace this
     * Bundle.
     */
    init {
        arguments = Bundle()
    }


    /**
     * Arguments are read before the activity intent, so an intent extra with the same key
     * overwrites the value taken from the arguments. super.onCreate runs only after both are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            if (arguments!!.get("toBook") != null) {
                toBook = arguments!!.getParcelable("toBook")!!
            }
            if (arguments!!.get("bookObjectWithPass") != null) {
                toBookWithPass = arguments!!.getParcelable("bookObjectWithPass")!!
            }
        }
        val intent = requireActivity().intent
        if (intent != null) {
            if (intent.hasExtra("toBook")) {
                toBook = intent.getParcelableExtra<ModelToBook>("toBook")!!
            }
            if (intent.hasExtra("bookObjectWithPass")) {
                toBookWithPass = intent.getParcelableExtra<ModelToBook>("bookObjectWithPass")!!
            }
        }
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pass_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Renders at once only when the passed JSON already carries the inner data block.
        // Otherwise the response is requested for the order.
        if (data != null && data?.data != null) {
            setUpData(data)
        } else {
            if (orderId == null) {
                Toast.makeText(context, "DATA CANNOT BE NULL", Toast.LENGTH_SHORT).show()
                finishOk()

            }
            // A cultpass type, matched case-insensitively, adds the extra true flag to the
            // request.
            if(toBook.type.equals("cultpass", true)){
                presenter.hitSuccess(orderId.toString(), paymentId,paymentData,true)
            }else{
                presenter.hitSuccess(orderId.toString(), paymentId,paymentData)
            }

        }
    }


    companion object {
        /**
         * Request code shared by both launches of PersonalizeOnePass, so onActivityResult can
         * recognise its result.
         */
        const val PERSONALIZE = 1234
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful personalisation closes this screen through the activity's back handling.
        // Any other result leaves it open.
        if (requestCode == PERSONALIZE && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        }
    }

    /**
     * Stores and renders the fetched response. When address_popup is present, it also shows
     * ThankYouPageAddUserDetailsFragment as a child dialog with two analytics listeners.
     */
    override fun passSuccess(successData: PassSuccessResponse) {
        passSuccess = successData
        setUpData(successData)
        if(passSuccess.data?.address_popup!=null){
            fragment=ThankYouPageAddUserDetailsFragment()
            fragment.thankyouPopupData = passSuccess.data?.address_popup!!
            // Logs a "Purchase" click with eventInit existing_address. purchase_type is cultpass
            // for a cultpass booking and onepass otherwise.
            fragment.availableAddrListener = {
                CleverTapObjectModel.cleverTap().let {
                    it.eventType="Click"
                    it.eventSource="SuccessPage"
                    it.eventInit="existing_address"
                    if (toBook.type.equals("cultpass", ignoreCase = true)) {
                        it.purchase_type ="cultpass"
                    } else {
                        it.purchase_type = "onepass"
                    }
                    pushCleverTap("Purchase", it, requireActivity())
                }
            }
            fragment.addAddrlistener = {isUpdateUser ->
                CleverTapObjectModel.cleverTap().let {
                    it.eventType="Click"
                    it.eventSource="SuccessPage"
                    // isUpdateUser true is reported as add_address and false as update_address.
                    // Both cases then open AccountHolderActivity flagged as coming from the
                    // thank-you page.
                    if (isUpdateUser){
                        it.eventInit="add_address"
                    }else{
                        it.eventInit="update_address"
                    }
                    if (toBook.type.equals("cultpass", ignoreCase = true)) {
                        it.purchase_type ="cultpass"
                    } else {
                        it.purchase_type = "onepass"

                    }
                    pushCleverTap("Purchase", it, requireActivity())
                    val intent = Intent(activity, AccountHolderActivity::class.java)
                    intent.putExtra("isFromThankyouPage", true)
                    intent.putExtra("FRAGMENT_NAME", 55)
                    startActivity(intent)

                }


            }
            fragment.show(childFragmentManager, "")
        }

    }

    /**
     * Swaps the content and main button for the error layout. The retry button is shown only when
     * orderId is non-null, and its retry sends just the order id to hitSuccess.
     */
    override fun passFailure(error: Throwable) {
        hideLoader()
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).gone()
        requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).gone()
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visible()
        error.printStackTrace()
        if (orderId != null) {
            requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
                presenter.hitSuccess(orderId.toString())
            }
            requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).visible()
        } else requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).gone()
    }

    /**
     * Hides the error, content and main button before starting the shimmer. The shimmer is looked
     * up with a safe call, so a layout without it just skips the animation.
     */
    override fun showLoader() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).gone()
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).gone()
        requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).gone()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.visible()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.startShimmerAnimation()
    }

    override fun hideLoader() {
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.stopShimmerAnimation()
        requireView().findViewById<ShimmerLayout>(R.id.shimmerCommon)?.gone()
    }

    /**
     * Renders the response and wires the click handlers. Both onViewCreated and passSuccess call
     * it, so the listeners and the purchase event below are set again on each call.
     */
    private fun setUpData(data: PassSuccessResponse?) {
        if (data != null) {
            this.passSuccess = data
        }
        hideLoader()
        // Reuses the analytics model passed in the activity intent, tagging it pass_success. It is
        // skipped when the intent has no such extra.
        requireActivity().intent?.let {
            if (it.hasExtra("cleverTapObjectModel")) {
                val clevertapObjectModel =
                    it.getParcelableExtra<CleverTapObjectModel>("cleverTapObjectModel")!!
                clevertapObjectModel.eventInit = "pass_success"
                pushCleverTap("Purchase", clevertapObjectModel, requireActivity())
            }
        }

        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).visible()
        requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).visible()
        // Default label, replaced below by the personalize text when the response has one.
        requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).text = "Okay! Got It"
        data?.data?.apply {
            // Joins the two sublines with a newline before HTML parsing. A null subline1 adds
            // nothing after the newline.
            requireView().findViewById<RalewayRegularNew>(R.id.topHeader).text=("${subline}\n${subline1 ?: ""}".toHtml())
            requireView().findViewById<OnePassCard>(R.id.onePassCard).pass = this.pass
            requireView().findViewById<RalewayRegularNew>(R.id.thingsToRememberHeader).text=(this.info?.header)
            // Each info line gets a check mark and two trailing newlines. For example, ["A","B"]
            // becomes "✓ A\n\n✓ B\n\n", and a null or empty list leaves the description empty.
            var infoStr = ""
            this.info?.data?.let {
                it.forEach {
                    infoStr += "✓ ${it}\n\n"
                }
            }
            requireView().findViewById<RalewayRegularNew>(R.id.thingsToRememberDescription).text=(infoStr)
            personalize?.let {
                requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).text=(it)
            }
        }

        // The click goes to the booking popup first, then PersonalizeOnePass for a result, then
        // the Success activity, and last the Dashboard with CLEAR_TOP and booking flags. This
        // handler reads the data parameter captured here, not the passSuccess field.
        requireView().findViewById<RalewayMediumButtonNew>(R.id.personalizePass).setOnClickListener {
            data?.data?.bookingPopup?.let {
                showBookingPopup(it)
            } ?: kotlin.run {
                data?.data?.personalize?.let {
                    startActivityForResult(Intent(context, PersonalizeOnePass::class.java), PERSONALIZE)
                } ?: kotlin.run {
                    data?.data?.conclusion?.let {
                        val intent = Intent(context, Success::class.java)
                        intent.putExtra("TO_BOOK", toBook)
                        intent.putExtra("isFromePass", true)
                        intent.putExtra("feedback", data?.data?.feedback)
                        intent.putExtra("conclusion", data?.data?.conclusion)
                        context?.startActivity(intent)
                        finish()
                    } ?: run {
                        val intent = Intent(requireActivity(), Dashboard::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("Booked", "Booked")
                        intent.putExtra("BOOKING_DONE", true)
                        startActivity(intent)
                        finish()

                    }


                }
            }
        }
        // The banner is hidden by default and shown only when bannerCampaign is present.
        requireView().findViewById<SuccessPageGenericBannerSection>(R.id.successBannerSection).gone()

        data?.data?.bannerCampaign?.let {
            requireView().findViewById<SuccessPageGenericBannerSection>(R.id.successBannerSection).visible()
            // Only the first banner click is reported
            var isClicked=false
            // Every click opens the URL through an ACTION_VIEW intent. The isClicked flag is local
            // to this setUpData call, so a later re-render lets the next click be reported again.
            requireView().findViewById<SuccessPageGenericBannerSection>(R.id.successBannerSection).listener = { url: String ->
                val intent = Intent()
                intent.data = Uri.parse(url)
                intent.action = "android.intent.action.VIEW"
                startActivity(intent)

                if(!isClicked){
                    CleverTapObjectModel.cleverTap().let {
                        it.eventType="Click"
                        it.eventSource="SuccessPage"
                        it.eventInit="pass_success"
                        val type = toBook.type
                        // Cultpass bookings, matched case-insensitively, report cult_pass_success
                        // instead of pass_success.
                        if (type!=null && type.length > 0 && type.equals("cultpass", ignoreCase = true)) {
                            it.eventInit = "cult_pass_success"
                        }
                        it.url=url
                        pushCleverTap("BannerCampaign", it, requireActivity())
                    }
                }
                isClicked=true


            }
            // The banner data is assigned after its click listener is in place.
            requireView().findViewById<SuccessPageGenericBannerSection>(R.id.successBannerSection).data = it
        }
    }

    /**
     * Cancel handler for the booking popup. It follows the main button's order without the popup
     * step, but its last fallback launches an implicit intent for the fixed URI, with an
     * isLiveStream extra, instead of the Dashboard.
     */
    internal fun onCancelClicked() {
        if (passSuccess.data?.personalize != null) {
            startActivityForResult(Intent(context, PersonalizeOnePass::class.java), PERSONALIZE)
        } else {
            val data = passSuccess.data?.conclusion
            if (data != null) {
                val intent = Intent(context, Success::class.java)
                intent.putExtra("TO_BOOK", toBook)
                intent.putExtra("isFromePass", true)
                intent.putExtra("feedback", passSuccess.data?.feedback)
                intent.putExtra("conclusion", passSuccess.data?.conclusion)
                context?.startActivity(intent)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("isLiveStream", true)
                intent.data = Uri.parse("ftrnty://ftrnty.com/pps")
                requireActivity().startActivity(intent)

                finish()
            }
        }

    }


    /**
     * Continues to booking with toBookWithPass. skipShareDetails is copied from the popup model
     * only when it is non-null, so otherwise the parcelled value stays. The continue_booking event
     * is sent only when the intent carries an analytics model.
     */
    internal fun onContinueClicked(fBottomDiaLOGModel: FBottomDiaLOGModel) {
        fBottomDiaLOGModel.skipShareDetails?.let {
            toBookWithPass.skipShareDetails = it
        }
        val intent = Intent(activity, BookingActivity::class.java)
        intent.putExtra("TO_BOOK", toBookWithPass)
        startActivity(intent)
        finish()
        requireActivity().intent?.let {
            if (it.hasExtra("cleverTapObjectModel")) {
                val clevertapObjectModel =
                    it.getParcelableExtra<CleverTapObjectModel>("cleverTapObjectModel")!!
                clevertapObjectModel.eventInit = "continue_booking"
                pushCleverTap("Purchase", clevertapObjectModel, requireActivity())
            }
        }


    }

    /**
     * Reuses one lazily created dialog. The data and both listeners are reassigned on each call
     * before it is shown under a fixed tag.
     */
    private fun showBookingPopup(bookingPopup: FBottomDiaLOGModel) {
        fBootmDialog.data = bookingPopup
        fBootmDialog.cancelListener = ::onCancelClicked
        fBootmDialog.continueListener = ::onContinueClicked
        fBootmDialog.show(childFragmentManager, "ActionBottomDialog")
    }
}
