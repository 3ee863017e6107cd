/*
 * Shows the payment methods offered for one booking, starts whichever one the user picks, and
 * returns the order id to the caller once a payment goes through. onCreate reads the PayU
 * parameters, config, hashes, booking, order and option list from the intent. init then wires the
 * adapter callbacks and requests PayU payment details, whose reply fills up to seven option
 * sections through setupRecycler. The PayU methods launch helper screens under request code 100.
 * Amazon Pay, Paytm, MobiKwik and PayPal run their own round trips, which end in onActivityResult
 * or onNewIntent. paymentParams and payuConfig are shared and mutable: each method writes its
 * fields and payuConfig.data just before launching.
 */
package com.talrolio.fitternity.ui

import amazonpay.silentpay.APayAuthorizationResult
import amazonpay.silentpay.APayCallback
import amazonpay.silentpay.APayError
import amazonpay.silentpay.AmazonPay
import amazonpay.silentpay.EncryptedRequest
import amazonpay.silentpay.GetBalanceRequest
import amazonpay.silentpay.GetBalanceResponse
import amazonpay.silentpay.GetChargeStatusResponse
import amazonpay.silentpay.ProcessChargeResponse

import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.adapters.SavedCardsAdapter
import com.talrolio.fitternity.adapters.payment.CodAdapter
import com.talrolio.fitternity.adapters.payment.EmiAdapter
import com.talrolio.fitternity.adapters.payment.GpayAdapter
import com.talrolio.fitternity.adapters.payment.NetBankingAdapter
import com.talrolio.fitternity.adapters.payment.UPIAdapter
import com.talrolio.fitternity.adapters.payment.WalletAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.fragments.booking.BillingAddressFragment
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.payment.EMIListActivity
import com.talrolio.fitternity.payment.MakePaymentActivity
import com.talrolio.fitternity.payment.NetBankingActivity
import com.talrolio.fitternity.payment.Utils
import com.talrolio.fitternity.payment.amazonpay.CancelActivity
import com.talrolio.fitternity.payment.amazonpay.EncryptionTask
import com.talrolio.fitternity.payment.mobikwik.MobiKwikPaymentWebActivity
import com.talrolio.fitternity.payment.mobikwik.MobikwikHelper
import com.talrolio.fitternity.payment.models.AmazonPayResponse
import com.talrolio.fitternity.ui.wallet.GpaySuccessActivity
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.DividerItemDecoration
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.TypefaceSpan
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.paytm.pgsdk.PaytmMerchant
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PostData
import com.payu.india.Payu.Payu
import com.payu.india.PostParams.MerchantWebServicePostParams
import com.payu.india.PostParams.PaymentPostParams
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PaymentRelatedDetailsListener so that the GetPaymentRelatedDetailsTask started in
 * init reports back to onPaymentRelatedDetailsResponse.
 */
