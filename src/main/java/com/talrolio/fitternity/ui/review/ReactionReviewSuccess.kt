/*
 * Shows the confirmation screen after a session review. The title, text and reaction image come
 * from the launching intent. Optional extras add a coupon, vendor text and a vendor slug that
 * reveals a buy button. Every optional view starts hidden and is shown only when its extra is
 * present. The buy button, the back key and the auto-close timer for the two lowest reactions all
 * finish with RESULT_OK and pass back the avail_on_appstore_rating flag when the caller supplied
 * it. The button and the back key also cancel the pending timer first.
 */
package com.talrolio.fitternity.ui.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.CustomFont.RobotoBoldNew
import com.talrolio.fitternity.models.CustomFont.RobotoRegularNew
import com.talrolio.fitternity.models.review.ReactionReviewData
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.google.android.material.button.MaterialButton

class ReactionReviewSuccess : BaseActivity() {

    private var reactionReviewData: ReactionReviewData? = null
    private var pos: Int? = null
    private var handler: Handler? = null
    /**
     * Indexed directly by the pos extra, so pos has to lie in 0..3, with 0 as the lowest reaction.
     */
    private val reactionDrawables = arrayOf(
            R.drawable.terrible_face_state_selected,
            R.drawable.bad_face_state_selected,
            R.drawable.good_face_state_selected,
            R.drawable.happy_face_state_selected
    )
    private var vendorSlug: String? = null
    private var couponCode: String? = null
    private var couponText: String? = null
    private var vendorText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reaction_review_success)

        if(intent.hasExtra("reaction")){
            reactionReviewData = intent.getParcelableExtra("reaction")
        }

        // Hidden first so that each of these appears only when its matching extra is present.
        findViewById<RobotoBoldNew>(R.id.couponCodeTV).gone()
        findViewById<RobotoRegularNew>(R.id.couponCodeTextTV).gone()
        findViewById<RobotoRegularNew>(R.id.vendorTextTV).gone()
        findViewById<MaterialButton>(R.id.reactionSuccessBuyBtn).gone()

        // The buy button is shown only with a slug, because its click handler does nothing when
        // vendorSlug is null.
        if (intent.hasExtra(Constants.VENDOR_SLUG)) {
            vendorSlug = intent.getStringExtra(Constants.VENDOR_SLUG)
            findViewById<MaterialButton>(R.id.reactionSuccessBuyBtn).visible()
        }
        if (intent.hasExtra("couponCode")) {
            couponCode = intent.getStringExtra("couponCode")
            findViewById<RobotoBoldNew>(R.id.couponCodeTV).setText(couponCode)
            findViewById<RobotoBoldNew>(R.id.couponCodeTV).visible()
        }

        if (intent.hasExtra("couponText")) {
            couponText = intent.getStringExtra("couponText")
            // Passed through toHtml before display, while couponCode above is shown as plain text.
            findViewById<RobotoRegularNew>(R.id.couponCodeTextTV).setText(couponText.toHtml())
            findViewById<RobotoRegularNew>(R.id.couponCodeTextTV).visible()
        }

        if (intent.hasExtra("vendor_text")) {
            vendorText = intent.getStringExtra("vendor_text")
            findViewById<RobotoRegularNew>(R.id.vendorTextTV).setText(vendorText.toHtml())
            findViewById<RobotoRegularNew>(R.id.vendorTextTV).visible()
        }

        // Logs a buy_membership click event, opens VendorPage with the slug and whichever coupon
        // and vendor texts were received, then finishes with RESULT_OK.
        findViewById<MaterialButton>(R.id.reactionSuccessBuyBtn).setOnClickListener {
            vendorSlug?.let {
                var model = CleverTapObjectModel.cleverTap()
                model.eventType = "Click"
                model.eventInit = "buy_membership"
                model.vendor_slug = it
                model.eventSource = "SessionReviewSuccessPage"
                pushCleverTap("MyReviews", model)

                val intent = Intent(this@ReactionReviewSuccess, VendorPage::class.java)
                intent.putExtra("slug", vendorSlug)
                vendorText?.let {
                    intent.putExtra("vendorText", vendorText)
                }
                couponCode?.let {
                    intent.putExtra("couponCode", couponCode)
                }
                couponText?.let {
                    intent.putExtra("couponText", couponText)
                }
                // Cancels the auto-close timer so it cannot call setResult and finish again after
                // this path has already done so.
                handler?.removeCallbacksAndMessages(null)
                startActivity(intent)
                val result = Intent()
                // The flag is copied back only when the caller sent it, so the result carries no
                // such extra otherwise.
                if (this@ReactionReviewSuccess.intent.hasExtra("avail_on_appstore_rating")) {
                    result.putExtra("avail_on_appstore_rating", this@ReactionReviewSuccess.intent.getBooleanExtra("avail_on_appstore_rating", false));
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }

        // Title and text keep the layout's defaults when the parcelled data, or either of its
        // fields, is null.
        reactionReviewData?.let {
            it.feedbackTitle?.let {
                findViewById<RalewayMediumNew>(R.id.reviewSuccessTitle).text = it
            }
            it.feedbackText?.let {
                findViewById<RalewayRegularNew>(R.id.reviewSuccessText).text = it
            }
        }

        // pos stays null without the extra, which skips both the reaction image and the auto-close
        // below.
        if (intent.hasExtra("pos")) {
            pos = intent.getIntExtra("pos", 0)
        }
        pos?.let {
            findViewById<ImageView>(R.id.reviewSuccessIV).setImageDrawable(ContextCompat.getDrawable(
                    this,
                    reactionDrawables[it]
            ))
        }

        // The two lowest reactions close this screen automatically after a delay
        if (pos != null && (pos == 0 || pos == 1)) {
            // Handler() binds to the current thread's looper, here the main thread. For example,
            // pos 1 finishes the screen after 4000 ms unless the user leaves first, while pos 2 or
            // 3 waits for the user.
            handler = Handler()
            handler!!.postDelayed({
                var result = Intent()
                if (intent.hasExtra("avail_on_appstore_rating")) {
                    result.putExtra("avail_on_appstore_rating", intent.getBooleanExtra("avail_on_appstore_rating", false));
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }, 4000)
        }

    }

    override fun onDestroy() {
        // Drops the delayed finish so it never runs after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Back is handled as a normal exit, returning RESULT_OK with the same flag as the other paths
     * instead of calling super.
     */
    override fun onBackPressed() {
        handler?.removeCallbacksAndMessages(null)
        var result = Intent()
        if (intent.hasExtra("avail_on_appstore_rating")) {
            result.putExtra("avail_on_appstore_rating", intent.getBooleanExtra("avail_on_appstore_rating", false));
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
