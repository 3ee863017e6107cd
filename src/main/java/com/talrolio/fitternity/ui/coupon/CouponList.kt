/*
 * Fetches coupons through the presenter in onCreate and keeps them in one list, which the inner
 * adapter reads. couponsReceived replaces that list and refreshes the adapter. Both ways of
 * choosing, a tapped row or a typed code, go through choose, which sets the result and finishes.
 * showLoading shows the loader, and both couponsReceived and showError hide it, so each request
 * should end in one of those two calls.
 */
package com.talrolio.fitternity.ui.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.models.coupon.CouponResponse
import com.talrolio.fitternity.models.coupon.OptionsItem
import com.talrolio.fitternity.presenter.coupon.CouponContract
import com.talrolio.fitternity.presenter.coupon.CouponPresenter

/**
 * Lists the coupons valid for the order ("RATECARD_ID", "ORDER_ID", "PASS_ID", "vodPurchase")
 * and takes a typed code as well. A chosen coupon goes back with RESULT_OK as "PROMO" and
 * "DESCRIPTION"; the caller validates it. Coupons the server marks not applicable can't be
 * chosen.
 */
class CouponList : BaseActivity(), CouponContract.View {

    /**
     * Lazy, so the presenter is built on first use in onCreate, once the activity exists.
     */
    private val presenter by lazy { CouponPresenter(this, this) }
    /**
     * Read by the inner Adapter; only couponsReceived changes it.
     */
    private val coupons = ArrayList<OptionsItem>()
    /**
     * Found in onCreate; showLoading and the two answer callbacks only toggle its visibility.
     */
    private lateinit var loader: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Apply Coupon"
        loader = findViewById(R.id.loader)

        val couponRecycler = findViewById<RecyclerView>(R.id.couponRecycler)
        couponRecycler.layoutManager = LinearLayoutManager(this)
        couponRecycler.adapter = Adapter()

        val couponInput = findViewById<EditText>(R.id.couponInput)
        findViewById<Button>(R.id.applyCoupon).setOnClickListener {
            // Spaces around the code are dropped; a blank field gets an error instead of a result.
            val code = couponInput.text.toString().trim()
            // A typed code has no description, so DESCRIPTION goes back as null.
            if (code.isEmpty()) couponInput.error = "Enter a coupon code" else choose(code, null)
        }

        // Missing ids default to 0, so the rate card and order go out as "0", while the pass id
        // stays an Int.
        presenter.getCouponList(
                intent.getIntExtra("RATECARD_ID", 0).toString(),
                intent.getIntExtra("ORDER_ID", 0).toString(),
                intent.getIntExtra("PASS_ID", 0),
                intent.getBooleanExtra("vodPurchase", false))
    }

    private fun choose(code: String, description: String?) {
        // Leaving by back or up never reaches here, so the result stays the default canceled one.
        setResult(Activity.RESULT_OK, Intent().putExtra("PROMO", code).putExtra("DESCRIPTION", description))
        finish()
    }

    override fun showLoading() {
        loader.visibility = View.VISIBLE
    }

    override fun couponsReceived(coupons: CouponResponse) {
        loader.visibility = View.GONE
        this.coupons.clear()
        // Cleared before adding, so a second response replaces the rows instead of appending to
        // them.
        this.coupons.addAll(coupons.options)
        findViewById<RecyclerView>(R.id.couponRecycler).adapter?.notifyDataSetChanged()
        // The header falls back to the message when the server sends no header.
        findViewById<TextView>(R.id.couponHeader).text = coupons.header ?: coupons.message
    }

    override fun showError(error: Throwable) {
        loader.visibility = View.GONE
        // A null message falls back to a fixed text.
        Toast.makeText(this, error.message ?: "Something went wrong. Try again", Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val coupon = coupons[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = coupon.code
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = coupon.description
            // Coupons that don't apply are dimmed to 40% opacity, and taps on them are ignored
            // below.
            holder.itemView.alpha = if (coupon.isCouponApplicable) 1f else 0.4f
            holder.itemView.setOnClickListener {
                // A coupon with no code is also ignored; only an applicable one with a code is
                // returned.
                if (coupon.isCouponApplicable && coupon.code != null) choose(coupon.code, coupon.description)
            }
        }

        override fun getItemCount() = coupons.size
    }
}
