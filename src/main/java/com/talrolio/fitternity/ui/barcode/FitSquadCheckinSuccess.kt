/*
 * Parses the check-in JSON once in onCreate and fills the texts and the image from it. It then
 * either shows the horizontal milestone strip or hides the strip together with its header. Both
 * buttons end this activity. The FitSquad button starts FitSquadActivity first, so pressing back
 * there does not return here.
 */
package com.talrolio.fitternity.ui.barcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.barcode.CheckinResponse
import com.talrolio.fitternity.ui.fitsquad.FitSquadActivity
import com.google.gson.Gson

/**
 * The check-in made by a QR scan ("CHECKIN_RESPONSE", JSON): its header and texts, and the FitSquad
 * milestones reached so far, with a way on to the FitSquad page.
 */
class FitSquadCheckinSuccess : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fit_squad_checkin_success)
        // Gson returns null for a null or empty string, so a missing extra gives an empty
        // CheckinResponse rather than a crash.
        val response: CheckinResponse = Gson().fromJson(intent.getStringExtra("CHECKIN_RESPONSE"), CheckinResponseTypeToken().type)
                ?: CheckinResponse()
        findViewById<TextView>(R.id.checkinHeader).text = response.header
        findViewById<TextView>(R.id.checkinSubHeader1).text = response.subHeader1
        findViewById<TextView>(R.id.checkinSubHeader2).text = response.subHeader2
        // With no image URL, the view keeps its default image.
        response.image?.let { findViewById<SimpleDraweeView>(R.id.checkinImage).setImageURI(it) }

        val milestones = findViewById<RecyclerView>(R.id.milestonesAchieved)
        // The strip shows only when milestones and its data list are both non-null; otherwise the
        // run block hides the header and the list.
        response.milestones?.data?.let { data ->
            findViewById<TextView>(R.id.milestonesHeader).text = response.milestones.header
            milestones.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // The adapter gets the screen metrics and a copy of the list, so later changes to the
            // response's list do not reach it.
            milestones.adapter = MilestonesAchievedAdapterFactory().apply {
                displayMetrics = resources.displayMetrics
                this.data = ArrayList(data)
            }
        } ?: run {
            findViewById<View>(R.id.milestonesHeader).gone()
            milestones.gone()
        }
        findViewById<View>(R.id.viewFitSquad).setOnClickListener {
            startActivity(Intent(this, FitSquadActivity::class.java))
            // Finished after starting the FitSquad page, so back from that page skips this screen.
            finish()
        }
        findViewById<View>(R.id.close).setOnClickListener { finish() }
    }
}
