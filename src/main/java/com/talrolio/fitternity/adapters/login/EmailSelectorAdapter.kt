/*
 * A RecyclerView adapter that lists customer email accounts as single-choice rows, each with a
 * radio button. Assigning data refills the list and redraws every row. Each bind chooses a row's
 * text, color and icon from isCorporate and from the item's customerType and email fields. A tap
 * on a row or on its radio button goes through selectRB, which unchecks the last radio button the
 * adapter remembers, and then the item is passed to listener. context is captured in
 * onCreateViewHolder and read during binding.
 */
package com.talrolio.fitternity.adapters.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerData
import kotlinx.android.synthetic.main.email_selector_item.view.*

class EmailSelectorAdapter : RecyclerView.Adapter<EmailSelectorAdapter.ViewHolder>() {

    // The setter copies the new entries into the existing list instead of swapping the reference,
    // and each assignment rebinds every row.
    var data = ArrayList<CustomerData>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Set in onCreateViewHolder; onBindViewHolder reads it to resolve colors and drawables.
    private lateinit var context: Context

    // When true, every row shows the plain email with the email icon and customerType is not
    // checked.
    var isCorporate = false

    // Holds only the radio button last checked, not a position, so that the next selection can
    // uncheck it.
    private var previosClickedRB: RadioButton? = null
    // Receives the tapped item; the default does nothing.
    var listener: (CustomerData) -> Unit = {}

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Captured from the freshly inflated layout so that each bind can restore the color after
         * an orange corporate row.
         */
        val defaultEmailColor = itemView.emailText.textColors
    }

    // Example: with row A checked, tapping row B unchecks A, checks B and stores B; tapping B
    // again leaves it checked.
    private fun selectRB(rb: RadioButton) {
        if (previosClickedRB != rb) previosClickedRB?.isChecked = false
        rb.isChecked = true
        previosClickedRB = rb
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.email_selector_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reused holders keep their last state, so the second line is hidden and the color
        // restored before the branches below set them again.
        holder.itemView.emailText2.gone()
        holder.itemView.emailText.setTextColor(holder.defaultEmailColor)

        if (!isCorporate) {

            val type = data[position].customerType

            type?.let {

                // The comparison ignores case, so "Corporate" matches too.
                if (type.equals("corporate", true)) {

                    // Equal emails give one orange line; different emails put email on the first
                    // line and the corporate email on a second.
                    if (data[position].email == data[position].corporateEmail) {

                        //single corporate account
                        holder.itemView.emailText.text = "Corporate user - ${data[position].corporateEmail}"
                        holder.itemView.emailText.setTextColor(ContextCompat.getColor(context, R.color.mat_orange))
                        holder.itemView.emailSelectorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bag_border_icon))

                    } else {

                        //multiple account with corporate
                        holder.itemView.emailText2.visible()
                        holder.itemView.emailText.text = data[position].email
                        holder.itemView.emailText2.text = "Corporate user - ${data[position].corporateEmail}"
                        holder.itemView.emailSelectorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bag_border_icon))

                    }

                } else {

                    // single non corporate account
                    holder.itemView.emailText.text = data[position].email
                    holder.itemView.emailSelectorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.email_id_icon))

                }

            }?: run {

                // single non corporate account
                holder.itemView.emailText.text = data[position].email
                // Reached only when customerType is null; a non-null type makes the let block
                // yield Unit, so this block is skipped.
                holder.itemView.emailSelectorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.email_id_icon))

            }

        } else {

            // Corporate account list
            holder.itemView.emailText.text = data[position].email
            holder.itemView.emailSelectorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.email_id_icon))

        }

        // Row taps and radio taps run the same two steps: select, then report.
        holder.itemView.setOnClickListener {


            selectRB(holder.itemView.emailSelectorRB)

            listener.invoke(data[position])
        }

            // A tap on the radio button checks it through its own click handling, so this clears
            // the previous choice and reports the item.
            holder.itemView.emailSelectorRB.setOnClickListener {
                selectRB(holder.itemView.emailSelectorRB)
                listener.invoke(data[position])
        }


    }

    }
