/*
 * Wallet top-up screen that shows the balance and description passed in the host activity's
 * intent, lets the user type an amount or pick a preset, and asks the presenter to generate a
 * wallet capture for that amount. The presenter reports back through the WalletContract.View
 * callbacks. A generated temporary order goes straight back to the presenter to prepare the
 * payment. launch then starts a payment activity for a result. A successful result records an
 * analytics event and finishes the host with the returned data.
 */
package com.talrolio.fitternity.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.runOnUiThread
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.payment.PaymentActivity
import com.talrolio.fitternity.presenter.wallet.WalletContract
import com.talrolio.fitternity.presenter.wallet.WalletPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.NewPayment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import kotlinx.android.synthetic.main.fragment_add_money_to_wallet.view.*

class AddMoneyToWalletFragment : BaseFragment(), WalletContract.View {
    // Read lazily from the host activity's intent on first access, and null when there is no
    // activity or no such extra.
    private val currentBalance by lazy { activity?.intent?.getStringExtra("CURRENT_BALANCE") }
    private val description by lazy { activity?.intent?.getStringExtra("DESCRIPTION") }
    // Request code that onActivityResult matches to recognise the payment screen's result.
    private val PAYU_REQUEST: Int = 2532
    // Built on first access, and the !! throws if the fragment has no context at that moment.
    val presenter: WalletContract.Presenter by lazy { WalletPresenter(this, context!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_money_to_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().balance.text = "Available Balance : ₹ " + currentBalance
        requireView().descriptionText.text = description
        // Each preset only fills the amount field, so the user still has to tap addMoney to submit
        // it.
        requireView().presetOne.setOnClickListener { presetClicked("200") }
        requireView().presetTwo.setOnClickListener { presetClicked("500") }
        requireView().presetThree.setOnClickListener { presetClicked("1000") }
        requireView().addMoney.setOnClickListener {
            Utilities.hideKeyboard(getActivity())
            val amount = requireView().moneyValue.text
            // Only emptiness is checked, so text such as "500" reaches the presenter exactly as
            // typed, with no numeric validation here.
            if (amount == null || amount.isEmpty()) {
                requireView().moneyValue.error = "What amount would you like to add to your wallet?"
            } else {
                presenter.generateWalletCapture("${requireView().moneyValue.text}")
            }
        }
    }

    private fun presetClicked(cost:String) {
        Utilities.hideKeyboard(getActivity())
        requireView().moneyValue.setText(cost)
        // Clears any empty-amount error left by an earlier addMoney tap.
        requireView().moneyValue.error = null
    }

    // Presenter callback once the temporary order exists, handing the order back to the presenter
    // to build the payment launch.
    override fun tempOrderGenerated(orderData: TempOrderData) {
        presenter.prepareLaunch(orderData)
    }

    override fun errorGeneratingTempOrder(error: Throwable) {
        // Posted through runOnUiThread so the toast is shown on the UI thread, and a generic
        // message is used when the error carries none.
        runOnUiThread {
            toast(error.message ?: "Something went wrong. Try again", Toast.LENGTH_SHORT)
        }
    }

    override fun launch(paymentParams: PaymentParams, payuHashes: PayuHashes, payuConfig: PayuConfig, toBook: ModelToBook, paymentOptions: TempOrderPaymentOptions?, orderData: TempOrderData) {
        // The payment hash has to be set on paymentParams before they are put into the intent
        // below.
        paymentParams.setHash(payuHashes.getPaymentHash())
        // A non-null paymentOptions selects NewPayment, and otherwise PaymentActivity handles the
        // payment.
        val clazz = if (paymentOptions != null) {
            NewPayment::class.java
        } else {
            PaymentActivity::class.java
        }
        val intent = Intent(activity, clazz)
        intent.putExtra("payu_hashes", payuHashes)
        intent.putExtra("payuConfig", payuConfig)
        intent.putExtra("PAYMENT_OPTIONS", paymentOptions)
        // Order and booking models travel as JSON strings, while the PayU objects are put into the
        // intent directly.
        intent.putExtra("ORDER_DATA", orderData.toJson())
        intent.putExtra("payment_params", paymentParams)
        intent.putExtra("salt", "YOUR_PAYU_SALT")
        intent.putExtra("Access_Token", SharedPreferenceUtils.getInstance(activity).accessToken)
        intent.putExtra("TO_BOOK", toBook.toJson())
        // Started for a result so that onActivityResult receives the outcome under PAYU_REQUEST.
        startActivityForResult(intent, PAYU_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or a non-OK result skips the analytics event and only reaches the
        // superclass.
        if (requestCode == PAYU_REQUEST && resultCode == Activity.RESULT_OK) {
            var cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.setEventSource("FitCash")
            cleverTapObjectModel.setEventType("Success")
            cleverTapObjectModel.setEventInit("fitcash_success")
            // The activity!! throws if the fragment is detached by the time the result arrives.
            pushCleverTap("Purchase", cleverTapObjectModel, activity!!)
            // The payment screen's result intent is passed to finishOk unchanged.
            finishOk(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
