/*
 * Shows the user's stored payment cards followed by one extra row holding a form for a new card,
 * and passes what is entered to two callbacks set by the caller. A stored-card row reveals its CVV
 * field when tapped and hands the card and CVV to listener. In the last row, tapping addNewCard
 * shows the form and attaches text watchers. Typing a card number runs textChanged, which stores
 * the detected issuer in a field shared by the adapter, sets the logo, shows or hides the expiry
 * and CVV fields and toggles pay. payWithCard then checks the visible fields and sends them, with
 * that issuer, to makeCardPayment.
 */
package com.talrolio.fitternity.adapters

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.utils.Utilities
import com.payu.india.Model.StoredCard
import com.payu.india.Payu.PayuUtils
import kotlinx.android.synthetic.main.payment_add_new_card_item.view.*
import kotlinx.android.synthetic.main.saved_cards_item.view.*
import java.util.Calendar
import java.util.Locale

class SavedCardsAdapter : RecyclerView.Adapter<SavedCardsAdapter.ViewHolder>() {

    /**
     * The setter copies the new items into the existing backing list rather than replacing it,
     * then redraws every row.
     */
    var data = arrayListOf<StoredCard>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Called with the tapped stored card and the CVV typed for it, only once that CVV has at least
     * three characters.
     */
    var listener: (StoredCard, String) -> Unit = { _, _ -> }
    /**
     * Receives, in order, the issuer from textChanged, card number, two-digit month, year, CVV,
     * name and whether saveCard is checked.
     */
    var makeCardPayment: (String?, String, String, String, String, String, Boolean) -> Unit = { _, _, _, _, _, _, _ -> }

    /**
     * Ordinals of these values are used as the view type numbers, so their order must match the
     * checks in onCreateViewHolder and onBindViewHolder.
     */
    enum class TYPE {
        STORED_CARDS,
        NEW_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutID = if (viewType == TYPE.STORED_CARDS.ordinal) R.layout.saved_cards_item else R.layout.payment_add_new_card_item

        val view = LayoutInflater.from(parent.context)
                .inflate(layoutID, parent, false)

        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * One more than the card count for the new-card row; with 3 stored cards, positions 0 to 2
         * are cards and position 3 is the form, and an empty list still shows the form.
         */
        return data.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (getItemViewType(position) == TYPE.STORED_CARDS.ordinal) {

            val item = data[position]
            holder.itemView.cardName.text = item.maskedCardNumber

            holder.itemView.cardName.setOnClickListener {
                holder.itemView.cvvLayout.visibility = View.VISIBLE
            }

            holder.itemView.makePayment.setOnClickListener {
                val cvv = holder.itemView.cvv.text.toString()
                if (cvv.length < 3) {
                    holder.itemView.cvv.error = "Required"
                    return@setOnClickListener
                }
                listener(data[position], cvv)
            }

        } else if (getItemViewType(position) == TYPE.NEW_CARD.ordinal) {

            // Pay starts enabled on bind; textChanged disables it once fewer than 12 card digits
            // are typed.
            holder.itemView.pay.isEnabled = true

            holder.itemView.pay.setOnClickListener {
                payWithCard(holder)
            }

            // The watchers below are attached only after this tap, so issuer detection and the
            // month-to-year jump happen only once the form has been opened.
            holder.itemView.addNewCard.setOnClickListener {

                holder.itemView.cardEntry.visibility = View.VISIBLE

                holder.itemView.pay.setOnClickListener {
                    payWithCard(holder)
                }

                holder.itemView.month.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(mMonth: Editable?) {
                        // After exactly two month characters, such as "07", focus moves on to the
                        // year field.
                        if (mMonth!!.length == 2) {
                            holder.itemView.year.requestFocus()
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })

                holder.itemView.cardNumber.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        textChanged(s, holder)
                    }
                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to data.size, the last one, gets the new-card layout.
        return if (position == data.size) TYPE.NEW_CARD.ordinal else TYPE.STORED_CARDS.ordinal
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, marking only that field with
     * an error.
     */
    private fun payWithCard(holder: ViewHolder) {

        Utilities.hideKeyboard(holder.itemView.context)


        val cardNumber = holder.itemView.cardNumber.text.toString().trim()
        var mMonth = holder.itemView.month.text.toString().trim()
        val year = holder.itemView.year.text.toString().trim()
        val cvv = holder.itemView.cvvEntry.text.toString().trim()
        val name = holder.itemView.name.text.toString().trim()

        if (cardNumber.isNullOrEmpty()) {
            holder.itemView.cardNumber.error = "This field is required"
            return
        }

        // Stays 0 when the month field is hidden, so makeCardPayment then receives "00".
        var month = 0

        // Month, year and CVV are checked only while visible, because textChanged hides them for
        // the "SMAE" issuer.
        if (holder.itemView.month.isVisible) {
            if (mMonth.isNullOrEmpty()) {
                holder.itemView.month.error = "This filed is required"
                return
            } else {
                month = mMonth.toInt()
                // Months outside 1 to 12 are rejected here.
                if (month < 1 || month > 12) {
                    holder.itemView.month.error = "Invalid month"
                    return
                }
            }
        }



        if (holder.itemView.year.isVisible) {
            if (year.isNullOrEmpty()) {
                holder.itemView.year.error = "This filed is required"
                return
            } else {
               // The entered year is compared as a whole number against the current calendar year
               // taken from the device's default locale.
               val yearIS =  Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR)
                if (year.toInt() < yearIS) {
                    holder.itemView.year.error = "Invalid year"
                    return
                }
            }
        }

        // A visible CVV needs at least three characters, the same minimum as stored-card payments.
        if (holder.itemView.cvvEntry.isVisible) {
            if (cvv.isNullOrEmpty() || cvv.length < 3) {
                holder.itemView.cvvEntry.error = "This filed is required"
                return
            }
        }

        // The name on the card is required whatever the issuer.
        if (name.isNullOrEmpty()) {
            holder.itemView.name.error = "This field is required"
            return
        }

        // A month of 3 is sent as "03". The issuer is null when the card number never reached
        // six characters.
        makeCardPayment(issuer, cardNumber, String.format(Locale.getDefault(),"%02d",month), year, cvv, name, holder.itemView.saveCard.isChecked)

    }

