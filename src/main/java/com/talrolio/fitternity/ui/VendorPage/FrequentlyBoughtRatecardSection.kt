/*
 * A card view for one rate card. It inflates its own layout, and each time `ratecard` is assigned
 * it fills in the title, duration and validity, remarks, price, benefit bullets, the first offer
 * and an action button. The setter reads `service` when it runs, so the host should set `service`
 * before `ratecard` for the service name to appear. Button clicks look up `service` and the
 * listener lambdas only when they fire, so those can be replaced at any time. Each bind hides
 * every optional view first and shows only the ones whose data is present.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.adapters.OrderSummaryBenefitsIncludeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.BatchList
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.CustomFont.RobotoBoldNew
import com.talrolio.fitternity.models.CustomFont.RobotoMediumNew
import com.talrolio.fitternity.models.CustomFont.RobotoRegularNew
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.Service
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade
import com.facebook.drawee.view.SimpleDraweeView

class FrequentlyBoughtRatecardSection : RelativeLayout {

    /**
     * Assigning a card rebuilds the whole view. Each section is hidden first, so data from a
     * previous card does not linger when the view is reused.
     */
    var ratecard: Ratecard?= null
        set(value) {
            // A null assignment is ignored, so the previous card and its views stay in place.
            if(value == null) return
            field = value
            value?.let{
                findViewById<RelativeLayout>(R.id.rateCardMainLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.yellow_20))
                findViewById<RobotoMediumNew>(R.id.frequentlyBoughtTitle2TV).gone()
                // The secondary title uses the service name as it is at the moment of assignment,
                // not at click time.
                service?.let {
                    it.serviceName?.let {
                        findViewById<RobotoMediumNew>(R.id.frequentlyBoughtTitle2TV).text = it
                        findViewById<RobotoMediumNew>(R.id.frequentlyBoughtTitle2TV).visible()
                    }
                }
                findViewById<View>(R.id.ratecard_divider).gone()
                findViewById<RobotoBoldNew>(R.id.service_duration_text).gone()
                it.title?.let {
                    findViewById<RobotoBoldNew>(R.id.service_duration_text).text = it
                    findViewById<RobotoBoldNew>(R.id.service_duration_text).visible()
                }
                // These strings are built only when both the number and its unit are non-null. For
                // example, validity 30 with validityType "days" gives "30 days".
                var duration: String? = it.duration?.let { intd -> it.durationType?.let { strd -> "$intd $strd"} }
                var validity: String? = it.validity?.let { intv -> it.validityType?.let { strv -> "$intv $strv"} }
                // With both values present, the validity string is shown on its own, or as HTML
                // with a big validity and a small duration when both are nonzero. For example,
                // validity "30 days" and duration "1 months" show both, but validity 0 shows just
                // "0 days". With no validity, the fallback shows the duration string only when its
                // number is nonzero. With no duration, only the title set above remains.
                it.duration?.let { intd->
                    it.validity?.let { intv ->
                        findViewById<RobotoBoldNew>(R.id.service_duration_text).text = validity

                        if (intd != 0 && intv != 0){
                            findViewById<RobotoBoldNew>(R.id.service_duration_text).text = toHtml("<font><big>$validity</big></font> <font><small>$duration</small></font>")
                        }

                        findViewById<RobotoBoldNew>(R.id.service_duration_text).visible()
                    }?:run {
                        it.duration?.let {

                            if (it != 0){
                                findViewById<RobotoBoldNew>(R.id.service_duration_text).text = duration
                                findViewById<RobotoBoldNew>(R.id.service_duration_text).visible()
                            }
                        }
                    }
                }

                findViewById<RobotoRegularNew>(R.id.service_remarks).gone()
                it.remarks?.let{
                    if (it.isNotEmpty()){
                        findViewById<RobotoRegularNew>(R.id.service_remarks).text = toHtml(it)
                        findViewById<RobotoRegularNew>(R.id.service_remarks).visible()
                    }
                }

                findViewById<RobotoMediumNew>(R.id.mservice_cost).gone()
                // A nonzero special price overrides the regular price. For example, price 2000
                // with specialPrice 1500 shows 1500 here and 2000 struck through below. When both
                // are 0, no price is shown.
                var ratecardPrice: Int = if (it.specialPrice != 0){
                    it.specialPrice
                }else{
                    it.price
                }
                if (ratecardPrice != 0){
                    findViewById<RobotoMediumNew>(R.id.mservice_cost).text = context.getString(R.string.Rs) + " " + ratecardPrice.toString()
                    findViewById<RobotoMediumNew>(R.id.mservice_cost).visible()
                }

                // Show the regular price struck through when a special price applies
                findViewById<RobotoRegularNew>(R.id.mservice_cost_original).gone()
                if (it.specialPrice != 0){
                    findViewById<RobotoRegularNew>(R.id.mservice_cost_original).text = context.getString(R.string.Rs) + " " + ratecard?.price?.toString()
                    // This assigns the flags outright rather than adding to them, so strikethrough
                    // replaces any flags the text view had.
                    findViewById<RobotoRegularNew>(R.id.mservice_cost_original).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    findViewById<RobotoRegularNew>(R.id.mservice_cost_original).visible()
                }

                findViewById<RecyclerView>(R.id.membershipbenefitsRV).gone()
                // The bullet list appears only when hotoffers_points is present. A new adapter is
                // created on every bind, and the bullet image URL is optional.
                it.ratecards_benifits_bullets?.let { bullets ->
                    bullets.hotoffers_points?.let {
                        findViewById<RecyclerView>(R.id.membershipbenefitsRV).layoutManager = LinearLayoutManager(
                            this@FrequentlyBoughtRatecardSection.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        val mAdapter = OrderSummaryBenefitsIncludeAdapter()
                        bullets.ratecards_bullet_img?.let { mAdapter.imgUrl = it }
                        findViewById<RecyclerView>(R.id.membershipbenefitsRV).adapter = mAdapter
                        mAdapter.submitList(it)
                        findViewById<RecyclerView>(R.id.membershipbenefitsRV).visible()
                    }
                }

                findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).gone()
                // The benefits link appears only when popup_icon_text is set. Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                it.ratecards_benifits?.let{ benefits ->
                    benefits.popup_icon_text?.let { text ->
                        findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).text = text
                        findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).paintFlags = Paint.UNDERLINE_TEXT_FLAG

                        benefits.popup_icon_color?.let { color ->
                            findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).setTextColor(Color.parseColor(color))
                        }
                        // The click opens CampaignActivity with the URL under the "CAMPAIGN_URL"
                        // extra. If popup_url is null, the tap does nothing.
                        findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).setOnClickListener {
                            benefits.popup_url?.let { url ->
                                val intent = Intent(context, CampaignActivity::class.java)
                                intent.putExtra("CAMPAIGN_URL", url)
                                context.startActivity(intent)
                            }
                        }
                        findViewById<RalewayRegularNew>(R.id.membershipCheckBenefitsIncludedBtn).visible()
                    }
                }

                findViewById<SimpleDraweeView>(R.id.membership_offer_image).gone()
                findViewById<RobotoRegularNew>(R.id.offer_expiry_remarks).gone()
                // Only the first offer is used, and the rest of the list is ignored. The image is
                // loaded with Glide into the drawee view, treated as a plain ImageView.
                it.offers?.let {
                    if (it.isNotEmpty()){
                        it[0].let {
                            it?.offerIcon?.let {
                                Glide.with(context).load(it).into(findViewById<ImageView>(R.id.membership_offer_image))
                                findViewById<SimpleDraweeView>(R.id.membership_offer_image).visible()
                            }

                            it?.offerText?.let {
                                if (it.isNotEmpty()){
                                    findViewById<RobotoRegularNew>(R.id.offer_expiry_remarks).text = it
                                    findViewById<RobotoRegularNew>(R.id.offer_expiry_remarks).visible()
                                }
                            }
                        }
                    }
                }

                // This text is overwritten below with "Book" or "Buy" whenever `type` is non-null,
                // so it is kept only when there is no type.
                it.buttonText?.let {
                    findViewById<RalewayRegularNew>(R.id.buyMembership).text = it
                }

                // Fall back to the default button colour when none is provided
                it.buttonColor?.let {
                    findViewById<RalewayRegularNew>(R.id.buyMembership).backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(it))
                } ?: run {
                    findViewById<RalewayRegularNew>(R.id.buyMembership).backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#f8a81b"))
                }

                // The type is matched case-insensitively. "workout session" makes the button a
                // booking action, and every other non-null type makes it a purchase.
                it.type?.let {
                    if (it.equals("workout session", true)){
                        findViewById<RalewayRegularNew>(R.id.buyMembership).text = "Book"
                        // The handler captures the card from this assignment. When `block` is set,
                        // a click does nothing. Otherwise a non-empty customLink takes priority
                        // over booking.
                        findViewById<RalewayRegularNew>(R.id.buyMembership).setOnClickListener {view ->
                            value?.let { ratecard ->
                                if (ratecard?.block == null){
                                    if (ratecard?.customLink != null && ratecard.customLink.length > 0) {
                                        onCustomLinkListener(ratecard.customLink)
                                        return@setOnClickListener
                                    }

                                    // isPPS is always true on this path because the type already
                                    // matched. isTrialPass is true only when manualTrialEnabled is
                                    // exactly "1". The service name is read at click time.
                                    onBookListener(ratecard?.serviceId?: 0, ratecard.type.equals("workout session", true),  ratecard.manualTrialEnabled.equals("1"), ratecard.orderSummary, ratecard.id, service!!.serviceName)
                                }
                            }
                        }
                    }else{
                        findViewById<RalewayRegularNew>(R.id.buyMembership).text = "Buy"
                        // The purchase path follows the same rules: a blocked card ignores the
                        // click, and a non-empty customLink wins over the buy listener.
                        findViewById<RalewayRegularNew>(R.id.buyMembership).setOnClickListener {view ->
                            value?.let {ratecard->
                                if (ratecard.block==null){
                                    if (ratecard.customLink != null && ratecard.customLink.length > 0) {
                                        onCustomLinkListener(ratecard.customLink)
                                        return@setOnClickListener
                                    }

                                    // The price is the current card's regular price when its
                                    // specialPrice is 0, otherwise the captured card's
                                    // specialPrice. For example, price 2000 with specialPrice 0
                                    // passes 2000. The duration goes through toString(), so a null
                                    // duration arrives as "null". Service fields are read when the
                                    // click happens.
                                    onBuyListener(service!!.id, service!!.serviceName, ratecard.id,
                                        if (this@FrequentlyBoughtRatecardSection.ratecard!!.specialPrice == 0) {this@FrequentlyBoughtRatecardSection.ratecard!!.price} else {ratecard.specialPrice},
                                        service!!.batches, ratecard.directPaymentEnable, ratecard.duration.toString(), ratecard.type, ratecard.orderSummary,
                                        ratecard.rateCardMembershipPlus, service!!.minDate, service!!.maxDate, ratecard.minDate, ratecard.maxDate, ratecard.membershipRegularBenefits,
                                        ratecard.membershipProUpgrade, ratecard)
                                }
                            }
                        }
                    }
                } ?: run {
                    // With no type, the button shows buttonText, or blank text if that is null,
                    // and its click listener is removed.
                    findViewById<RalewayRegularNew>(R.id.buyMembership).text = it.buttonText ?: ""
                    findViewById<RalewayRegularNew>(R.id.buyMembership).setOnClickListener(null)
                }

            }
        }

    /**
     * Read by the ratecard setter for the secondary title and again by the button handlers when
     * they fire.
     */
    var service: Service ?= null
    /**
     * The default is a no-op. It is called with the service id (0 if missing), the PPS and trial
     * flags, the order summary, the rate card id and the service name.
     */
    var onBookListener: (serviceId: Int, isPPS: Boolean, isTrialPass: Boolean, orderSummery: OrderSummary?, ratecardId: Int, serviceName: String?)-> Unit = {_,_,_,_,_,_-> }

    /**
     * Receives a non-empty customLink in place of the book or buy callback. The default does
     * nothing.
     */
    var onCustomLinkListener: (customLink: String) -> Unit = {}


    /**
     * The default is a no-op. Arguments are passed by position, mixing service fields (id, name,
     * batches, session dates) with rate card fields and finally the card itself.
     */
    var onBuyListener: (serviceId: Int, serviceName: String?, ratecardId: Int, price: Int, batches: List<BatchList>?, type: String?, duration: String, ratecardType: String?,
                        orderSummaryNew: OrderSummary?, rateCardMembershipPlus: RateCardMembershipPlus?, minSessionDate: String?, maxSessionDate:String?,
                        membershipMinDate: String?, membershipMaxDate: String?, membershipRegularBenefits: MembershipRegularBenefits?, membershipProUpgrade: VPMembershipProUpgrade?,
                        selectedRatecard: Ratecard?)->Unit = {_,_,_,_,_,_,_,_,_,_,_,_,_,_,_,_,_->}


    /**
     * Both shorter constructors chain to the three-argument one, so every construction path
     * inflates the layout.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        // The layout is inflated into this view. The ratecard setter finds all of its child views
        // through findViewById on this hierarchy.
        LayoutInflater.from(context).inflate(R.layout.frequently_bought_ratecard_layout, this)
    }
}
