/*
 * Shows a RecyclerView list of wallet payment options. Each row has a title, an optional offer
 * line, a balance for Amazon and Mobikwik rows, and a helper panel with a pay button. The data
 * setter records which rows are Amazon and Mobikwik, so setAmazonBalance and setMobikwikBalance
 * can later update those rows and rebind them. Only one helper panel stays expanded at a time:
 * previousBtn holds the open one, and a click on another row collapses it. Pay and OTP actions go
 * to callback lambdas that the owner assigns, and cost is read only at bind time.
 */
package com.talrolio.fitternity.adapters.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.bookingOutput.Options
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.payment_wallet_item.view.*

class WalletAdapter:RecyclerView.Adapter<ViewHolder>(){
    // Index of the Amazon row, found by a case-insensitive title match in the data setter; it
    // stays null if no such row exists.
    private var apayPosition:Int?=null
    private var mobikwikPosition:Int?=null
    // Helper panel of the row expanded last; every use checks isInitialized first because it is
    // lateinit.
    private lateinit var previousBtn: RelativeLayout
    // The setter copies into the existing list instead of replacing it, so the getter keeps
    // returning the same ArrayList instance.
    var data : ArrayList<Options> = ArrayList()
        set(value) {
            data.clear()
            data.addAll(value)
            // Titles are matched case-insensitively; if several titles match, the last index wins.
            value.forEachIndexed { index, options ->
                if(options.title?.contains("amazon", true)==true){
                    apayPosition=index
                }
                if(options.title?.contains("mobikwik", true)==true){
                    mobikwikPosition=index
                }
            }
            notifyDataSetChanged()
        }
    var cost : Double = 0.0
    // Default no-op callbacks, so a tap does nothing until the owner assigns a handler.
    var payByPaytm:()->Unit={}
    var payByAmazon:()->Unit={}
    var payByMobikwik:()->Unit={}
    var payByPayU:()->Unit={}
    var payByPayPal:()->Unit={}
    var payByUPI:(vpa:String)->Unit={}
    var mobikwikGenerateOtp:(phone:String)->Unit={}
    var mobikwikVerifyOtp:(phone:String,otp:String)->Unit={_,_->}

    // Writes the balance into the recorded Amazon row and rebinds only that row; it does nothing
    // when no Amazon row was found.
    fun  setAmazonBalance(balance:String){
        apayPosition?.let {
            data[it].balance=balance
            notifyItemChanged(it)
        }
    }