    /**
     * Holds the logo chosen for the most recently detected issuer.
     */
    private var issuerDrawable: Drawable? = null
    private val payuUtils = PayuUtils()
    /**
     * Written by textChanged and read by payWithCard, so it carries over from the last card number
     * typed in the form.
     */
    private var issuer: String? = null

    // Detects the issuer from the first six digits, shows its logo and toggles the expiry/CVV fields
    fun textChanged(s: CharSequence?, holder: ViewHolder) {

        // Detection runs whenever the text is at least six characters long.
        if (s != null && s.length >= 6) {
            // Recomputed on every change from six characters upward, so editing the number can
            // change the issuer and logo.
            issuer = payuUtils.getIssuer(s.toString())
            if (issuer != null) {

                // An issuer string with one character or fewer leaves the logo and field
                // visibility as they were.
                if (issuer!!.length > 1) {

                    if (issuer != null) {
                        // Each known issuer code picks its own logo and any other code falls back
                        // to the generic credit drawable; "MAES" and "SMAE" share the maestro
                        // logo.
                        when (issuer) {
                            "MAES" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.maestro)
                            "AMEX" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.amex)
                            "MAST" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.mastercard)
                            "VISA" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.visa)
                            "DINR" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.diners)
                            "JCB" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.jcb)
                            "SMAE" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.maestro)
                            "RUPAY" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.rupay)
                            "LASER" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.laser)
                            "DISCOVER" -> issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.discover)
                            else -> {
                                issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.credit)
                            }
                        }
                    } else {
                        issuerDrawable = ContextCompat.getDrawable(holder.itemView.cardNumber.context, R.drawable.credit)
                    }

                    // "SMAE" is the only issuer that hides the expiry and CVV fields; any other
                    // issuer shows them again.
                    if (issuer != null && issuer == "SMAE") {
                        holder.itemView.month.visibility = View.GONE
                        holder.itemView.year.visibility = View.GONE
                        holder.itemView.cvvEntry.visibility = View.GONE
                    } else {
                        holder.itemView.month.visibility = View.VISIBLE
                        holder.itemView.year.visibility = View.VISIBLE
                        holder.itemView.cvvEntry.visibility = View.VISIBLE
                    }

                    holder.itemView.cardLogo.setImageDrawable(issuerDrawable)
                }
            }
        }


        // Twelve or more characters enable pay; with 11 characters it is disabled, so payWithCard
        // cannot be reached with a shorter number.
        if (s != null && s.length > 11) {
            if (!holder.itemView.pay.isEnabled) {
                holder.itemView.pay.isEnabled = true
            }
        } else if (s == null || s.length < 12) {
            if (holder.itemView.pay.isEnabled) {
                holder.itemView.pay.isEnabled = false
            }
        }
    }
}
