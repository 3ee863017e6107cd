/*
 * Binds a OnePassPost to a card that shows a bought pass: its image, holder name, validity,
 * session count, tags and status, plus buttons for booking, repeat booking, viewing all bookings,
 * renewing and managing. All binding happens in the onePassPost setter. It walks the post's
 * nullable fields in order and shows or hides the matching child view, and it hides the whole card
 * when the post is null. Click handlers do one of two things. Some start activities directly and
 * push an analytics event through the context cast to Dashboard. Others hand control back to the
 * host through the lambda properties. The layout is inflated in init, so the setter can be called
 * at any time after construction.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.activities.MyTrialsActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayBoldNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.onepasspost.OnePassPost
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.talrolio.fitternity.models.trails.ChatDetails
import com.talrolio.fitternity.ui.passes.OnePassRenewUpgradeFlowActivity
import com.talrolio.fitternity.ui.paypersession.OnePassServiceUpsellBottomDialog
import com.talrolio.fitternity.ui.paypersession.ServicePage
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment
import com.talrolio.fitternity.ui.paypersession.ServiceUpsellInfoActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton

class OnePassBought @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, which is why every findViewById in the setter resolves against the card
        // itself.
        LayoutInflater.from(context).inflate(R.layout.one_pass_post_card_new_layout, this)
    }

    /**
     * Called with true only when the book button is tapped and the post has no service page with
     * both a service slug and a finder slug. By then the live-class and one-pass filters have
     * already been written to SharedPreferenceUtils, so the host can navigate to a filtered
     * listing. The default lambda does nothing.
     */
    var bookBtnListener: ((clicked: Boolean) -> Unit) = {}
    /**
     * Receives the ServiceUpsellInfoActivity intent built by the renew button instead of the view
     * starting it, so the host decides how to launch it. This happens only when the upsell has
     * both vendorOnePass and virtualPass.
     */
    var renewListener: ((intent: Intent) -> Unit) = {}
    private val onePassUpsellDialog:OnePassServiceUpsellBottomDialog by lazy { OnePassServiceUpsellBottomDialog() }
    /**
     * Called with the upsell data when exactly one of vendorOnePass and virtualPass is non-null,
     * so the host can present its own upsell UI.
     */
    var showUpsellDialogListener: ((onePassUpsell: OnePassUpSell) -> Unit)  = {}
    /**
     * Copied into the analytics event of the repeat-booking and view-all-bookings buttons. The
     * value "AccountPage" also switches the repeat-booking event name from "repeat_booking" to
     * "rebook". The renew event ignores it and always uses "Onepass".
     */
    var eventSource: String = ""
    /**
     * Invoked by either manage button with the post's manageData and the post currently held by
     * the view. The defaults ignore both arguments.
     */
    var manageOnePassListener: ((manageData: ManagePass, onePassPost: OnePassPost) -> Unit) = { _, _ -> }
    var chatDetails: ChatDetails? = null

    /**
     * Each assignment re-binds the whole card from the new value, and assigning null hides the
     * card. Most fields hide their view when they are null, so binding a different post does not
     * leave the previous text visible. Click listeners stay attached until they are replaced.
     */
    var onePassPost: OnePassPost? = null
        set(value) {
            field = value
            field?.let { onePassPost ->
                onePassPost.passImage?.let {
                    // The image is only replaced when passImage is present. A null passImage
                    // leaves whatever image the view already held.
                    findViewById<SimpleDraweeView>(R.id.onePassImage).setImageURI(it)
                }
                onePassPost.name?.let {
                    findViewById<RalewayMediumNew>(R.id.passHolderName).run {
                        text = it
                        visible()
                    }
                } ?: run {
                    findViewById<RalewayMediumNew>(R.id.passHolderName).gone()
                }
                onePassPost.header?.let {
                    // The header is written here first so that the subheader block below can read
                    // it back from the same view and append to it.
                    findViewById<RalewayMediumNew>(R.id.passHolderValidity).run {
                        text = it
                        visible()
                    }
                } ?: run {
                    findViewById<RalewayMediumNew>(R.id.passHolderValidity).gone()
                }
                onePassPost.subheader?.let {
                    // The subheader is appended after the header text on a new line, or shown
                    // alone when header is null, and the view is then shown either way. For
                    // example, header "Valid" and subheader "30 days" give "Valid\n30
                    // days".
                    val innerText = findViewById<RalewayMediumNew>(R.id.passHolderValidity).text
                    // A TextView's text is normally never null, so this block runs whenever
                    // subheader is present. The outcome depends only on whether header is null.
                    innerText?.let { priorText ->
                        findViewById<RalewayMediumNew>(R.id.passHolderValidity).run {
                            text = if (onePassPost.header != null) "$priorText\n${it}" else it
                            visible()
                        }
                    }
                }
                onePassPost.subtext?.let {
                    findViewById<RalewayRegularNew>(R.id.passSessionCountTV).run {
                        text = it
                        visible()
                    }
                } ?: run {
                    findViewById<RalewayRegularNew>(R.id.passSessionCountTV).gone()
                }
                onePassPost.text?.let {
                    findViewById<RalewayRegularNew>(R.id.passExpiresOnTV).run {
                        text = it
                        visible()
                    }
                } ?: run {
                    findViewById<RalewayRegularNew>(R.id.passExpiresOnTV).gone()
                }
                // A null bookBtn hides the book button entirely. A non-null bookBtn with null text
                // also hides it, even if its status was applied.
                onePassPost.bookBtn?.let { bookBtn ->
                    bookBtn.status?.let {
                        // status true gives the orange outline and text and enables the button.
                        // status false greys it out and disables it, so its click listener cannot
                        // fire. A null status leaves the colours and enabled state from the
                        // previous binding.
                        if (it) {
                            findViewById<MaterialButton>(R.id.passBookSession).run {
                                strokeColor = ContextCompat.getColorStateList(this@OnePassBought.context,R.color.mat_orange)
                                setTextColor(ContextCompat.getColor(this@OnePassBought.context,R.color.mat_orange))
                                isEnabled = true
                            }
                        } else {
                            findViewById<MaterialButton>(R.id.passBookSession).run {
                                strokeColor = ContextCompat.getColorStateList(this@OnePassBought.context,R.color.disabled_book_btn_color)
                                setTextColor(ContextCompat.getColor(this@OnePassBought.context,R.color.disabled_book_btn_color))
                                isEnabled = false
                            }
                        }
                    }
                    bookBtn.text?.let {
                        findViewById<MaterialButton>(R.id.passBookSession).run {
                            text = it
                            // The listener chooses between two paths at tap time. A service page
                            // that has both serviceSlug and finderSlug opens ServicePage directly.
                            // Anything less falls through to setting preference filters and
                            // calling bookBtnListener. For example, a servicePage with only
                            // serviceSlug takes the second path.
                            setOnClickListener {
                                var intent: Intent?
                                var isServicePage = false
                                val servicePage = bookBtn.servicePage
                                servicePage.let {
                                    // The safe calls cover a null servicePage. A null servicePage
                                    // fails this check, so isServicePage stays false.
                                    if (it?.serviceSlug != null && it.finderSlug != null) isServicePage = true
                                    if (isServicePage) {
                                        intent = Intent(this@OnePassBought.context, ServicePage::class.java)
                                        intent?.putExtra(ServicePageFragment.SERVICESLUG,it?.serviceSlug)
                                        intent?.putExtra(ServicePageFragment.FINDERSLUG, it?.finderSlug)
                                        // session_type and queryParams are optional extras and are
                                        // added only when present. The slugs are always added on
                                        // this path because the check above guarantees they are
                                        // non-null.
                                        it?.serviceType?.let {type ->
                                            intent?.putExtra("session_type", type)
                                        }
                                        it?.queryParams?.let { query ->
                                            intent?.putExtra("queryParams", query)
                                        }
                                        // "Onepass" marks this launch as coming from the pass
                                        // card. The repeat-booking button uses its own source
                                        // value.
                                        intent?.putExtra("EventSource","Onepass")
                                        intent?.let {
                                            this@OnePassBought.context.startActivity(it)
                                        }
                                    }
                                    else {
                                        // This reads the post held by the view at tap time, not
                                        // the one captured when the listener was set. When
                                        // sessionType is present, it becomes the stored live-class
                                        // filter.
                                        this@OnePassBought.onePassPost?.sessionType?.let {
                                            SharedPreferenceUtils.getInstance(this@OnePassBought.context).setLiveClassFilter(it)
                                        }
                                            ?: SharedPreferenceUtils.getInstance(this@OnePassBought.context).getLiveClassFilter()?.let {
                                                SharedPreferenceUtils.getInstance(this@OnePassBought.context).setLiveClassFilter("physical")
                                            }

                                        // Turning on the one-pass filter and clearing the
                                        // pay-per-session filters happens before bookBtnListener,
                                        // so whatever screen the host opens reads the updated
                                        // preferences.
                                        SharedPreferenceUtils.getInstance(this@OnePassBought.context).setOnePassFilter(true)
                                        SharedPreferenceUtils.getInstance(this@OnePassBought.context).resetPPSFilters()
                                        bookBtnListener(true)
                                    }
                                }

                            }
                            visible()
                        }
                    } ?: findViewById<MaterialButton>(R.id.passBookSession).gone()
                } ?: findViewById<MaterialButton>(R.id.passBookSession).gone()
                onePassPost.header1?.let {
                    findViewById<RalewayBoldNew>(R.id.passTagTV).run {
                            text = it
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, such as an empty one. The header colour strings must therefore be
                        // valid colour values like "#RRGGBB".
                        onePassPost.header1Color?.let { textColor ->
                            setTextColor(Color.parseColor(textColor))
                        }
                            visible()
                        }
                } ?: findViewById<RalewayBoldNew>(R.id.passTagTV).gone()
                onePassPost.header2?.let {
                    findViewById<RalewayBoldNew>(R.id.passTypeTV).run {
                            text = it
                        onePassPost.header2Color?.let { textColor ->
                            setTextColor(Color.parseColor(textColor))
                        }
                            visible()
                        }
                } ?: findViewById<RalewayBoldNew>(R.id.passTypeTV).gone()
                onePassPost.footertext?.let {
                    findViewById<RalewayMediumNew>(R.id.passUpcoming).run {
                            text = it
                            // Assigning the flag this way replaces any other paint flags the view
                            // had. The footer text is drawn with only underlining set.
                            paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            visible()
                        }
                } ?: findViewById<RalewayMediumNew>(R.id.passUpcoming).gone()
                // The container holding the repeat-booking and view-all buttons is shown only when
                // repeatBooking is present. Each button inside is then shown or hidden on its own.
                onePassPost.repeatBooking?.let { repeatBooking ->
                    repeatBooking.button1Text?.let { title ->
                        repeatBooking.button1Subtext?.let {
                            findViewById<MaterialButton>(R.id.passRepeatBookingBtn).run {
                                // The button shows two lines. The subtext goes on the second line
                                // and is wrapped in a black font tag, and the string is passed
                                // through the toHtml extension. For example, title "Repeat" and
                                // subtext "Yoga" become "Repeat<br><font
                                // color='#000000'>Yoga</font>".
                                text = (title+"<br><font color='#000000'>$it</font>").toHtml()
                                    setOnClickListener {
                                        // The extras use the repeatBooking object captured when
                                        // the button was bound, while the analytics below read the
                                        // view's current post.
                                        val myIntent = Intent(this@OnePassBought.context,ServicePage::class.java)
                                        myIntent.putExtra(ServicePageFragment.FINDERSLUG,repeatBooking.vendorSlug)
                                        myIntent.putExtra(ServicePageFragment.SERVICESLUG,repeatBooking.serviceSlug)
                                        myIntent.putExtra("session_type",repeatBooking.sessionType)
                                        myIntent.putExtra("EventSource","RepeateBooking")
                                        this@OnePassBought.context.startActivity(myIntent)
                                        val cleverTapObject = CleverTapObjectModel.cleverTap()
                                        cleverTapObject.eventSource = eventSource
                                        cleverTapObject.eventType = "Click"
                                        if (eventSource == "AccountPage") {
                                            cleverTapObject.eventInit = "rebook"
                                        }
                                        else {
                                            cleverTapObject.eventInit = "repeat_booking"
                                        }
                                        when {
                                            this@OnePassBought.onePassPost?.header2.equals("virtual", ignoreCase = true) -> {
                                                cleverTapObject.onepass_type = "virtual"
                                            }
                                            this@OnePassBought.onePassPost?.header2.equals("group", ignoreCase = true) -> {
                                                cleverTapObject.onepass_type = "group"
                                            }
                                            this@OnePassBought.onePassPost?.header2.equals("RED", ignoreCase = true) -> {
                                                cleverTapObject.onepass_type = "red"
                                            }
                                            else -> {
                                                cleverTapObject.onepass_type = "lite"
                                            }
                                        }
                                        // The event is pushed after the ServicePage activity has
                                        // been started. Pushing it needs the card to sit in a
                                        // Dashboard, because the context is cast directly.
                                        cleverTapObject.order_id = this@OnePassBought.onePassPost?.passOrderId
                                        (this@OnePassBought.context as Dashboard).pushCleverTap("Onepass",cleverTapObject)
                                    }
                                    visible()
                                }
                        } ?: findViewById<MaterialButton>(R.id.passRepeatBookingBtn).gone()
                    } ?: findViewById<MaterialButton>(R.id.passRepeatBookingBtn).gone()
                    repeatBooking.button2Text?.let {
                        findViewById<MaterialButton>(R.id.passViewAllBookings).run {
                            text = it
                            setOnClickListener {
                                // The pass order id taken from the post bound at binding time lets
                                // MyTrialsActivity show the bookings of this pass.
                                val myIntent = Intent(this@OnePassBought.context,MyTrialsActivity::class.java)
                                myIntent.putExtra("PASS_ORDER_ID",onePassPost.passOrderId)
                                myIntent.putExtra("EventSource","Onepass")
                                this@OnePassBought.context.startActivity(myIntent)
                                val cleverTapObject = CleverTapObjectModel.cleverTap()
                                cleverTapObject.eventSource = eventSource
                                cleverTapObject.eventType = "Click"
                                cleverTapObject.eventInit = "viewall_bookings"
                                when {
                                    this@OnePassBought.onePassPost?.header2.equals("virtual",ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "virtual"
                                    }
                                    this@OnePassBought.onePassPost?.header2.equals("group",ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "group"
                                    }
                                    this@OnePassBought.onePassPost?.header2.equals("RED",ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "red"
                                    }
                                    else -> {
                                        cleverTapObject.onepass_type = "lite"
                                    }
                                }
                                cleverTapObject.order_id = this@OnePassBought.onePassPost?.passOrderId
                                (this@OnePassBought.context as Dashboard).pushCleverTap("Onepass",cleverTapObject)
                            }
                            visible()
                        }
                    } ?: findViewById<MaterialButton>(R.id.passViewAllBookings).gone()
                    // The container becomes visible even when both of its buttons were hidden
                    // above.
                    findViewById<LinearLayout>(R.id.passBookingBtnsLayout).visible()
                } ?: findViewById<LinearLayout>(R.id.passBookingBtnsLayout).gone()
                // Three layouts are possible. If renewPass is present, the renew row replaces the
                // single manage button. If only manageData is present, the single manage button is
                // shown. Otherwise all manage and renew views are hidden.
                onePassPost.managePass?.let { managePass ->
                    managePass.renewPass?.let { renewPass ->
                        findViewById<MaterialButton>(R.id.passManageBtn).gone()
                        findViewById<RalewayRegularNew>(R.id.passRenewWarningMsgTV).visible()
                        findViewById<LinearLayout>(R.id.passRenewManageLayout).visible()
                        // The renew warning view is shown before its text is checked. A null
                        // renewPass.text leaves the text from an earlier binding.
                        renewPass.text?.let {
                            findViewById<RalewayRegularNew>(R.id.passRenewWarningMsgTV).text = it
                        }
                        renewPass.buttonText?.let {
                            findViewById<MaterialButton>(R.id.passRenewBookingBtn).text = it
                            // The click re-reads the upsell from the view's current post. Any
                            // upsell present returns early, so no analytics event is sent for it.
                            // For example, vendorOnePass non-null and virtualPass non-null give an
                            // intent to renewListener. Exactly one of them non-null calls
                            // showUpsellDialogListener. Both null start
                            // OnePassRenewUpgradeFlowActivity directly.
                            findViewById<MaterialButton>(R.id.passRenewBookingBtn).setOnClickListener {
                                onePassPost!!.managePass?.let { postManagePass ->
                                    postManagePass.renewPass?.let { postRenewPass ->
                                        postRenewPass.onePassUpsell?.let { onePassUpsell ->
                                            if(onePassUpsell.vendorOnePass!=null) {
                                                if(onePassUpsell.virtualPass!=null) {
                                                    val intent = Intent(context, ServiceUpsellInfoActivity::class.java).apply {
                                                        this.putExtra("onePassUpsellextra",onePassUpsell as Parcelable)
                                                    }
                                                    renewListener(intent)
                                                } else {
                                                    showUpsellDialogListener(onePassUpsell)
                                                }
                                            } else {
                                                if(onePassUpsell.virtualPass!=null) {
                                                    showUpsellDialogListener(onePassUpsell)
                                                } else {
                                                    val intent = Intent(context, OnePassRenewUpgradeFlowActivity::class.java).apply {
                                                        // The renew flow receives the index of the renewPass
                                                        // captured when the button was bound, not one read
                                                        // again from the current post.
                                                        this.putExtra("INDEX",renewPass.index)
                                                    }
                                                    context.startActivity(intent)
                                                }
                                            }
                                            return@setOnClickListener
                                        }
                                    }
                                }
                                // Without any upsell, the renew flow starts directly and a
                                // "renew_pass" click event follows. That event's source is fixed
                                // to "Onepass" rather than taken from eventSource.
                                val intent = Intent(context, OnePassRenewUpgradeFlowActivity::class.java)
                                intent.putExtra("INDEX",renewPass.index)
                                context.startActivity(intent)
                                val cleverTapObject = CleverTapObjectModel.cleverTap()
                                cleverTapObject.eventSource = "Onepass"
                                cleverTapObject.eventType = "Click"
                                cleverTapObject.eventInit = "renew_pass"
                                when {
                                    this@OnePassBought.onePassPost?.header2.equals("virtual", ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "virtual"
                                    }
                                    this@OnePassBought.onePassPost?.header2.equals("group", ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "group"
                                    }
                                    this@OnePassBought.onePassPost?.header2.equals("RED", ignoreCase = true) -> {
                                        cleverTapObject.onepass_type = "red"
                                    }
                                    else -> {
                                        cleverTapObject.onepass_type = "lite"
                                    }
                                }
                                cleverTapObject.order_id = this@OnePassBought.onePassPost?.passOrderId
                                (context as Dashboard).pushCleverTap("Onepass",cleverTapObject)
                            }
                        }
                        // In the renew layout the manage action moves to passManageBookings,
                        // beside the renew button. A null buttonText keeps the button's existing
                        // label but still shows it.
                        managePass.manageData?.let { manageData ->
                            manageData.buttonText?.let {
                                findViewById<MaterialButton>(R.id.passManageBookings).text = it
                            }
                            findViewById<MaterialButton>(R.id.passManageBookings).setOnClickListener {
                                this@OnePassBought.onePassPost?.let {
                                    manageOnePassListener(manageData,it)
                                }
                            }
                            findViewById<MaterialButton>(R.id.passManageBookings).visible()
                        } ?: findViewById<MaterialButton>(R.id.passManageBookings).gone()
                    } ?: let {
                        findViewById<MaterialButton>(R.id.passManageBtn).visible()
                        findViewById<RalewayRegularNew>(R.id.passRenewWarningMsgTV).gone()
                        findViewById<LinearLayout>(R.id.passRenewManageLayout).gone()
                        managePass.manageData?.let { manageData ->
                            manageData.buttonText?.let {
                                // Unlike the renew layout, this button is hidden when buttonText
                                // is null, so it never shows without a label.
                                findViewById<MaterialButton>(R.id.passManageBtn).run {
                                    text = it
                                    setOnClickListener {
                                        this@OnePassBought.onePassPost?.let {
                                            manageOnePassListener(manageData,it)
                                        }
                                    }
                                }
                                findViewById<MaterialButton>(R.id.passManageBtn).visible()
                            } ?: findViewById<MaterialButton>(R.id.passManageBtn).gone()
                        } ?: run {
                            findViewById<MaterialButton>(R.id.passManageBtn).gone()
                            findViewById<RalewayRegularNew>(R.id.passRenewWarningMsgTV).gone()
                            findViewById<LinearLayout>(R.id.passRenewManageLayout).gone()
                        }
                    }
                } ?: run {
                findViewById<MaterialButton>(R.id.passManageBtn).gone()
                findViewById<RalewayRegularNew>(R.id.passRenewWarningMsgTV).gone()
                findViewById<LinearLayout>(R.id.passRenewManageLayout).gone()
            }
                // The status text is written even when the view ends up hidden.
                onePassPost.passStatus?.let { passStatus ->
                    passStatus.text?.let {
                        findViewById<RalewayMediumNew>(R.id.passStatusTV).text = it
                    }
                    passStatus.isExpired?.let { expired ->
                        if (expired) {
                            findViewById<RalewayMediumNew>(R.id.passStatusTV).setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.stop_circle_outline),
                                null,null,null)
                            findViewById<RalewayMediumNew>(R.id.passStatusTV).visible()
                        }
                    }
                    // Both flags are applied in order and each replaces the start drawable. If
                    // isExpired and isPaused are both true, the pause icon wins because it is set
                    // last.
                    passStatus.isPaused?.let { expired ->
                        if (expired) {
                            findViewById<RalewayMediumNew>(R.id.passStatusTV).setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_baseline_pause_circle_24),
                                null,null,null)
                            findViewById<RalewayMediumNew>(R.id.passStatusTV).visible()
                        }
                    }
                    // The status view is hidden only when both flags are missing. Flags that are
                    // present but false do not change its visibility.
                    if (passStatus.isPaused == null && passStatus.isExpired == null) {
                        findViewById<RalewayMediumNew>(R.id.passStatusTV).gone()
                    }
                } ?: findViewById<RalewayMediumNew>(R.id.passStatusTV).gone()
                // pauseText takes priority over personalTrainingMessage for the same view. The
                // training message shows only when pauseText is null, and the view is hidden when
                // both are null.
                onePassPost.pauseText?.let {
                    findViewById<RalewayRegularNew>(R.id.passPTText).run {
                        text = it
                        visible()
                    }
                } ?: run {
                    onePassPost.personalTrainingMessage?.let {
                        findViewById<RalewayRegularNew>(R.id.passPTText).run {
                            text = it
                            visible()
                        }
                    } ?: run {
                        findViewById<RalewayRegularNew>(R.id.passPTText).gone()
                    }
                }
                // This is called on the card itself, the receiver of the setter, so a non-null
                // post always makes the whole card visible after its children are bound.
                visible()
            } ?: gone()
        }

    private fun toggleVisibility(visible: Boolean) {
        if (visible)
            this.visibility = View.VISIBLE
        else
            this.visibility = View.GONE
    }

}
