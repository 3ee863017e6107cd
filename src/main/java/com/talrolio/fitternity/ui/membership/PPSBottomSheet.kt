/*
 * Shows a bottom sheet explaining a pay-per-session rate card, read from the arguments under
 * "RATE_CARD". onCreateView inflates the layout, binds every view and makes the dialog open fully
 * expanded. onViewCreated then fills those views from the rate card, so it relies on the binding
 * being done first. The book button hands the finder and service slugs to the caller-assigned
 * listener, and the help text opens AccountHolderActivity. HowItWorksAdapter draws each
 * description entry as text with an optional icon.
 */
package com.talrolio.fitternity.ui.membership

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.vendor.Data
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PPSBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var header: TextView
    lateinit var subHeader: TextView
    lateinit var question: TextView
    lateinit var reasonsRecycler: RecyclerView
    lateinit var howItWorksLayout: View
    lateinit var howItWorksTitle: TextView
    lateinit var howItWorks: TextView
    lateinit var psLayout: View
    lateinit var psInfo: TextView

    lateinit var book: Button
    lateinit var help: TextView

    /**
     * Read once, on first use. The safe cast yields null if the argument is missing or is not a
     * Ratecard, and every field below then falls back to a default or to null text.
     */
    private val rateCard by lazy { arguments!!.get("RATE_CARD") as? Ratecard }

    init {
        // An empty Bundle is present from construction, so a caller can put RATE_CARD into
        // arguments before showing the sheet.
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Open the sheet fully expanded, without a collapsed step
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            // BottomSheetBehavior.from needs the frame that hosts the content, which is the view
            // with the design_bottom_sheet id.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // With skipCollapsed set, dragging down dismisses the sheet instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        val view = inflater.inflate(R.layout.membership_pps_bottom_sheet, container, false)

        header = view.findViewById(R.id.header)
        subHeader = view.findViewById(R.id.subHeader)
        question = view.findViewById(R.id.question)
        reasonsRecycler = view.findViewById(R.id.reasonsRecycler)
        howItWorksLayout = view.findViewById(R.id.howItWorksLayout)
        howItWorksTitle = view.findViewById(R.id.howItWorksTitle)
        howItWorks = view.findViewById(R.id.howItWorks)
        psLayout = view.findViewById(R.id.psLayout)
        psInfo = view.findViewById(R.id.psInfo)
        book = view.findViewById(R.id.book)
        help = view.findViewById(R.id.help)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the header has a literal fallback; the other texts stay empty when their data is
        // missing.
        header.text = rateCard?.ppsDetails?.pps?.header ?: "PAY-PER-SESSION"
        subHeader.text = rateCard?.ppsDetails?.pps?.data
        question.text = rateCard?.ppsDetails?.description?.header

        val adapter = HowItWorksAdapter().apply {
            // A missing description list becomes an empty list, so the recycler shows no rows.
            data = rateCard?.ppsDetails?.description?.data ?: arrayListOf()
        }
        reasonsRecycler.layoutManager = LinearLayoutManager(context).apply {
            isAutoMeasureEnabled = false
        }
        // The list does not scroll on its own inside the sheet.
        reasonsRecycler.isNestedScrollingEnabled = false
        reasonsRecycler.adapter = adapter

        // The section appears only when moreInfo exists, and its description is rendered as HTML
        // through toHtml.
        if (rateCard?.ppsDetails?.moreInfo != null) {
            howItWorksTitle.text = rateCard?.ppsDetails?.moreInfo?.header
            howItWorks.text = rateCard?.ppsDetails?.moreInfo?.description.toHtml()
            howItWorksLayout.visibility = View.VISIBLE
        } else {
            howItWorksLayout.visibility = View.GONE
        }

        if (rateCard?.ppsDetails?.ps != null) {
            psInfo.text = rateCard?.ppsDetails?.ps
            psLayout.visibility = View.VISIBLE
        } else {
            psLayout.visibility = View.GONE
        }

        book.text = rateCard?.ppsDetails?.action?.actionText.toHtml()
        help.text = rateCard?.ppsDetails?.action?.assistanceText

        // Each tap flips the description's visibility. The arrow then points down while the text
        // is hidden and up while it is shown.
        howItWorksTitle.setOnClickListener {
            howItWorks.visibility = if (howItWorks.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            howItWorksTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (howItWorks.visibility == View.GONE) R.drawable.ic_arrow_down_white_24dp else R.drawable.ic_arrow_up_white_24dp, 0)
        }

        book.setOnClickListener {
            // Missing slugs are passed as empty strings. With the default listener, a tap does
            // nothing.
            listener(rateCard?.ppsDetails?.action?.finderSlug ?: "", rateCard?.ppsDetails?.action?.serviceSlug ?: "")
        }

        help.setOnClickListener {
            val intent = Intent(activity, AccountHolderActivity::class.java)
            intent.putExtra("FRAGMENT_NAME", 96)
            intent.putExtra("CAPTURE_TYPE", "pps_callback")
            // This throws if the fragment is no longer attached to an activity when the tap
            // arrives.
            activity!!.startActivity(intent)
        }

    }

    /**
     * Assigned by the code that shows the sheet and called with the finder slug first, then the
     * service slug.
     */
    var listener: (String, String) -> Unit = { _: String, _: String -> }

    class HowItWorksAdapter : RecyclerView.Adapter<HowItWorksAdapter.ViewHolder>() {

        /**
         * The setter keeps the same list instance: it clears it, copies the new items in and
         * redraws every row.
         */
        var data = arrayListOf<Data>()
            set(value) {
                field.clear()
                field.addAll(value)
                notifyDataSetChanged()
            }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text: TextView = itemView.findViewById(R.id.text)
            val icon: SimpleDraweeView = itemView.findViewById(R.id.icon)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.membership_pps_how_it_works_item, parent, false))
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = data[position].text
            // Visibility is set on both branches, so a recycled row never keeps an icon from an
            // earlier item.
            if (data[position].image != null) {
                holder.icon.setImageURI(data[position].image)
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }
        }

    }

}