    fun  setMobikwikBalance(balance:String?){
        mobikwikPosition?.let {
            data[it].balance=balance
            notifyItemChanged(it)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_wallet_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         holder.itemView.title.text=data[position].title
        // The offer line is shown only when subTitle is non-null; otherwise it is hidden, so a
        // recycled view does not keep stale text.
        when{
           data[position].subTitle!=null-> {
                holder.itemView.offerText.text=data[position].subTitle
               holder.itemView.offerText.visibility=View.VISIBLE
            }
               else-> holder.itemView.offerText.visibility=View.GONE
        }
        when{
            // wallet balance still loading: the row does nothing on click
            (data[position].title?.contains("Mobikwik", true)==true || data[position].title?.contains("amazon", true)==true) && data[position].balance.isNullOrEmpty() -> {
                holder.itemView.setOnClickListener{}
            }
            // A Mobikwik row whose balance contains "link" needs account authorization, so a click
            // opens the phone/OTP panel instead of the pay button.
            data[position].title?.contains("Mobikwik", true)==true && data[position].balance?.contains("link", true)==true -> {
                holder.itemView.setOnClickListener {
                    // Collapses the other expanded row's panel before this row becomes the open
                    // one.
                    if (::previousBtn.isInitialized && (holder.itemView.helperLayout!=previousBtn)) {

                            holder.itemView.payBtn.visibility = View.GONE
                            previousBtn.visibility=View.GONE

                    }
                    holder.itemView.payBtn.visibility = View.GONE
                    holder.itemView.helperLayout.visibility = View.VISIBLE
                    previousBtn = holder.itemView.helperLayout
                    holder.itemView.authorizeLayout.visibility = View.VISIBLE
                    data[position].title

                }
                holder.itemView.generateOtp.setOnClickListener {
                    // An empty phone number is ignored. Otherwise an OTP is requested and the view
                    // switches from phone entry to OTP entry.
                    if (holder.itemView.phoneNumber.text.isNullOrEmpty())return@setOnClickListener
                    mobikwikGenerateOtp(holder.itemView.phoneNumber.text.toString())
                    holder.itemView.numberLayout.gone()
                    holder.itemView.otpLayout.visible()
                }
                holder.itemView.verify.setOnClickListener {
                    Utilities.hideKeyboard(holder.itemView.context)
                    // Sends the phone number and the pinView text together, so verification uses
                    // the number the OTP was requested for.
                    mobikwikVerifyOtp(holder.itemView.phoneNumber.text.toString(),holder.itemView.pinView.text.toString())
                }
                // Goes back to phone entry so a different number can be used.
                holder.itemView.backToPhoneNumber.setOnClickListener {
                    holder.itemView.otpLayout.visibility=View.GONE
                    holder.itemView.numberLayout.visibility=View.VISIBLE
                }
            }



            // A UPI row expands with the pay button and the vpa field; the vpa text is later
            // passed to payByUPI.
            data[position].title?.contains("UPI", true)==true -> {
                holder.itemView.setOnClickListener {
                    if (::previousBtn.isInitialized && (holder.itemView.helperLayout!=previousBtn)) {

                        holder.itemView.payBtn.visibility = View.GONE
                        previousBtn.visibility=View.GONE

                    }
                    holder.itemView.payBtn.visibility = View.VISIBLE
                    holder.itemView.helperLayout.visibility = View.VISIBLE
                    previousBtn = holder.itemView.helperLayout
                    holder.itemView.authorizeLayout.visibility = View.GONE
                    holder.itemView.vpa.visibility = View.VISIBLE
                }
            }
            else -> {
                // All other rows, including Mobikwik with a numeric balance and Amazon with any
                // loaded balance, hide the authorize and vpa views and expand with just the pay
                // button.
                holder.itemView.authorizeLayout.visibility = View.GONE
                 holder.itemView.vpa.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    if (::previousBtn.isInitialized && (holder.itemView.helperLayout!=previousBtn)) {

                        previousBtn.visibility=View.GONE

                    }
                    holder.itemView.payBtn.visibility = View.VISIBLE
                    holder.itemView.helperLayout.visibility = View.VISIBLE
                    previousBtn = holder.itemView.helperLayout


                }
            }
        }
            when{
                // Balance display is used only for wallet rows; all other titled rows clear it.
                data[position].title?.contains("amazon", true)==true || data[position].title?.contains("Mobikwik", true)==true -> {
                    when{
                        // While the balance is still missing, the spinner keeps its current
                        // visibility.
                        data[position].balance.isNullOrEmpty()->holder.itemView.progress.visibility=holder.itemView.progress.visibility
                        else->{
                            holder.itemView.progress.visibility=View.GONE
                            // Adds the rupee sign unless the balance is "link". For example, "250"
                            // shows as "₹ 250" and "link" shows as " link".
                            holder.itemView.balance.text="${if(!data[position].balance.equals("link",true)) "₹" else ""} ${data[position].balance}"
                            // If this row was the expanded one, performClick runs the click
                            // listener set earlier in this bind, so the panel reopens in the mode
                            // that matches the new balance.
                            if(::previousBtn.isInitialized&&previousBtn==holder.itemView.helperLayout)holder.itemView.performClick()
                        }
                    }
                }
                data[position].title!=null->{holder.itemView.progress.visibility=View.GONE
                    holder.itemView.balance.text=""}
            }
        // Each provider check is a separate if, so a title that matches several providers gets the
        // handler, icon and text of the last match.
        data[position].title?.let {
                if(it.contains("paytm", true)){
                    // Tapping pay calls payByPaytm.
                    holder.itemView.payBtn.setOnClickListener {
                           payByPaytm()
                        data[position].title
                        holder.itemView.image.setImageResource(R.drawable.paytm)
                        holder.itemView.payBtn.text="Pay using PayTM".toUpperCase()
                    }

                }
                if(it.contains("amazon", true)){
                     holder.itemView.payBtn.setOnClickListener {
                         payByAmazon()
                     }
                    holder.itemView.image.setImageResource(R.drawable.apay)
                   // Amazon button text: "link" gives Link Account. A balance below cost asks to
                   // add the difference; for example, cost 500 and balance "350" give "ADD ₹150.0
                   // & PAY USING AMAZONPAY".
                   if ((data[position].balance?.contains("link",true)==true))
                        holder.itemView.payBtn.text="Link Account"
                    else if(data[position].balance!=null&&data[position].balance?.toDouble()!!<cost)
                       holder.itemView.payBtn.text="Add ₹${cost-data[position].balance?.toDouble()!!} & Pay Using AmazonPay".toUpperCase()
                    else holder.itemView.payBtn.text="Pay Using AmazonPay".toUpperCase()
                }
                if(it.contains("mobikwik", true)){
                    holder.itemView.payBtn.setOnClickListener {
                        payByMobikwik()
                    }
                    holder.itemView.image.setImageResource(R.drawable.mobikwik)
                    // Mobikwik adds the top-up amount only for a numeric balance below cost; a
                    // "link" balance keeps the plain pay text.
                    if ((data[position].balance!=null&&data[position].balance!!.contains("link",true).not()&&data[position].balance?.toDouble()!!<cost))
                        holder.itemView.payBtn.text="Add ₹${cost-data[position].balance?.toDouble()!!} & Pay Using Mobikwik".toUpperCase()
                    else holder.itemView.payBtn.text="Pay Using Mobikwik".toUpperCase()
                }
                // Sets the pay handler, icon and button text for a PayU row.
                if(it.contains("payu", true)){
                    holder.itemView.payBtn.setOnClickListener {
                        payByPayU()
                    }
                    holder.itemView.image.setImageResource(R.drawable.pay_u_money)
                    holder.itemView.payBtn.text="Pay using Payu Money".toUpperCase()
                }
                // Sets the pay handler, icon and button text for a PayPal row.
                if(it.contains("paypal", true)){
                    holder.itemView.payBtn.setOnClickListener {
                        payByPayPal()
                    }
                    holder.itemView.image.setImageResource(R.drawable.paypal)
                    holder.itemView.payBtn.text="Pay using PayPal"
                            .toUpperCase()
                }
                if(it.contains("UPI", true)){
                    // Passes whatever is in the vpa field when pay is tapped, with no check on its
                    // format.
                    holder.itemView.payBtn.setOnClickListener {
                        payByUPI(holder.itemView.vpa.text.toString())
                    }
                    holder.itemView.image.setImageResource(R.drawable.paypal)
                    holder.itemView.payBtn.text="Pay using UPI"
                            .toUpperCase()
                }

        }
        }
}
