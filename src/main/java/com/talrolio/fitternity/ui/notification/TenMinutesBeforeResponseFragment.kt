/*
 * Fills one result layout from whichever argument is present. Both "ATTENDED" and "LOST_CODE" go
 * through show, which maps image, header, two subheaders, a footer text and milestones onto fixed
 * views. It hides the image or the list when that field is missing. The done button is bound
 * either way.
 */
package com.talrolio.fitternity.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.lostfitcode.LostFitCodeResponse
import com.talrolio.fitternity.ui.BaseFragment

/**
 * What a session activation answered, in place of the session screen: an attended session
 * ("ATTENDED") or a lost fit code ("LOST_CODE"), with its image, texts and the FitSquad milestones
 * reached. "Done" ends the screen with RESULT_OK.
 */
class TenMinutesBeforeResponseFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ten_minutes_before_response, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are applied if present, ATTENDED first, so LOST_CODE values overwrite it.
        // With neither, the layout keeps its inflated texts.
        arguments?.getParcelable<AttendedResponse>("ATTENDED")?.let {
            show(view, it.image, it.header, it.subHeaderOne, it.subHeaderTwo, it.footer, it.milestones)
        }
        arguments?.getParcelable<LostFitCodeResponse>("LOST_CODE")?.let {
            // The lost code's message takes the footer slot.
            show(view, it.image, it.header, it.subHeaderOne, it.subHeaderTwo, it.message, it.milestones)
        }
        view.findViewById<View>(R.id.responseDone).setOnClickListener { finishOk() }
    }

    private fun show(view: View, image: String?, header: String?, subHeaderOne: String?, subHeaderTwo: String?,
                     footer: String?, milestones: Milestones?) {
        val imageView = view.findViewById<SimpleDraweeView>(R.id.responseImage)
        // A null image hides the view instead of leaving an empty frame.
        image?.let { imageView.setImageURI(it) } ?: imageView.gone()
        // A null text clears the TextView.
        view.findViewById<TextView>(R.id.responseHeader).text = header
        view.findViewById<TextView>(R.id.responseSubHeader1).text = subHeaderOne
        view.findViewById<TextView>(R.id.responseSubHeader2).text = subHeaderTwo
        view.findViewById<TextView>(R.id.responseFooter).text = footer
        val list = view.findViewById<RecyclerView>(R.id.responseMilestones)
        // If milestones or its data is null, the list is hidden. Otherwise it scrolls
        // horizontally, and the adapter gets the display metrics and its own ArrayList copy of the
        // data.
        milestones?.data?.let { data ->
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            list.adapter = MilestonesAchievedAdapterProvider().apply {
                displayMetrics = resources.displayMetrics
                this.data = ArrayList(data)
            }
        } ?: list.gone()
    }
}
