/*
 * Renders a RecyclerView list of coupon Options, each row showing a code or no-code label, an
 * optional description and a collapsible terms section. Callers replace the whole list through
 * data, and onBindViewHolder then sets each row's visibility and click handlers. The read-more and
 * view-less links switch between the first term alone and all terms joined together. Each of those
 * links, and the copy button, reports a click through Utils.pushCleverTap, using the context
 * captured when a row view is created. The copy button also hands the row's Options to
 * couponOptionSelectListener.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.Options
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.passes_coupon_list_item.view.*

class CouponListAdapter : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {
    // Set from the parent in onCreateViewHolder; the click handlers read it, so it exists only
    // after a row view has been created.
    lateinit var ctx: Context
    lateinit var eventSource: String

    // The setter clears and refills the adapter's own list instead of keeping the caller's list,
    // so later edits to the passed list do not reach the adapter; notifyDataSetChanged then
    // rebinds every row.
    var data: ArrayList<Options> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Does nothing by default; it receives the row's Options when the copy button is tapped.
    var couponOptionSelectListener: (Options) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ViewHolder {
        ctx = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.passes_coupon_list_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Inside run, the Options fields such as code, terms and _id are read without a prefix,
         * and this@run is the bound item.
         */
        data[position].run {

            //Setting coupon code title
            if (complementary!!) {
                with(holder.itemView) {
                    // Complementary coupons hide the copy button but keep its space (INVISIBLE,
                    // not GONE) and show noCode as the label.
                    btnCopyCode.visibility = View.INVISIBLE
                    noCode?.let { tvCouponCode.text = it }
                }
            } else {
                with(holder.itemView) {
                    btnCopyCode.visibility = View.VISIBLE
                    // When code is null, the label keeps whatever text the recycled view last
                    // held.
                    code?.let { tvCouponCode.text = it }
                }
            }

            //Setting small coupon description
            with(holder.itemView) {
                // A null description hides the view through the ?: branch.
                description?.let { tvDescription.text = it; tvDescription.visible() } ?: tvDescription.gone()
            }

            /*
            * Terms info
            */
            holder.itemView.llViewLess.gone()
            // Every bind starts collapsed, whatever state a recycled row was left in.
            holder.itemView.tvTermsAll.gone()
            terms?.let {
                //checking if is length is greater than 2
                if (it.size > 2) {
                    // Read more appears only with 3 or more terms; with 1 or 2 terms, tvTerms
                    // shows just the first one and no toggle is offered.
                    holder.itemView.llReadMore.visible()
                } else
                    holder.itemView.llReadMore.gone()
            } ?: holder.itemView.llReadMore.gone()

            /*
             * Click on View more options
             */

            holder.itemView.llReadMore.setOnClickListener {

                // Expanding hides the read-more link itself (it), shows the full list and the
                // view-less link, and hides the single first term.
                it.gone()
                with(holder.itemView) {
                    llViewLess.visible()
                    tvTermsAll.visible()
                    tvTerms.gone()
                }
                // Logs a readmore click with the coupon's code and its id as a string, or null
                // when _id is null.
                val cleverTapCloseModel = CleverTapObjectModel.cleverTap().apply {
                    eventSource = "CouponsPage"
                    eventType = "Click"
                    eventInit = "readmore"
                    coupon_code = code
                    coupon_id = _id?.toString()
                }
                Utils.pushCleverTap("CouponsPage", cleverTapCloseModel, ctx)
            }

            /*
             * Click on View less options
             */

            holder.itemView.llViewLess.setOnClickListener {

                // Reverses the read-more handler and restores the collapsed layout.
                it.gone()
                with(holder.itemView) {
                    llReadMore.visible()
                    tvTerms.visible()
                    tvTermsAll.gone()
                }
                val cleverTapCloseModel = CleverTapObjectModel.cleverTap().apply {
                    eventSource = "CouponsPage"
                    coupon_code = code
                    coupon_id = _id?.toString()
                    eventType = "Click"
                    eventInit = "readless"
                }
                Utils.pushCleverTap("CouponsPage", cleverTapCloseModel, ctx)
            }

            //Setting terms data to textviews

            terms?.takeIf { it.isNotEmpty() }?.run {
                with(holder.itemView) {
                    // The first term passes through toHtml, while the full list below uses the raw
                    // strings.
                    tvTerms.text = "- " + first().toHtml()
                }
                var finalList = ""
                // Terms are joined with a blank line between them and no trailing break; for
                // example, [a, b] gives "- a\n\n- b".
                forEachIndexed { index, s ->
                    if (index != size - 1)
                        finalList += "- $s" + "\n" + "\n"
                    else finalList += "- $s"
                }
                with(holder.itemView) {
                    tvTermsAll.text = finalList
                }
            }
            // Hides tvTerms for null or empty terms, the same cases the takeIf guard above skips.
            if (terms == null || terms.isNullOrEmpty())
                holder.itemView.tvTerms.gone()
            else
                holder.itemView.tvTerms.visible()

            with(holder.itemView.btnCopyCode) {
                setOnClickListener {
                    // this@run is the bound Options item, not the button.
                    couponOptionSelectListener.invoke(this@run)

                    val cleverTapCloseModel = CleverTapObjectModel.cleverTap().apply {
                        eventSource = "CouponsPage"
                        coupon_code = code
                        coupon_id = _id?.toString()
                        eventType = "Click"
                        eventInit = "copycode"
                    }
                    Utils.pushCleverTap("CouponsPage", cleverTapCloseModel, ctx)
                }
            }

            if (position == data.size - 1)
                // The last row hides its divider, and INVISIBLE keeps its height the same as the
                // other rows.
                holder.itemView.divider.visibility = View.INVISIBLE
            else
                holder.itemView.divider.visibility = View.VISIBLE
        }
    }

}