class NewPayment : BaseActivity(),
    PaymentRelatedDetailsListener {

    /**
     * Used only by payPalPay to post the order to the server.
     */
    lateinit var netHelper: NetHelper

    /**
     * Stays null until PayU answers the details request. getOrder and setupRecycler read netBanks
     * from it to decide whether the NetBanking section appears, and showMoreBanks forwards the
     * same list.
     */
    private var mPayuResponse: PayuResponse? = null
    /**
     * When present, passType replaces finder_name in the EMI intent, and passSubType replaces
     * DURATION_TYPE.
     */
    private var passType: String? = null
    private var passSubType: String? = null

    /**
     * Set in onCreate as the inverse of Constants.isInProduction. Every Amazon Pay request and
     * EncryptedRequest receives it.
     */
    private var isSandbox = false
    /**
     * A required intent extra. Each payment method overwrites some of its fields (bankCode, pg,
     * vpa, card fields) before building post params, so values from an earlier attempt remain
     * unless they are overwritten.
     */
    lateinit var paymentParams: PaymentParams
    lateinit var toBook: ModelToBook
    /**
     * Filled only when the bookObjectCopy extra exists. Otherwise it stays uninitialized, which is
     * why payByEmi checks ::toBookCopy.isInitialized before each read.
     */
    lateinit var toBookCopy: ModelToBook
    lateinit var orderData: TempOrderData
    lateinit var paymentOptions: TempOrderPaymentOptions
    lateinit var payuConfig: PayuConfig
    lateinit var merchantWebService: MerchantWebService
    lateinit var payuHashes: PayuHashes
    /**
     * Assigned only in payUMoney.
     */
    lateinit var postData: PostData

    private var mobikwikBalance: String? = null


    /**
     * Request codes that onActivityResult dispatches on, alongside 100 for the PayU screens and
     * CHROME_CUSTOM_TAB_REQUEST_CODE for PayPal. MOBIKWIK is also read by MobikwikCallback when it
     * opens the add-money page.
     */
    private val APAY_REQUEST_LINK = 5342
    private val MOBIKWIK = 9916

    /**
     * The loader is shown before each asynchronous step and hidden in the matching result callback
     * or error branch.
     */
    private val pdh by lazy { ProgressDialogHelper(this) }

    /**
     * A fixed list of five banks shown as tiles. Each "image" value is a drawable resource id
     * written into the JSON as a bare number, so Gson reads it into NetBankingOptions.image.
     * bankId holds the string "null", not a JSON null.
     */
    private var bankJson = "{  \n" +
            "   \"data\":[  \n" +
            "      {  \n" +
            "         \"bankCode\":\"SBIB\",\n" +
            "         \"bankId\":\"null\",\n" +
            "         \"bankName\":\"SBI\",\n" +
            "         \"pgId\":\"39\",\n" +
            "         \"image\":" + R.drawable.sbi + "\n" +
            "      },\n" +
            "      {  \n" +
            "         \"bankCode\":\"AXIB\",\n" +
            "         \"bankId\":\"null\",\n" +
            "         \"bankName\":\"AXIS\",\n" +
            "         \"pgId\":\"23\",\n" +
            "         \"image\":" + R.drawable.axis + "\n" +
            "      },\n" +
            "      {  \n" +
            "         \"bankCode\":\"HDFB\",\n" +
            "         \"bankId\":\"null\",\n" +
            "         \"bankName\":\"HDFC\",\n" +
            "         \"pgId\":\"56\",\n" +
            "         \"image\":" + R.drawable.hdfc + "\n" +
            "      },\n" +
            "      {  \n" +
            "         \"bankCode\":\"ICIB\",\n" +
            "         \"bankId\":\"null\",\n" +
            "         \"bankName\":\"ICICI\",\n" +
            "         \"pgId\":\"19\",\n" +
            "         \"image\":" + R.drawable.icici + "\n" +
            "      },\n" +
            "      {  \n" +
            "         \"bankCode\":\"162B\",\n" +
            "         \"bankId\":\"null\",\n" +
            "         \"bankName\":\"Kotak\",\n" +
            "         \"pgId\":\"77\",\n" +
            "         \"image\":" + R.drawable.kotak + "\n" +
            "      }\n" +
            "   ]\n" +
            "}"

    val walletAdapter by lazy { WalletAdapter() }
    val upiAdapter by lazy { UPIAdapter() }
    val savedCardsAdapter by lazy { SavedCardsAdapter() }
    /**
     * Parsed while the activity object is constructed, before onCreate. This works because the
     * JSON needs only R constants and no Context.
     */
    val netBankingData: NetBanking = Gson().fromJson(bankJson, NetBanking::class.java)
    val netBankingAdapter by lazy { NetBankingAdapter() }
    val gpayAdapter by lazy { GpayAdapter() }
    val emiAdapter by lazy { EmiAdapter() }
    val codAdapter by lazy { CodAdapter() }


    /**
     * The seven section slots. setupRecycler fills slot i with entry i of order, so order must
     * never hold more than seven entries or the index runs past the end. The lookups are lazy
     * because findViewById needs the content view set in onCreate.
     */
    private val recyclerList by lazy {
        arrayListOf<RecyclerView>(
            findViewById(R.id.firstOptionRecycler),
            findViewById(R.id.secondOptionRecycler),
            findViewById(R.id.thirdOptionRecycler),
            findViewById(R.id.fourthOptionRecycler),
            findViewById(R.id.fifthOptionRecycler),
            findViewById(R.id.sixthOptionRecycler),
            findViewById(R.id.seventhOptionRecycler)
        )
    }

    /**
     * The title view for each slot in recyclerList, matched by index.
     */
    private val titlesList by lazy {
        arrayListOf<TextView>(
            findViewById(R.id.firstOptionTitle),
            findViewById(R.id.secondOptionTitle),
            findViewById(R.id.thirdOptionTitle),
            findViewById(R.id.fourthOptionTitle),
            findViewById(R.id.fifthOptionTitle),
            findViewById(R.id.sixthOptionTitle),
            findViewById(R.id.seventhOptionTitle)
        )
    }

    /**
     * The container for each slot, matched by index. setupRecycler makes one visible for every
     * entry it fills.
     */
    private val optionsList by lazy {
        arrayListOf<View>(
            findViewById(R.id.firstOption),
            findViewById(R.id.secondOption),
            findViewById(R.id.thirdOption),
            findViewById(R.id.fourthOption),
            findViewById(R.id.fifthOption),
            findViewById(R.id.sixthOption),
            findViewById(R.id.seventhOption)
        )
    }

    /**
     * Both strings are saved when a request-100 result arrives with RESULT_OK. A later result code
     * 2 under request 100 hands these saved strings back to the caller instead of reading new
     * extras.
     */
    private var payuResponseCopy = ""
    private var merchantResponseCopy = ""

    /**
     * Holds the section title and adapter pairs in the order the server listed them. setupRecycler
     * clears and rebuilds it each time PayU details arrive.
     */
    private val order = ArrayList<Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>>()

    /**
     * A five-span grid used only for the NetBanking section. onCreate sets its span lookup.
     */
    val layoutManager by lazy { GridLayoutManager(this, 5) }

    /**
     * Passes MobikwikCallback a reference to this activity, so the helper's answers can update
     * walletAdapter and finish the payment.
     */
    private val mobikwikHelper by lazy { MobikwikHelper(this, MobikwikCallback(this)) }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * setContentView must run before anything touches the lazy view lists. Payu.setInstance must
     * run before init starts the PayU details task.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_payment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        netHelper = NetHelper(this)

        Payu.setInstance(this)

        isSandbox = !Constants.isInProduction

        // These extras use !!, so a missing payment_params, payuConfig, payu_hashes, TO_BOOK,
        // ORDER_DATA or PAYMENT_OPTIONS extra throws here.
        paymentParams = intent.getParcelableExtra("payment_params")!!
        payuConfig = intent.getParcelableExtra("payuConfig")!!
        payuHashes = intent.getParcelableExtra("payu_hashes")!!

        val userId = SharedPreferenceUtils.getInstance(this).userId
        // The value is a merchant key and the stored user id joined by a colon. init sends it as
        // var1 of the payment details request.
        paymentParams.userCredentials = "YOUR_PAYU_KEY:$userId"


        val stringExtra: String = intent.getStringExtra("TO_BOOK")!!
        toBook = Gson().fromJson(stringExtra, ModelToBook::class.java)

        val stringExtra1: String = intent.getStringExtra("ORDER_DATA")!!
        orderData = Gson().fromJson(stringExtra1, TempOrderData::class.java)

        paymentOptions = intent.getParcelableExtra("PAYMENT_OPTIONS")!!

        // The optional extras are read only when present, so toBookCopy, passType and passSubType
        // keep their defaults otherwise, and toBook keeps the successType parsed from its JSON.
        if (intent.hasExtra("bookObjectCopy"))
            toBookCopy = intent.getParcelableExtra<Parcelable>("bookObjectCopy") as ModelToBook

        if (intent.hasExtra("successType"))
            toBook.successType = intent.getStringExtra("successType")

        if (intent.hasExtra("passType"))
            passType = intent.getStringExtra("passType")
        if (intent.hasExtra("passSubType"))
            passSubType = intent.getStringExtra("passSubType")

        // the first five net banking tiles share a row, anything after takes the full width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (position < 5) 1 else 5
        }

        // Runs last because init's callbacks and its details request read the paymentParams,
        // payuConfig and payuHashes set above.
        init()


    }

    /**
     * Shows the amount to pay and connects every adapter callback to a payment method. It then
     * starts the Amazon Pay and MobiKwik balance lookups and sends the PayU details request that
     * later builds the sections.
     */
    fun init() {
        findViewById<RalewayRegularNew>(R.id.amountPayable).text =
            "To Pay  ₹ ${paymentParams.amount}"


        val wallet = paymentOptions.wallet

        val options = wallet?.options ?: arrayListOf()

        walletAdapter.data = options

        walletAdapter.cost = paymentParams.amount.toDouble()

        walletAdapter.payByPaytm = { payTm() }

        walletAdapter.payByPayU = { payUMoney() }

        walletAdapter.payByPayPal = { payPalPay() }

        walletAdapter.payByUPI = { payByUPI(it) }

        gpayAdapter.listener = { payByGpay() }

        emiAdapter.listener = { payByEmi() }

        codAdapter.listener = { proceedWithCOD() }

        // Only a mobile string of exactly 10 characters reaches the helper. The amount is
        // converted with toInt, so "499" becomes 499, while a value such as "499.00" throws
        // NumberFormatException.
        walletAdapter.mobikwikGenerateOtp = {
            if (it.length != 10)
                runOnUiThread { Toast.makeText(this, "Please Enter Your 10 digit Mobile number", Toast.LENGTH_SHORT).show() }
            else
                mobikwikHelper.generateOtp(it, paymentParams.amount.toInt())
        }

        // An OTP shorter than 6 characters is rejected with a toast. Anything 6 or longer is sent,
        // along with the mobile number and the integer amount.
        walletAdapter.mobikwikVerifyOtp = { mobile: String, otp: String ->
            if (otp.length < 6)
                runOnUiThread { Toast.makeText(this, "Please Enter correct OTP", Toast.LENGTH_SHORT).show() }
            else
                mobikwikHelper.verifyOtp(mobile, otp, paymentParams.amount.toInt())
        }

        // The UPI adapter receives data and a listener only when the server offered a UPI option.
        // Its listener takes the same path as the wallet's UPI entry.
        paymentOptions.upi?.let {
            upiAdapter.data = arrayListOf(it)
            upiAdapter.listener = { vpa -> payByUPI(vpa) }
        }

        val data = netBankingData.data
        netBankingAdapter.data = data

        // A tile press stores the bank code and builds "NB" post params. Code 0 means the build
        // succeeded, and result holds the post body, which goes into payuConfig.data for
        // MakePaymentActivity. Any other code puts an error text in result, which is shown as a
        // toast.
        netBankingAdapter.listener = { bank ->
            paymentParams.bankCode = bank.bankCode
            try {
                val paymentPostParams =
                    PaymentPostParams(paymentParams, "NB").paymentPostParams
                if (paymentPostParams.code == 0) {
                    payuConfig.data = paymentPostParams.result
                    val intent = Intent(this, MakePaymentActivity::class.java)
                    intent.putExtra("payuConfig", payuConfig as Parcelable)
                    startActivityForResult(intent, 100)
                } else {
                    Toast.makeText(this, paymentPostParams.result, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The "more banks" entry opens the full PayU bank list through showMoreBanks.
        netBankingAdapter.showMoreBanks = { showMoreBanks() }

        // A saved card is charged with its token and the CVV the user just typed, through the same
        // "CC" path as a new card.
        savedCardsAdapter.listener = { storedCard, cvv ->
            paymentParams.cardToken = storedCard.cardToken
            paymentParams.cvv = cvv
            payByCard()
        }

        // Copies the typed card details into paymentParams. storeCard is set to 1 when the user
        // asks to save the card, then the "CC" path runs.
        savedCardsAdapter.makeCardPayment = { name, number, expiry, expiryYear, cvv, holder, saveCard ->
            paymentParams.cardName = name
            paymentParams.cardNumber = number
            paymentParams.expiryMonth = expiry
            paymentParams.expiryYear = expiryYear
            paymentParams.cvv = cvv
            paymentParams.nameOnCard = holder
            if (saveCard) {
                paymentParams.storeCard = 1
            }
            payByCard()
        }

        // Titles are matched case-insensitively. An option whose title contains "amazon" starts
        // the Amazon Pay balance lookup, and one containing "mobikwik" starts the MobiKwik lookup.
        // Each matching option triggers its own lookup.
        paymentOptions.wallet?.options?.forEach {
            val title = it.title
            if (title?.contains("amazon", true) == true)
                getBalance()

            if (title?.contains("mobikwik", true) == true)
                getMobikwikBalance()
        }


        //payuhashes
        merchantWebService = MerchantWebService()
        // Builds the request for PayU's payment details: the merchant key, a fixed command, the
        // user credentials as var1 ("default" if they are null), and the matching hash from the
        // payu_hashes extra.
        merchantWebService.key = paymentParams.key
        merchantWebService.command = "payment_related_details_for_mobile_sdk"
        merchantWebService.var1 = paymentParams.userCredentials ?: "default"
        merchantWebService.hash = payuHashes.paymentRelatedDetailsForMobileSdkHash

        val merchantWebServicePostParams =
            MerchantWebServicePostParams(merchantWebService).merchantWebServicePostParams
        // Code 0 means the post body was built. The loader is shown, and the task reports back to
        // onPaymentRelatedDetailsResponse, which hides it. The retry button repeats the same
        // request with whatever payuConfig.data holds when it is pressed. Any other code only
        // shows the error text.
        if (merchantWebServicePostParams.code == 0) {
            pdh.showLoader()
            payuConfig.data = merchantWebServicePostParams.result
            GetPaymentRelatedDetailsTask(this).execute(payuConfig)
            findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
                pdh.showLoader()
                GetPaymentRelatedDetailsTask(this).execute(payuConfig)
            }
        } else {
            Toast.makeText(this, merchantWebServicePostParams.result, Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Turns the server's paymentOptionsOrder into section pairs, comparing names
     * case-insensitively and skipping unknown names. Example: ["Cards", "UPI", "cod"] with a cod
     * option present gives "Credit & Debit Cards", "UPI" and "COD". Wallet and cards are always
     * added when listed. NetBanking, EMI and COD are added only when their data exists.
     */
    private fun getOrder() {
        paymentOptions.paymentOptionsOrder?.forEach { paymentType ->
            when (paymentType.toLowerCase()) {
                "wallet".toLowerCase() -> order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>("Wallet", walletAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                "cards".toLowerCase() -> order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>("Credit & Debit Cards", savedCardsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                "netbanking".toLowerCase() -> {
                    // NetBanking is added only when PayU returned a non-null, non-empty netBanks
                    // list. Otherwise the section is left out of order entirely.
                    if (mPayuResponse?.netBanks != null && mPayuResponse?.netBanks?.size != 0)
                        order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>("NetBanking", netBankingAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                }
                "upi".toLowerCase() -> order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>(paymentType, upiAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                "googlepay".toLowerCase() -> order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>(paymentType, gpayAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                "emi".toLowerCase() -> {
                    if (paymentOptions.emi != null)
                        order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>(paymentType.toUpperCase(), emiAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
                }
                "cod".toLowerCase() -> {
                    if (paymentOptions.cod != null)
                        order.add(Pair<String, RecyclerView.Adapter<RecyclerView.ViewHolder>>(paymentType.toUpperCase(), codAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))

                }
            }
        }

        // The Google Pay, EMI and COD adapters each receive a single-item list, and only when the
        // server supplied that option.
        paymentOptions.gpay?.let { gpayAdapter.data = arrayListOf(it) }

        paymentOptions.emi?.let { emiAdapter.data = arrayListOf(it) }

        paymentOptions.cod?.let { codAdapter.data = arrayListOf(it) }
    }

    /**
     * Clearing first keeps a repeated details response (for example after a retry) from appending
     * duplicate sections. Slot i then gets the layout manager, divider, adapter and title for
     * order[i]. Slots beyond the end of order are left as the layout defines them.
     */
    private fun setupRecycler() {
        order.clear()
        getOrder()
        order.forEachIndexed { i, pair ->
            if (pair.first == "NetBanking")
                // NetBanking uses the shared five-span grid. Every other section gets its own
                // vertical list.
                recyclerList[i].layoutManager = layoutManager
            else
                recyclerList[i].layoutManager = LinearLayoutManager(this)
            recyclerList[i].isNestedScrollingEnabled = false
            recyclerList[i].addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
            recyclerList[i].adapter = pair.second

            // Sections named like upi or googlepay have their title hidden. Every other section
            // shows its pair title.
            if (pair.first.contains("upi", true) || pair.first.contains("googlepay", true))
                titlesList[i].visibility = View.GONE
            else
                titlesList[i].text = pair.first

            // A NetBanking section whose netBanks list is present is made visible. Every
            // non-NetBanking section is made visible unconditionally.
            if (pair.first == "NetBanking") {
                if (mPayuResponse?.netBanks == null) {
                    titlesList[i].visibility = View.GONE
                    if (mPayuResponse?.netBanks?.size == 0)
                        titlesList[i].visibility = View.GONE else optionsList[i].visibility = View.VISIBLE
                } else {
                    optionsList[i].visibility = View.VISIBLE
                }
            } else {
                optionsList[i].visibility = View.VISIBLE

            }


        }
    }

    /**
     * Called by the PayU details task. It hides the loader, reveals the main layout and gives the
     * card adapter the stored cards, or an empty list when the response or its cards are null. It
     * then lays out the sections.
     */
    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse?) {
        pdh.hideLoader()
        mPayuResponse = payuResponse
        findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
        savedCardsAdapter.data = payuResponse?.storedCards ?: arrayListOf()
        setupRecycler()

    }

    /**
     * Used for both saved-card and new-card payments with the "CC" type. On success the loader
     * stays up until onActivityResult under request 100 hides it. On a build error it is hidden
     * here and the message is shown.
     */
    private fun payByCard() {
        try {
            pdh.showLoader()
            val paymentPostParams =
                PaymentPostParams(paymentParams, "CC").paymentPostParams
            if (paymentPostParams.code == 0) {
                payuConfig.data = paymentPostParams.result
                val intent = Intent(this, MakePaymentActivity::class.java)
                intent.putExtra("payuConfig", payuConfig as Parcelable)
                startActivityForResult(intent, 100)
            } else {
                pdh.hideLoader()
                Toast.makeText(this, paymentPostParams.result, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the payment as a Google Pay UPI collect with bank code "TEZ" and pg "upi".
     * MakePaymentActivity is started only when the post params build with code 0.
     */
    fun payByGpay() {
        paymentParams.bankCode = "TEZ"
        paymentParams.pg = "upi"
        val paymentPostParams =
            PaymentPostParams(paymentParams, "TEZ").paymentPostParams
        if (paymentPostParams.code == 0) {
            payuConfig.data = paymentPostParams.result
            val intent = Intent(this, MakePaymentActivity::class.java)
            intent.putExtra("payuConfig", payuConfig as Parcelable)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Results are routed by request code. 100 covers every PayU screen, including EMI, more banks
     * and GpaySuccessActivity. The Amazon Pay link, MobiKwik add-money and PayPal custom-tab codes
     * have their own branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            pdh.hideLoader()
            when (resultCode) {
                RESULT_OK -> {
                    // A missing extra becomes the four-letter string "null" through toString. Both
                    // strings are kept for a later result code 2.
                    payuResponseCopy = data?.getStringExtra(getString(R.string.cb_payu_response)).toString()
                    merchantResponseCopy = data?.getStringExtra(getString(R.string.cb_result)).toString()
                    val jsonObject = Gson().fromJson(payuResponseCopy, JsonObject::class.java)
                    // A Google Pay server-to-server payment is detected when the result has
                    // bankcode "tez", payment_source "payuPureS2S" and a non-empty surl.
                    // GpaySuccessActivity is then opened with both URLs under request 100, and
                    // this activity stays open to receive its answer.
                    if (jsonObject.has("result")) {
                        val resultObj = jsonObject.getAsJsonObject("result")
                        val bankCode = resultObj["bankcode"].asString
                        val paymentSource = resultObj["payment_source"].asString
                        val furl: String = if (resultObj.has("furl")) resultObj["furl"].asString else ""
                        val surl: String = if (resultObj.has("surl")) resultObj["surl"].asString else ""
                        if (bankCode.equals("tez", true) && paymentSource.equals("payuPureS2S", true) && surl.isNotEmpty()) {
                            val intent = Intent(this, GpaySuccessActivity::class.java)
                            intent.putExtra("gpaySuccess", surl)
                            intent.putExtra("gpayFailure", furl)
                            intent.putExtra("resultObj", resultObj.toString())
                            startActivityForResult(intent, 100)
                            return
                        }
                    }

                    // In the normal success path, both PayU strings and ORDER_ID are returned to
                    // the caller, which then finishes. ORDER_ID is toBook.orderId converted to
                    // Int, so "1234" is sent as 1234.
                    val intent = Intent()
                    intent.putExtra(getString(R.string.cb_result), data?.getStringExtra(getString(R.string.cb_result)))
                    intent.putExtra(getString(R.string.cb_payu_response), data?.getStringExtra(getString(R.string.cb_payu_response)))
                    try {
                        intent.putExtra("ORDER_ID", toBook.orderId!!.toInt())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // On cancel, the PayU response's Error_Message is shown in a "Transaction Failed"
                // dialog. The activity stays open so another method can be tried, while the cancel
                // result is set in case the user leaves.
                RESULT_CANCELED -> {
                    if (data != null)
                        try {
                            val json = JSONObject(data.getStringExtra(getString(R.string.cb_payu_response)))
                            AlertDialog.Builder(this).setTitle("Transaction Failed")
                                .setMessage(json.get("Error_Message").toString())
                                .setPositiveButton("OK") { _, _ -> setResult(Activity.RESULT_CANCELED) }
                                .create().show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    setIntent(Intent())
                    if (data != null) {
                        intent.putExtra(getString(R.string.cb_result), data.getStringExtra(getString(R.string.cb_result)))
                        intent.putExtra(getString(R.string.cb_payu_response), data.getStringExtra(getString(R.string.cb_payu_response)))
                    }
                    setResult(Activity.RESULT_CANCELED, intent)
                }
                // Result code 2 returns the saved payuResponseCopy and merchantResponseCopy
                // instead of new extras. It finishes with RESULT_OK and the order id, like the
                // success path.
                2 -> {
                    val intent = Intent()
                    intent.putExtra(getString(R.string.cb_result), merchantResponseCopy)
                    intent.putExtra(getString(R.string.cb_payu_response), payuResponseCopy)
                    try {
                        intent.putExtra("ORDER_ID", toBook.orderId!!.toInt())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }
            }
        }
        // After the Amazon Pay account-linking tab returns, a SUCCESS status re-reads the balance.
        // getBalance then swaps the wallet row from "Link" to the balance and points payByAmazon
        // at apay.
        if (requestCode == APAY_REQUEST_LINK) {
            pdh.hideLoader()
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    runOnUiThread {
                        if (!isFinishing)
                            Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "Data Received", Toast.LENGTH_SHORT).show()
                    val aPayAuthorizationResult = APayAuthorizationResult.fromIntent(data)
                    if (aPayAuthorizationResult.`getStatus`() === APayAuthorizationResult.Status.SUCCESS) {
                        runOnUiThread { }
                        getBalance()
                    }
                }
            }
        }

        // RESULT_OK from the MobiKwik add-money page leads to debiting the order amount against
        // txnId, and the loader stays up until debitSuccessful or failedDebit. On cancel, any
        // error message is shown, the balance is requested again and the row's balance is cleared.
        if (requestCode == MOBIKWIK) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    pdh.showLoader()
                    mobikwikHelper.debitMoney(paymentParams.amount.toInt(), paymentParams.txnId)
                }
                Activity.RESULT_CANCELED -> {
                    pdh.hideLoader()
                    val messageString: String? = data?.getStringExtra("ERROR_MESSAGE")
                    try {
                        runOnUiThread { messageString?.let { Toast.makeText(this, messageString, Toast.LENGTH_SHORT).show() } }
                        mobikwikHelper.getBalance()
                        walletAdapter.setMobikwikBalance(null)
                    } catch (e: Exception) {
                    }

                }
            }
        }

        // The PayPal custom tab only clears the loader here. The PayPal outcome arrives as a deep
        // link in onNewIntent.
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            pdh.hideLoader()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts a Paytm transaction on the production service whatever isSandbox says. CUST_ID is the
     * user id, or "ANDFIT" followed by txnId when Utils.getUserId returns -1, so txnId "T1" gives
     * "ANDFITT1". ORDER_ID is txnId, and the amount, email and phone come from paymentParams.
     */
    private fun payTm() {

        // Built before the transaction starts, so the failure callback only has to set the message
        // and show it.
        val alertDialog = AlertDialog.Builder(this).setTitle("Transaction Failed").setPositiveButton("OK") { p, p1 -> p.dismiss() }.create()

        val service = PaytmPGService.getProductionService()

        val paramMap = HashMap<String, String>()
        paramMap["REQUEST_TYPE"] = "DEFAULT"
        paramMap["MID"] = "YOUR_PAYTM_MID"
        paramMap["WEBSITE"] = "YOUR_PAYTM_WEBSITE"
        paramMap["CHANNEL_ID"] = "WAP"
        paramMap["INDUSTRY_TYPE_ID"] = "Retail110"
        paramMap["THEME"] = "merchant"
        paramMap["CUST_ID"] = "" + if (Utils.getUserId(this) == -1) "ANDFIT" + paymentParams.txnId else Utils.getUserId(this)
        paramMap["ORDER_ID"] = paymentParams.txnId
        paramMap["TXN_AMOUNT"] = paymentParams.amount
        paramMap["EMAIL"] = paymentParams.email
        paramMap["MOBILE_NO"] = paymentParams.phone

        val order = PaytmOrder(paramMap)
        // The two arguments are the server endpoints that generate and verify the Paytm checksum.
        val merchant = PaytmMerchant("https://payments.example/generatechecksum", "https://payments.example/verifychecksum")

        // initialize must come before startPaymentTransaction, which reports through the callback
        // object below.
        service.initialize(order, merchant, null)

        service.startPaymentTransaction(this, false, true, object : PaytmPaymentTransactionCallback {
            // On success, only ORDER_ID is returned with RESULT_OK, and the activity finishes. No
            // PayU strings are included.
            override fun onTransactionSuccess(inResponse: Bundle) {
                // After successful transaction this method gets called.
                Log.d("PayTm", "Successful")

                val intent = Intent()
                intent.putExtra("ORDER_ID", toBook.orderId!!.toInt())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // On failure, Paytm's message is shown in the prepared dialog and the user stays on
            // this screen.
            override fun onTransactionFailure(inErrorMessage: String, inResponse: Bundle) {
                // This method gets called if transaction failed.
                Log.d("PayTm", "failed")
                Log.d("Error", inErrorMessage)
                Log.d("Bundle", inResponse.toString())
                alertDialog.setMessage(inErrorMessage)
                alertDialog.show()
            }

            override fun networkNotAvailable() {
            }

            // Authentication, UI and page-load errors are only logged, so the user sees no message
            // for them.
            override fun clientAuthenticationFailed(inErrorMessage: String) {
                Log.d("PayTm", inErrorMessage)
            }

            override fun someUIErrorOccurred(inErrorMessage: String) {
                Log.d("PayTm", inErrorMessage)

            }

            override fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String, inFailingUrl: String) {
                Log.d("PayTm", iniErrorCode.toString() + " " + inErrorMessage + "\n" + inFailingUrl)
            }

            // Backing out of the Paytm screen only shows a toast. This activity stays open.
            override fun onBackPressedCancelTransaction() {
                Log.d("PayTm", "Cancelled")
                Toast.makeText(this@NewPayment, "Transaction cancelled", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Opens the Amazon Pay authorization page in a custom tab. Its result returns under
     * APAY_REQUEST_LINK.
     */
    private fun linkUsingAuthIntent(customTabIntent: CustomTabsIntent) {
        startActivityForResult(AmazonPay.getAuthorizationIntent(this, customTabIntent), APAY_REQUEST_LINK)
    }

    /**
     * Both Amazon Pay custom tabs use the app's bottom_menu_indicator color for the toolbar.
     */
    private fun getCustomTabIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(this, R.color.bottom_menu_indicator)).build()
    }

    /**
     * Decides what the Amazon Pay wallet row shows and does. With a readable balance the row shows
     * it and paying runs apay. On any error the row shows "Link" and paying starts account
     * linking. Adapter changes are posted with runOnUiThread.
     */
    private fun getBalance() {
        AmazonPay.getBalance(this, GetBalanceRequest("YOUR_AMAZON_SELLER_ID", isSandbox), object : APayCallback {
            override fun onSuccess(bundle: Bundle) {
                val response = GetBalanceResponse.fromBundle(bundle)
                runOnUiThread {
                    walletAdapter.setAmazonBalance(response.balance)
                    walletAdapter.payByAmazon = { apay() }

                }
            }

            override fun onError(aPayError: APayError) {
                runOnUiThread {
                    walletAdapter.setAmazonBalance("Link")
                    walletAdapter.payByAmazon = { linkUsingAuthIntent(getCustomTabIntent()) }
                }
            }
        })
    }

    /**
     * Starts the Amazon Pay charge chain. The params are encrypted, then processCharge opens a
     * custom tab. The result arrives in onNewIntent, which validates it; the charge status is then
     * encrypted and fetched, validated again, and the activity finishes.
     */
    private fun apay() {
        pdh.showLoader()
        EncryptionTask().execute(onEncryptionSuccess(), EncryptionTask.Operation.PROCESS_CHARGE, processChargeParams)
    }

    /**
     * The getter builds a new map on every read, so the amount and txnId are taken from
     * paymentParams at the moment apay runs. The currency is fixed at INR.
     */
    private val processChargeParams: Map<String, String>
        get() = object : HashMap<String, String>() {
            init {
                put("orderTotalAmount", paymentParams.amount)
                put("orderTotalCurrencyCode", "INR")
                put("sellerStoreName", "Example Store")
                put("sellerOrderId", paymentParams.txnId)
            }
        }

    /**
     * Handles the encrypted process-charge params. If encryption reports an error, the loader is
     * hidden and error_message is shown, or a default text when none is given. Otherwise the
     * payload, key and iv become an EncryptedRequest for processCharge, with a PendingIntent to
     * CancelActivity passed for the cancel path.
     */
    private fun onEncryptionSuccess(): Handler.Callback {
        return Handler.Callback { message ->
            val data = message.data
            if (data.getBoolean("error")) {
                pdh.hideLoader()
                val error_message = data.getString("error_message", "Something Went Wrong. Try again later")
                toast(error_message, Toast.LENGTH_SHORT, true)
                return@Callback false
            } else {
                val intent = Intent(this@NewPayment, NewPayment::class.java)
                val bundle = Bundle()
                data.putBoolean("isSandbox", isSandbox)
                intent.putExtras(bundle)
                AmazonPay.processCharge(this@NewPayment, getCustomTabIntent(), PendingIntent.getActivity(this@NewPayment, 0, Intent(this@NewPayment, CancelActivity::class.java), PendingIntent.FLAG_MUTABLE),
                    EncryptedRequest(data.getString("payload"), data.getString("key"), data.getString("iv"), isSandbox))
                return@Callback true
            }
        }
    }

    /**
     * Builds a two-line description of an Amazon Pay error and logs it under tag. For AUTH_ERROR
     * it gives "Auth Error type: <auth type>\nError Message: <auth message>". Any other type uses
     * the error type name and the error's own message.
     */
    internal fun getErrorInfo(error: APayError, tag: String): String {
        val errorInfo: String
        val errType = error.errorType
        if (errType == APayError.ErrorType.AUTH_ERROR) {
            Log.e(tag, "Received Auth Error", error.authError)
            errorInfo = String.format("Auth Error type: %s\nError Message: %s",
                error.authError.type.name,
                error.authError.message)
        } else {
            Log.e(tag, "Received Apay Error", error)
            errorInfo = String.format("Apay Error type: %s\nError Message: %s",
                errType.name,
                error.message)
        }
        return errorInfo
    }

    /**
     * The loader stays visible while the process-charge response is checked. Each verification
     * parameter is logged, then the parameters are sent to EncryptionTask for validation.
     */
    private fun verifyProcessChargeResponse(processChargeResponse: ProcessChargeResponse) {
        pdh.showLoader()
        val verificationParams = processChargeResponse.verificationParameters
        Log.wtf("validation params", "=")
        val entrySet = verificationParams.entries
        for ((key, value) in entrySet) {
            Log.wtf(key, value)
        }
        EncryptionTask().execute(onProcessChargeValidationComplete(processChargeResponse),
            EncryptionTask.Operation.VALIDATE,
            processChargeResponse.verificationParameters)
    }

    /**
     * Encrypts a one-entry map holding the charge's transactionId. onChargeEncryptionSuccess then
     * uses it to query the status.
     */
    private fun getChargeStatus(processChargeResponse: ProcessChargeResponse) {
        EncryptionTask().execute(onChargeEncryptionSuccess(),
            EncryptionTask.Operation.GET_CHARGE_STATUS,
            getChargeStatusParams(processChargeResponse.transactionId))
    }

    /**
     * Validation passes only when the task's "response" string equals "true", ignoring case. A
     * pass moves on to the charge status. A failure hides the loader and shows a toast. The
     * handler reports true in both cases.
     */
    private fun onProcessChargeValidationComplete(processChargeResponse: ProcessChargeResponse): Handler.Callback {
        return Handler.Callback { message ->
            val success = message.data.getString("response").equals("true", true)
            if (success) {
                getChargeStatus(processChargeResponse)
            } else {
                pdh.hideLoader()
                runOnUiThread { Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show() }
            }
            true
        }
    }

    private fun getChargeStatusParams(transactionId: String): Map<String, String> {
        return object : HashMap<String, String>() {
            init {
                put("transactionId", transactionId)
            }
        }
    }

    /**
     * If encryption reports an error, the loader is hidden with no message. Otherwise the
     * encrypted request is sent to getChargeStatus. A success passes the response on for
     * validation, and an error hides the loader and shows a toast.
     */
    private fun onChargeEncryptionSuccess(): Handler.Callback {
        return Handler.Callback { message ->
            val data = message.data
            if (data.getBoolean("error")) {
                pdh.hideLoader()
                return@Callback false
            }
            AmazonPay.getChargeStatus(this@NewPayment,
                EncryptedRequest(data.getString("payload"), data.getString("key"), data.getString("iv"), isSandbox),
                object : APayCallback {
                    override fun onSuccess(bundle: Bundle) {
                        verifyChargeStatusResponse(GetChargeStatusResponse.fromBundle(bundle))
                    }

                    override fun onError(aPayError: APayError) {
                        runOnUiThread {
                            pdh.hideLoader()
                            Toast.makeText(this@NewPayment, "Something went wrong.", Toast.LENGTH_LONG).show()
                        }
                    }
                })
            true
        }
    }

    /**
     * Logs the status response's verification parameters, then sends them to EncryptionTask for
     * the same VALIDATE step that the process-charge response went through.
     */
    private fun verifyChargeStatusResponse(getChargeStatusResponse: GetChargeStatusResponse) {
        Log.wtf("get charge status", "validation params=")
        val verificationParams = getChargeStatusResponse.verificationParameters
        val entrySet = verificationParams.entries
        for ((key, value) in entrySet) {
            Log.wtf(key, value)
        }
        EncryptionTask().execute(onGetChargeStatusResponseValidationComplete(),
            EncryptionTask.Operation.VALIDATE,
            getChargeStatusResponse.verificationParameters)
    }

    /**
     * The validation reply is parsed as AmazonPayResponse. The payment counts as complete only
     * when the reply is non-null and isSignatureValid is "true", ignoring case. In that case the
     * activity returns RESULT_OK with its current intent and finishes. Otherwise it shows a toast
     * and stays open with a cancel result set.
     */
    private fun onGetChargeStatusResponseValidationComplete(): Handler.Callback {
        return Handler.Callback { message ->
            val response = message.data.getString("response")
            val amazonPayResponse = Gson().fromJson(response, AmazonPayResponse::class.java)
            if (amazonPayResponse != null && amazonPayResponse.isSignatureValid != null && amazonPayResponse.isSignatureValid.equals("true", ignoreCase = true)) {
                runOnUiThread {
                    pdh.hideLoader()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } else {
                runOnUiThread {
                    pdh.hideLoader()
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_LONG).show()
                    setResult(Activity.RESULT_CANCELED)
                }
            }
            true
        }
    }

    /**
     * New intents come from two sources. A deep link with is_deep_link_flag whose deep_link_uri
     * contains "paypalresponse" ends the PayPal flow: status "200" returns RESULT_OK and finishes,
     * and any other status shows its message or a default. The early return keeps deep links away
     * from the Amazon Pay parsing below.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            pdh.hideLoader()
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                val extras = intent.extras
                if (extras != null) {
                    val deepLink = extras["deep_link_uri"] as String
                    if (deepLink.contains("paypalresponse", ignoreCase = true)) {
                        val status = extras["status"]?.toString()
                        if (status == "200") {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            Toast.makeText(this, extras["message"]?.toString() ?: "Something Went Wrong. Please Try Again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return
            }
            // Anything else is read as an Amazon Pay answer. An error only shows a toast and is
            // logged. A process-charge response starts validation. Both are checked independently.
            val error = APayError.fromIntent(intent)
            val processChargeResponse = ProcessChargeResponse.fromIntent(intent)
            if (error != null) {
                val errorInfo = getErrorInfo(error, "ERROR_AAYA")
                runOnUiThread { Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show() }
                Log.d(localClassName, "onNewIntent: ERROR AAYA$errorInfo")
            }
            if (processChargeResponse != null) {
                verifyProcessChargeResponse(processChargeResponse)
            }
        }
    }

    /**
     * Builds "PAYU_MONEY" post params and opens MakePaymentActivity under request 100 when the
     * code is 0. Otherwise it shows the error text.
     */
    private fun payUMoney() {
        try {
            postData = PaymentPostParams(paymentParams, "PAYU_MONEY").paymentPostParams
            if (postData.code == 0) {
                payuConfig.data = postData.result
                val intent = Intent(this, MakePaymentActivity::class.java)
                intent.putExtra("payuConfig", payuConfig as Parcelable)
                startActivityForResult(intent, 100)
            } else {
                Toast.makeText(this, postData.result, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * An empty VPA is refused with a toast before paymentParams is touched. Otherwise the VPA is
     * stored and a "upi" payment is posted through MakePaymentActivity.
     */
    private fun payByUPI(vpa: String) {
        if (vpa.isEmpty()) {
            toast("Valid VPA is required", Toast.LENGTH_SHORT, true)
            return
        }
        paymentParams.vpa = vpa
        val paymentPostParams = PaymentPostParams(paymentParams, "upi").paymentPostParams
        if (paymentPostParams.code == 0) {
            payuConfig.data = paymentPostParams.result
            val intent = Intent(this, MakePaymentActivity::class.java)
            intent.putExtra("payuConfig", payuConfig as Parcelable)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Opens the EMI list with the PayU params and config, the amount, and the order id, which is
     * orderid converted to Int and back to text, so "1234" stays "1234". Extras are written in
     * order, so passType and passSubType replace finder_name and DURATION_TYPE taken from
     * toBookCopy. If anything inside the try throws, the extras written so far are kept and the
     * EMI screen still opens.
     */
    private fun payByEmi() {
        val intent = Intent(this, EMIListActivity::class.java)
        intent.putExtra("payment_params", paymentParams as Parcelable)
        intent.putExtra("payuConfig", payuConfig as Parcelable)
        intent.putExtra("card_type", "EMI")
        intent.putExtra("AMOUNT", orderData.amount as Serializable?)
        intent.putExtra("orderId", "" + orderData.orderid!!.toInt())

        try {
            if (this@NewPayment.toBook.finderId != null) {
                intent.putExtra("finderId", "" + toBook.finderId!!.toInt())
            }
            if (::toBookCopy.isInitialized)
                intent.putExtra("finder_name", toBookCopy.finderName)
            intent.putExtra("service_name", orderData.serviceName)
            if (::toBookCopy.isInitialized)
                intent.putExtra("DURATION_TYPE", toBookCopy.serviceDuration)

            if (passType != null) {
                intent.putExtra("finder_name", passType)
                if (::toBookCopy.isInitialized)
                    intent.putExtra("service_name", toBookCopy.type)
            }
            if (passSubType != null) {
                intent.putExtra("DURATION_TYPE", passSubType)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        startActivityForResult(intent, 100)
    }

    /**
     * Cash on delivery shows the billing address form over this screen. toBook.url is pointed at
     * the capture endpoint before the booking is handed to BillingAddressFragment, and the
     * fragment is added to the back stack.
     */
    private fun proceedWithCOD() {
        findViewById<FrameLayout>(R.id.fragmentContainer).visible()
        supportActionBar?.title = TypefaceSpan.getStringWithFont(this, "Billing Address")
        toBook.url = Constants.ROOT + "/transaction/capture"
        val billingAddressFragment = BillingAddressFragment()
        val bundle = Bundle()
        bundle.putParcelable("TO_BOOK", toBook)
        billingAddressFragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, billingAddressFragment, "Billing Address").addToBackStack(null).commit()
    }

    /**
     * Opens the full bank list with PayU's netBanks. Its result comes back under request 100 like
     * the other PayU screens.
     */
    private fun showMoreBanks() {
        val intent = Intent(this, NetBankingActivity::class.java)
        intent.putExtra("payment_params", paymentParams as Parcelable)
        intent.putExtra("payuConfig", payuConfig as Parcelable)
        intent.putExtra("netbanking", mPayuResponse?.netBanks as Serializable?)
        startActivityForResult(intent, 100)
    }


    /**
     * The shape of bankJson: one "data" array of bank entries.
     */
    data class NetBanking(
        val data: ArrayList<NetBankingOptions>
    )

    /**
     * Adds a drawable resource id to PayU's PaymentDetails. The net banking listener reads
     * bankCode from the inherited fields.
     */
    data class NetBankingOptions(
        val image: Int
    ) : PaymentDetails()

    /**
     * The balance text is parsed with toInt, so "250" becomes 250, while a decimal such as "250.5"
     * throws NumberFormatException. The helper receives the balance, the integer order amount and
     * txnId, and answers through MobikwikCallback.
     */
    fun addDebitMoneyMobikwik(balance: String) {
        mobikwikHelper.addMoneyAndDebit(balance.toInt(), paymentParams.amount.toInt(),paymentParams.txnId)
    }

    /**
     * Called from init and again after OTP authorization. The answer arrives in onBalanceRetrieved
     * or onBalanceRetrieveFailure.
     */
    fun getMobikwikBalance() {
        mobikwikHelper.getBalance()
    }

    /**
     * Posts orderData to the server to create a PayPal payment. A response with no status, or with
     * status 200, is expected to carry a url. That url opens in a custom tab, pinned to Chrome
     * when it is installed. The outcome returns as a deep link in onNewIntent. A network failure
     * only hides the loader.
     */
    private fun payPalPay() {
        pdh.showLoader()

        netHelper.post<JsonObject>("${Constants.ROOT}/createpaymentpaypal",
            orderData, JsonObject::class.java, {
                pdh.hideLoader()
                println(it)
                if (!it.has("status") || it["status"].asInt == 200) {
                    try {
                        val url: String? = it["url"].asString
                        if (url != null) {
                            val intentBuilder = CustomTabsIntent.Builder()
                            intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.bottom_menu_indicator))
                            val customTabsIntent = intentBuilder.build()
                            if (isPackageInstalled("com.android.chrome")) {
                                customTabsIntent.intent.setPackage("com.android.chrome")
                            }
                            customTabsIntent.intent.data = Uri.parse(url)
                            // The request code lets onActivityResult hide the loader when the tab
                            // closes.
                            startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: ActivityNotFoundException) {
                        // Raised when no app can open the custom tab intent.
                        Toast.makeText(getApplicationContext(), "No Browser Found", Toast.LENGTH_LONG).show()
                    }

                }


            }, {
                pdh.hideLoader()
                it.printStackTrace()
            })
    }

    /**
     * Request code for the PayPal custom tab, distinct from 100, 5342 and 9916.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 101
    /**
     * Reports whether a package is installed by asking PackageManager for its info.
     * NameNotFoundException means it is not installed.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        try {
            applicationContext.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("firing ", "Fire in the hole")
            return false
        }

        return true
    }


    /**
     * Every resume hides the COD fragment container and restores the screen title.
     */
    override fun onResume() {
        super.onResume()
        findViewById<FrameLayout>(R.id.fragmentContainer).gone()
        supportActionBar?.title = "Select Payment Method"
    }

    /**
     * MobikwikHelper's answers: the wallet row shows the balance (or the link prompt when there is
     * none) and paying from it tops up any shortfall first; a debit that goes through ends the
     * payment with the order id, as the other wallets do.
     */
    class MobikwikCallback(private val activity: NewPayment) : MobikwikHelper.Callback {

        /**
         * Shows the balance and makes the wallet row's pay action top up and debit using the
         * balance captured here.
         */
        override fun onBalanceRetrieved(balance: String) {
            activity.runOnUiThread {
                activity.walletAdapter.setMobikwikBalance(balance)
                activity.walletAdapter.payByMobikwik = { activity.addDebitMoneyMobikwik(balance) }
            }
        }

        /**
         * Without a readable balance, the row shows "Link Account" instead of an amount.
         */
        override fun onBalanceRetrieveFailure() {
            activity.runOnUiThread { activity.walletAdapter.setMobikwikBalance("Link Account") }
        }

        /**
         * Nothing happens when the OTP is sent. The user types it into the wallet row, which calls
         * mobikwikVerifyOtp.
         */
        override fun onOtpGenerated() {
        }

        /**
         * After the OTP is verified, the balance is read again so the row can switch to a payable
         * state.
         */
        override fun onAuthorizationSuccess() {
            activity.getMobikwikBalance()
        }

        /**
         * Opens the add-money page in MobiKwikPaymentWebActivity. Its result returns to
         * onActivityResult under MOBIKWIK, where RESULT_OK starts the debit.
         */
        override fun addMoneyUrlReceived(url: String) {
            val intent = Intent(activity, MobiKwikPaymentWebActivity::class.java)
            intent.putExtra("CAMPAIGN_TITLE", "Mobikwik")
            intent.putExtra("CAMPAIGN_URL", url)
            activity.startActivityForResult(intent, activity.MOBIKWIK)
        }

        /**
         * A completed debit returns ORDER_ID with RESULT_OK and closes the activity, the same
         * result shape as the Paytm success path.
         */
        override fun debitSuccessful() {
            activity.pdh.hideLoader()
            val intent = Intent()
            intent.putExtra("ORDER_ID", activity.toBook.orderId!!.toInt())
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * A failed debit only hides the loader, so the user stays on the payment screen.
         */
        override fun failedDebit(message: String) {
            activity.pdh.hideLoader()
        }
    }




}
