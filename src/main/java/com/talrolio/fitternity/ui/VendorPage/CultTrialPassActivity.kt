/*
 * Shows a trial pass screen built from a CultTrialPassModel passed in the launching intent. When a
 * finderId extra is present and not -1, it asks the presenter for a trial URL after 5000 ms. The
 * presenter then calls one of two callbacks. onCultTrialUrlRecieved opens the URL with ACTION_VIEW
 * and closes this screen. onCultTrialUrlFailed shows a toast and closes it. The image, title,
 * subtext and footer are each driven by their own nullable field.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CultTrialPassModel
import com.talrolio.fitternity.presenter.vendorPage.CultTrialContract
import com.talrolio.fitternity.presenter.vendorPage.CultTrialPresenter
import com.facebook.drawee.view.SimpleDraweeView

class CultTrialPassActivity : BaseActivity(), CultTrialContract.View {

    private var cultTrialData: CultTrialPassModel? = null
    /**
     * Stays null when the intent has no finderId extra. The value -1 is getIntExtra's default and
     * is treated as "no id", so no request is made.
     */
    private var finderId: Int? = null
    /**
     * Lazy, so the presenter is first built inside the delayed runnable rather than in onCreate.
     */
    private val presenter: CultTrialPresenter by lazy { CultTrialPresenter(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cult_trial_pass)

        intent?.let {
            if(it.hasExtra("cultTrialData")) {
                cultTrialData = it.getParcelableExtra("cultTrialData")
            }

            if(it.hasExtra("finderId")){
                finderId = it.getIntExtra("finderId",-1)
            }
        }

        // Fetch the trial URL after a short delay so the pass screen is shown first
        finderId?.let {
            if(it!=-1){
                // The runnable runs on the thread whose looper the Handler picked up, which here
                // is the one running onCreate, and it fires 5 seconds later.
                Handler().postDelayed(Runnable { presenter.getCultTrialUrl(it) },5000)
            }
        }

        cultTrialData?.let {
            // The model's header is used as the image URI, not as text.
            it.header?.let { findViewById<SimpleDraweeView>(R.id.cultTrialPassIV).setImageURI(it) }
            // If request_info is null, the title and subtext views keep their layout-defined
            // visibility. Only a null header or text inside it hides the matching view.
            it.request_info?.let {
                it.header?.let {
                    findViewById<RalewayMediumNew>(R.id.cultTrialPassTitleTV).text = it
                    findViewById<RalewayMediumNew>(R.id.cultTrialPassTitleTV).visible() } ?: findViewById<RalewayMediumNew>(R.id.cultTrialPassTitleTV).gone()
                it.text?.let {
                    findViewById<RalewayRegularNew>(R.id.cultTrialPassSubTextTV).text = it
                    findViewById<RalewayRegularNew>(R.id.cultTrialPassSubTextTV).visible() } ?: findViewById<RalewayRegularNew>(R.id.cultTrialPassSubTextTV).gone()
            }
            // The footer is shown when present and hidden otherwise.
            it.footer?.let {
                findViewById<RalewayRegularNew>(R.id.cultTrialPassFooterTextTV).text = it
                findViewById<RalewayRegularNew>(R.id.cultTrialPassFooterTextTV).visible()
            } ?: findViewById<RalewayRegularNew>(R.id.cultTrialPassFooterTextTV).gone()
        }
    }

    override fun onCultTrialUrlRecieved(url: String) {
       val intent = Intent()
        intent.data = Uri.parse(url)
        intent.action = Intent.ACTION_VIEW
        // finish follows startActivity, so going back from the opened URL skips this pass screen.
        startActivity(intent)
        finish()
    }

    override fun onCultTrialUrlFailed() {
        // On failure the screen closes right after the toast and no retry is attempted.
        toast("Something went wrong!! Please Try Again")
        finish()
    }
}
