/*
 * RecyclerView adapter that lists coupons from one of two sources: pass options in dataOfPass when
 * eventSource is 1, or vendor offers in data otherwise. Assigning either list copies the items in
 * and redraws every row. onBindViewHolder resets the row, fills in code, description and terms,
 * shows an apply or remove button by comparing the row's id with couponId, and wires clicks. Each
 * click calls the listener and pushes an analytics event through Utils.pushCleverTap, using the
 * context captured in onCreateViewHolder. setCouponId must be called before the first bind,
 * because both branches of the bind read the lateinit couponId.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.annotation.SuppressLint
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
import com.talrolio.fitternity.models.vendor.VendorPageOfferModel
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.vendor_coupon_list_item.view.*

class VendorPageOffersAdapter : RecyclerView.Adapter<VendorPageOffersAdapter.VHolder>() {

    // Holds no view references; every bind reaches child views through the synthetic properties on
    // itemView.
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    // May stay null: apply and remove clicks then still push analytics events but notify no one,
    // since every call uses a safe call.
    var listener: CouponApplyListener? = null
    private lateinit var context: Context

    // One overload per row type; isRemove is true from the remove button and false from the apply
    // button.
    interface CouponApplyListener {
        fun onCouponApplied(vendorPageOfferModel: VendorPageOfferModel, isRemove:Boolean)
        fun onCouponApplied(optionOfPass: Options, isRemove: Boolean)
    }

    fun setCouponListener(couponApplyListener: CouponApplyListener) {
        this.listener = couponApplyListener
    }

    // The setter copies the given items into the existing list, so later changes to the caller's
    // list do not reach the adapter until it is assigned again.
    var data: ArrayList<VendorPageOfferModel> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Read only while eventSource is 1; same copy-and-notify setter as data.
    var dataOfPass: ArrayList<Options> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // 1 selects dataOfPass and the Onepass analytics label; any other value selects data and
    // VendorPage. Changing it does not trigger a redraw by itself.
    var eventSource: Int = 0
    private lateinit var couponId: String
    // The row whose id, turned into a string, equals this value shows the remove button instead of
    // apply.
    fun setCouponId(couponId: String) {
        this.couponId = couponId
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        // Stored for the analytics pushes in the click listeners set during binding.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vendor_coupon_list_item, parent, false)
        return VHolder(view)
    }


    override fun getItemCount() = if (eventSource == 1) dataOfPass.size else data.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // Recycled holders keep the previous row's visibility and enabled state, so these defaults
        // are restored before each row decides its own.
        holder.itemView.tvDescription.visible()
        holder.itemView.tvTerms.visible()
        holder.itemView.tvTermsAll.gone()
        holder.itemView.llViewLess.gone()
        holder.itemView.btnRemoveCode.gone()
        holder.itemView.btnApplyCode.isClickable = true
        holder.itemView.btnApplyCode.isEnabled = true
        holder.itemView.divider.visible()

        if (eventSource == 1) {


            val offerObject = dataOfPass[position]
            offerObject.code?.let {
                holder.itemView.tvCouponCode.text = it
            }
            offerObject.description?.let {
                holder.itemView.tvDescription.text = offerObject.description
            } ?: kotlin.run {
                holder.itemView.tvDescription.gone()

            }

            // The read more link shows only for more than two terms: three terms show it, two do
            // not.
            offerObject.terms?.let {
                if (it.size > 2) {
                    holder.itemView.llReadMore.visible()
                } else {
                    holder.itemView.llReadMore.gone()
                }
            }
            offerObject.terms?.takeIf {
                it.isNotEmpty()
            }?.let {
                // Collapsed view shows just the first term, rendered as HTML; the expanded text is
                // built as a plain dash list.
                holder.itemView.tvTerms.text = it.first().toHtml()
                var allString = ""
                // Joins terms as dash items separated by blank lines; for terms A, B and C this
                // gives "- A\n\n- B\n\n- C", with no trailing break.
                it.forEachIndexed { index, s ->
                    if (index != it.size - 1)
                        allString = "$allString- $s\n\n"
                    else
                        allString = "$allString- $s"

                }
                holder.itemView.tvTermsAll.text = allString
            } ?: kotlin.run {
                holder.itemView.tvTerms.gone()
            }
            // A row without an id offers neither button.
            if (offerObject._id != null) {
                holder.itemView.btnApplyCode.visible()
            } else {
                holder.itemView.btnApplyCode.gone()
                holder.itemView.btnRemoveCode.gone()
            }


            // Only a row matching the applied coupon gets remove. The others get an apply listener
            // if the offer is applicable, or a disabled button that cannot fire clicks.
            if (offerObject._id.toString() == couponId) {

                holder.itemView.btnApplyCode.gone()
                holder.itemView.btnRemoveCode.visible()

            } else {
                if (offerObject.offerIsApplicable!!) {
                    // Notifies the listener first, then logs an apply event; position is the one
                    // captured when the row was bound.
                    holder.itemView.btnApplyCode.setOnClickListener {
                        listener?.onCouponApplied(offerObject, false)

                        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                        cleverTapObjectModel.eventType = "Click"
                        cleverTapObjectModel.eventInit = "apply"
                        cleverTapObjectModel.eventSource = "Onepass"

                        cleverTapObjectModel.coupon_code = dataOfPass.get(position)?.code
                        cleverTapObjectModel.coupon_id = dataOfPass.get(position)?._id?.toString()
                        Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)


                    }
                } else {
                    holder.itemView.btnApplyCode.isClickable = false
                    holder.itemView.btnApplyCode.isEnabled = false
                }

            }

            // Attached on every row, but the button is visible only on the row matching couponId.
            holder.itemView.btnRemoveCode.setOnClickListener {
                listener?.onCouponApplied(offerObject, true)

                val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                cleverTapObjectModel.eventType = "Click"
                cleverTapObjectModel.eventInit = "coupon_removed"
                cleverTapObjectModel.eventSource = "Onepass"

                cleverTapObjectModel.coupon_code = dataOfPass.get(position)?.code
                cleverTapObjectModel.coupon_id = dataOfPass.get(position)?._id?.toString()
                Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)

            }
            if (position == (dataOfPass.size - 1)) {
                holder.itemView.divider.gone()
            }
        } else {


            // Mirrors the pass branch using vendor field names; terms here is read without a null
            // check, so the read more choice needs no null guard.
            val offerObject = data[position]
            offerObject.offerCode?.let {
                holder.itemView.tvCouponCode.text = it
            }
            offerObject.offerDescription?.let {
                holder.itemView.tvDescription.text = offerObject.offerDescription
            } ?: kotlin.run {
                holder.itemView.tvDescription.gone()

            }

            if (offerObject.terms.size > 2) {
                holder.itemView.llReadMore.visible()
            } else {
                holder.itemView.llReadMore.gone()
            }
            offerObject.terms.takeIf {
                it.isNotEmpty()
            }?.let {
                holder.itemView.tvTerms.text = it.first().toHtml()
                var allString = ""
                it.forEachIndexed { index, s ->
                    if (index != it.size - 1)
                        allString = "$allString- $s\n\n"
                    else
                        allString = "$allString- $s"

                }
                holder.itemView.tvTermsAll.text = allString
            } ?: kotlin.run {
                holder.itemView.tvTerms.gone()
            }
            if (offerObject.id != null) {
                holder.itemView.btnApplyCode.visible()
            } else {
                holder.itemView.btnApplyCode.gone()
                holder.itemView.btnRemoveCode.gone()
            }


            // A null id becomes the string "null" here, so it matches only if couponId holds that
            // text.
            if (offerObject.id.toString() == couponId) {

                holder.itemView.btnApplyCode.gone()
                holder.itemView.btnRemoveCode.visible()

            } else if (!offerObject.offerIsApplicable) {
                // Without a new listener, a recycled button may keep an old one, but a disabled
                // button delivers no clicks.
                holder.itemView.btnApplyCode.isClickable = false
                holder.itemView.btnApplyCode.isEnabled = false
            } else {
                holder.itemView.btnApplyCode.setOnClickListener {
                    listener?.onCouponApplied(offerObject, false)

                    val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventInit = "apply"
                    cleverTapObjectModel.eventSource = "VendorPage"

                    cleverTapObjectModel.coupon_code = data.get(position).offerCode
                    cleverTapObjectModel.coupon_id = data.get(position).id
                    Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)
                }
            }

            holder.itemView.btnRemoveCode.setOnClickListener {
                listener?.onCouponApplied(offerObject, true)

                val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                cleverTapObjectModel.eventType = "Click"
                cleverTapObjectModel.eventInit = "coupon_removed"
                cleverTapObjectModel.eventSource = "VendorPage"

                cleverTapObjectModel.coupon_code = data.get(position).offerCode
                cleverTapObjectModel.coupon_id = data.get(position).id
                Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)
            }
            // Same last-row divider rule as the pass branch, measured against data.
            if (position == (data.size - 1)) {
                holder.itemView.divider.gone()
            }
        }
        // Expands the terms. INVISIBLE keeps the link's space in the layout, unlike gone, while
        // view less appears.
        holder.itemView.llReadMore.setOnClickListener {
            holder.itemView.llReadMore.visibility = View.INVISIBLE
            holder.itemView.llViewLess.visible()
            holder.itemView.tvTermsAll.visible()
            holder.itemView.tvTerms.gone()

            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.eventType = "Click"
            cleverTapObjectModel.eventInit = "readmore"

            // Picks the list and label from eventSource at click time, not at bind time.
            if (eventSource == 1) {
                cleverTapObjectModel.eventSource = "Onepass"
                cleverTapObjectModel.coupon_code = dataOfPass.get(position)?.code
                cleverTapObjectModel.coupon_id = dataOfPass.get(position)?._id?.toString()
            } else {
                cleverTapObjectModel.eventSource = "VendorPage"
                cleverTapObjectModel.coupon_code = data.get(position).offerCode
                cleverTapObjectModel.coupon_id = data.get(position).id
            }
            Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)

        }
        // Collapses back to the first term and restores the read more link, logging a readless
        // event with the same source choice.
        holder.itemView.llViewLess.setOnClickListener {
            holder.itemView.llViewLess.visibility = View.INVISIBLE
            holder.itemView.llReadMore.visible()
            holder.itemView.tvTerms.visible()
            holder.itemView.tvTermsAll.gone()

            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.eventType = "Click"
            cleverTapObjectModel.eventInit = "readless"
            if (eventSource == 1) {
                cleverTapObjectModel.eventSource = "Onepass"
                cleverTapObjectModel.coupon_code = dataOfPass.get(position)?.code
                cleverTapObjectModel.coupon_id = dataOfPass.get(position)?._id?.toString()
            } else {
                cleverTapObjectModel.eventSource = "VendorPage"
                cleverTapObjectModel.coupon_code = data.get(position).offerCode
                cleverTapObjectModel.coupon_id = data.get(position).id
            }
            Utils.pushCleverTap("CouponsPage", cleverTapObjectModel, context)
        }
    }
}
