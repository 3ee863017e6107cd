/*
 * Runs the flow that follows a code scan: it opens the scanner, keeps the scanned code, refreshes
 * the device location when the last fix is stale, and posts the code, with coordinates when known,
 * to the server. The reply decides what comes next: a yes/no popup, a dialog listing several
 * sessions, or a fit squad card. From there the user can mark attendance, book through a temporary
 * order (paid in full by wallet or sent on to the booking screen), or check in or register for fit
 * squad. The methods share the stored code, location and fix time, the one open dialog and the
 * toBook model. The callback can take over any popup or list by returning true, and every screen
 * launch casts the context to AppCompatActivity.
 */
package com.talrolio.fitternity.utils.barcode

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Address
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.Success
import com.talrolio.fitternity.adapters.barcode.MultipleBookingOptions
import com.talrolio.fitternity.adapters.barcode.MultipleBookingsAdapter
import com.talrolio.fitternity.common.FacebookDynamicAdsEvent
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.barcode.BarcodeResponse
import com.talrolio.fitternity.models.barcode.CheckinResponse
import com.talrolio.fitternity.models.barcode.CommonResponse
import com.talrolio.fitternity.models.barcode.FitSquad
import com.talrolio.fitternity.models.barcode.MarkAttendaceInput
import com.talrolio.fitternity.models.barcode.Options
import com.talrolio.fitternity.models.barcode.PopUp
import com.talrolio.fitternity.models.barcode.Response
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.ui.barcode.Barcode
import com.talrolio.fitternity.ui.barcode.FitSquadCheckinSuccess
import com.talrolio.fitternity.ui.fitsquad.CheckinReasonsPopupHelper
import com.talrolio.fitternity.ui.fitsquad.RegisterForFitSquad
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.DividerItemDecoration
import com.talrolio.fitternity.utils.LocationHelper
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

/**
 * The context must be an AppCompatActivity, because dialogs, inflation and screen launches cast
 * it. The default callback ignores attendance results and errors, and every other callback method
 * keeps its default body.
 */
@Suppress("SENSELESS_COMPARISON")
class BarCodeHelper @JvmOverloads constructor(var context:Context, var callback: BarcodeCallBack = object : BarcodeCallBack {
    override fun attendanceMarked(data: AttendedResponse) {}
    override fun error(error: Throwable) {}
}) {

    // Guards locationAcquired, so a location that arrives after an error or after a handled fix
    // triggers nothing.
    var isRequestingLocation = false
    private var location: Location? = null
    // Time in milliseconds of the last successful fix. Zero means none, so the next scan always
    // fetches the location again.
    private var locReceivedAt = 0L
    private val netHelper = NetHelper(context)
    private val pdh = ProgressDialogHelper(context)
    // The one list dialog. showDialog replaces it, and the network and navigation methods dismiss
    // it before moving on.
    var dialog: Dialog? = null
    private val crph by lazy { CheckinReasonsPopupHelper(context) }
    private val disposable by lazy { CompositeDisposable() }
    // Must be set before startBarCode, which reads it for the scanner extra; otherwise reading it
    // throws.
    lateinit var eventSource:String
    private val locationHelper by lazy { LocationHelper(context, disposable) }

    // The last scanned code. It stays empty until getUnMarkedAttendance(Intent) stores one, and it
    // is reused after a location fetch.
    private var code = ""
    fun markAttendance(){
    }

    // Shows a cancelable loader and asks for the location. Exactly one of the three lambdas below
    // answers, and each ends by sending the stored code, so the request goes out with or without
    // coordinates.
    fun getLocation(){
        isRequestingLocation = true
        pdh.showLoader()
        pdh.setCancelable(true)
        logd("${javaClass.simpleName}", "Started getting location")
        locationHelper.getLocation(locationAcquired, permissionError, googlePlayError, true)
    }

    // Acts only while a request is pending: it records the fix time and location, clears the
    // location subscriptions, then sends the stored code.
    private val locationAcquired: (Location, Address) -> Unit = { loc, _ ->
        if(isRequestingLocation) {
            isRequestingLocation = false
            pdh.hideLoader()
            locReceivedAt = System.currentTimeMillis()
            logd(javaClass.simpleName, "Location Acquired")
            location = loc
            releaseDisposable()
            getUnMarkedAttendance()
        }
    }

    // Clears the location and its time, so this request goes out without coordinates and the next
    // scan tries the location again.
    private val permissionError: (Throwable) -> Unit = {
        isRequestingLocation = false
        logd(javaClass.simpleName, "Location Permission Error")
        location = null
        locReceivedAt = 0L
        pdh.hideLoader()
        releaseDisposable()
        getUnMarkedAttendance()
    }

    // Same handling as a permission error: the code is sent without coordinates and the next scan
    // retries the location.
    private val googlePlayError: (Throwable) -> Unit = {
        isRequestingLocation = false
        logd(javaClass.simpleName, "Location Google Play Error")
        location = null
        locReceivedAt = 0L
        pdh.hideLoader()
        releaseDisposable()
        getUnMarkedAttendance()
    }


    // clear, unlike dispose, leaves the CompositeDisposable usable for later location requests.
    fun releaseDisposable() {
        disposable.clear()
    }


    // The scanner's result returns to the hosting activity under the BARCODE request code, and its
    // Intent carries the BARCODE_DATA extra.
    fun startBarCode() {
        (context as AppCompatActivity).startActivityForResult(Intent(context, Barcode::class.java).putExtra("EventSource", eventSource), BARCODE)
    }

    fun getUnMarkedAttendance() {
        // With a stored code this calls the String overload; with none it only shows a toast.
        if (code.isEmpty()) Toast.makeText(context, "Code Cannot be empty", Toast.LENGTH_LONG).show() else getUnMarkedAttendance(code)
    }

    // An Intent without BARCODE_DATA is ignored. Example: with a fix at 0 ms, a scan at 200000 ms
    // reuses it, while a scan at 400000 ms fetches a new one first.
    fun getUnMarkedAttendance(data: Intent) {
        data.getStringExtra("BARCODE_DATA")?.let {
            code = it

            // A location older than five minutes is fetched again
            if(System.currentTimeMillis() - locReceivedAt > 300000L) {
                getLocation()
            } else {
                getUnMarkedAttendance()
            }
        }
    }

    // Posts the code and handles the reply in order: a status other than 200 shows an error alert,
    // a popUp shows the confirmation, options with a header show the list, and fitSquad alone
    // shows the card. The first case that matches returns.
    fun getUnMarkedAttendance(code: String) {
        logd("${javaClass.simpleName}", "Getting Unmarked attendance")
        val url = appendLocationToUrl(Constants.ROOT + "/getunmarkedattendance")
        val body = JsonObject()
        body.addProperty("code", code)
        pdh.showLoader()
        netHelper.post(url, body, BarcodeResponse::class.java, {
            logd("barcode_Helper", "${it.toString()}")
            pdh.hideLoader()
            val s = it.status
            if (s == null || s != 200) {
                context.alert("Error", it.message ?: "Something went wrong")
                return@post
            }
            val popUp = it.response?.bookings?.popUp
            if (popUp != null) {
                // A callback that returns true has shown its own popup; the default false falls
                // back to the built-in alert.
                if (!callback.showPopup(popUp)) {
                    context.alert(
                        title = popUp.title ?: "Confirmation",
                        message = popUp.message ?: "Did you attend the session?",
                        okButtonText = popUp.positivebtn ?: "Yes",
                        cancelButtonText = popUp.negativebtn ?: "No",
                        positive = { diag ->
                            popUp.options?.let { options ->
                                if (it.response.bookings.newBooking!!) {
                                    // toBook takes the customer and rate card from the option
                                    // before bookAndBuy, so the success or booking screen receives
                                    // them.
                                    this@BarCodeHelper.toBook.customerPhone = options.customerPhone
                                    this@BarCodeHelper.toBook.customerEmail = options.customerEmail
                                    this@BarCodeHelper.toBook.customerName = options.customerName
                                    this@BarCodeHelper.toBook.rateCardId = options.ratecardId
                                    // A missing finder id becomes 0.
                                    this@BarCodeHelper.toBook.finderId = options.finderId ?: 0
                                    // Schedule date and slot change only when the option has them;
                                    // otherwise earlier values stay.
                                    options.scheduleDate?.let { toBook.scheduleDate = it }
                                    options.scheduleSlot?.let { toBook.scheduleSlot = it }
                                    dialog?.takeIf { it.isShowing }?.dismiss()
                                    bookAndBuy(options) } else {
                                    // Yes and No hit the same endpoint, with mark true or false
                                    // recording whether the session was attended.
                                    options.mark = true
                                    markCustomerAttendance(arrayListOf(options))
                                }
                            }
                            diag.dismiss()
                        },
                        negative = { diag ->
                            // For a new booking the negative answer does nothing
                            if (!it.response.bookings.newBooking!!) {
                                popUp.options?.let { options ->
                                    options.mark = false
                                    markCustomerAttendance(arrayListOf(options))
                                }
                                diag.dismiss()
                            }
                        }
                    )
                }
                return@post
            }

            // Options need both a non-empty list and a header. Otherwise handling falls through to
            // the fit squad check.
            it.response?.bookings?.options?.takeIf { options -> options.isNotEmpty() && it.response.bookings.header != null }?.let { options ->
                if (it.response.bookings.newBooking!!) {
                    // newBooking chooses between bookable options and an attendance checklist. The
                    // dialog appears only when the callback returns false.
                    if (!callback.showMultipleBookingOptions(options, it.response.bookings.header!!)) {
                        showDialog(it.response, true)
                    }
                } else {
                    if (!callback.showMultipleBookings(options, it.response.bookings.header!!)) {
                        showDialog(it.response, false)
                    }
                }
                return@post
            }

            // A fitSquad reply with no popup or options opens the dialog in booking mode. The list
            // is empty if bookings has no options.
            if (it.response?.fitSquad != null) {
                showDialog(it.response, true)
            }
        }, {
            // Network or parsing failures go to callback.error after the loader hides.
            pdh.hideLoader()
            callback.error(it)
            logd(javaClass.simpleName, it.message ?: "")
        })
    }

    // Shared booking model. The popup, the dialog and the temp order fill it, and it is handed to
    // the success or booking screen.
    val toBook = ModelToBook(context)
    // Builds a fresh dialog around the reply: the fit squad card when present, the header texts,
    // and a session list whose behaviour depends on newBooking.
    fun showDialog(response: Response, newBooking: Boolean) {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = (context as AppCompatActivity).layoutInflater.inflate(R.layout.barcode_multiple_bookings_found_bottom_sheet_dialog, null)
        //preparing view
        val fitsquadLayout = view.findViewById<View>(R.id.fitsquadLayout)
        val fitsquadImage = view.findViewById<SimpleDraweeView>(R.id.fitsquadImage)
        val fitsquadHeader1 = view.findViewById<TextView>(R.id.fitsquadHeader1)
        val fitsquadHeader3 = view.findViewById<TextView>(R.id.fitsquadHeader3)
        val fitsquadAction = view.findViewById<Button>(R.id.fitsquadAction)
        val fitsquadHeader2 = view.findViewById<TextView>(R.id.fitsquadHeader2)
        val fitSquad = response.fitSquad
        if (fitSquad != null) {
            fitsquadImage.setImageURI(fitSquad.logo)
            fitsquadHeader1.text = fitSquad.header1
            fitsquadHeader3.text = fitSquad.header3
            // A null second header hides that line instead of leaving it blank.
            fitSquad.header2?.let {
                fitsquadHeader2.text = it
            } ?: run {
                fitsquadHeader2.visibility = View.GONE
            }

            //Action Button
            fitsquadAction.text = fitSquad.buttonText
            fitsquadAction.setOnClickListener { fitSquadAction(fitSquad) }
            fitsquadLayout.visibility = View.VISIBLE
        } else {
            fitsquadLayout.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.multipleSessionDescription).apply {
            text = response.bookings?.header
        }
        view.findViewById<TextView>(R.id.title).apply {
            text = response.bookings?.title
        }
        view.findViewById<TextView>(R.id.titleDescription).apply {
            text = response.bookings?.subTitle
        }
        val bookingsRecycler = view.findViewById<RecyclerView>(R.id.bookingsRecycler).apply {
            layoutManager = LinearLayoutManager(this@BarCodeHelper.context)
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(this@BarCodeHelper.context, LinearLayoutManager.VERTICAL))
        }
        val markAttendance = view.findViewById<Button>(R.id.markAttendance)
        // Booking mode hides the mark button. Tapping an option fills toBook and then books it or
        // asks for phone verification.
        if (newBooking) {
            markAttendance.visibility = View.GONE
            val adapter = MultipleBookingOptions()
            adapter.data = response.bookings?.options ?: arrayListOf()
            adapter.listener = {
                this@BarCodeHelper.toBook.customerPhone = it.customerPhone
                this@BarCodeHelper.toBook.customerEmail = it.customerEmail
                this@BarCodeHelper.toBook.customerName = it.customerName
                this@BarCodeHelper.toBook.rateCardId = it.ratecardId
                toBook.finderId = it.finderId ?: 0
                it.scheduleDate?.let { toBook.scheduleDate = it }
                it.scheduleSlot?.let { toBook.scheduleSlot = it }
                dialog?.takeIf { it.isShowing }?.dismiss()
                val token = SharedPreferenceUtils.getInstance(context).accessToken
                val number = SharedPreferenceUtils.getInstance(context).userMob
                if (token == null || TextUtils.isEmpty(token) || number == null || TextUtils.isEmpty(number) || !SharedPreferenceUtils.getInstance(context).getOtp(number)) {
                    this@BarCodeHelper.toBook.type = it.type ?: "workout-session"
                    callback.checkForPhoneNumberVerification(toBook, it)
                } else {
                    bookAndBuy(it)
                }
            }
            bookingsRecycler.adapter = adapter
        } else {
            // Attendance mode: the button sends every selected option with mark true.
            markAttendance.visibility = View.VISIBLE
            val adapter = MultipleBookingsAdapter()
            adapter.data = response.bookings?.options ?: arrayListOf()
            bookingsRecycler.adapter = adapter
            markAttendance.setOnClickListener {
                // An empty selection only shows a toast, and the dialog stays open.
                if (adapter.selectedOptions.isEmpty()) {
                   (context as? AppCompatActivity)?.let {
                       it.runOnUiThread {
                           Toast.makeText(context, "Please select a session to mark as attended", Toast.LENGTH_SHORT).show()
                       }
                   }
                } else {
                    // map sets mark on the adapter's own option objects, then copies them into the
                    // ArrayList that markCustomerAttendance takes.
                    markCustomerAttendance(ArrayList(adapter.selectedOptions.map {
                        it.mark = true
                        it
                    }))
                }
            }
        }

        // The dialog is shown before sizing, and the window attributes are applied afterwards.
        dialog?.setContentView(view)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()

        // Set dialog width and height percentages
        val height = (Resources.getSystem().displayMetrics.heightPixels * 0.70).toInt()
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.90).toInt()
        val window = dialog?.window
        val params = window?.attributes
        params?.width = width
        params?.height = height
        window?.attributes = params
    }

    // Closes the dialog and posts the options, wrapped with the location, to the attendance
    // endpoint. A reply with status 200 passes its body to callback.attendanceMarked; a null body
    // is only logged.
    fun markCustomerAttendance(options: ArrayList<Options>) {
        if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        val request = MarkAttendaceInput(options)
        val url = appendLocationToUrl(Constants.ROOT + "/markcustomerattendance")
        pdh.showLoader()
        // The TypeToken keeps the generic argument, so CommonResponse<AttendedResponse> can be
        // parsed.
        netHelper.post(url, request, object : TypeToken<CommonResponse<AttendedResponse>>() {}, {
            pdh.hideLoader()
            if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
            // A null status counts as a failure, just like any status other than 200.
            if (it.status == null || it.status != 200) {
                context.alert("Error", it.message ?: "Something went wrong")
                return@post
            }
            it.response?.let {
                callback.attendanceMarked(it)
            }
            logd(javaClass.simpleName, it.toString())
        }, {
            pdh.hideLoader()
            callback.error(it)
            logd(javaClass.simpleName, it.message ?: "Something went wrong")
        })
    }

    // Adds lat and lon query parameters and keeps any existing query. Example: with lat 12.5 and
    // lon 77.25, ROOT/getunmarkedattendance becomes ROOT/getunmarkedattendance?lat=12.5&lon=77.25.
    // Without a location the URL is returned unchanged.
    private fun appendLocationToUrl(url: String): String {
        return location?.let {
            Uri.parse(url).buildUpon().appendQueryParameter("lat", "${it.latitude}").appendQueryParameter("lon", "${it.longitude}").build().toString()
        } ?: url
    }

    // Posts the chosen option to the capture endpoint to create a temporary order. On success the
    // loader stays up until tempOrderGenerated hides it.
    fun bookAndBuy(options: Options){

        val url = appendLocationToUrl(Constants.ROOT + "/transaction/capture?device_type=android&app_version=6.00")
        toBook.rateCardId = options.ratecardId
        pdh.showLoader()
        netHelper.post(url, options, object : TypeToken<TempOrderOutputModel>() {

        }, {

            val gson = Gson()
            // The whole reply is serialized only for the debug log.
            val asStr = gson.toJson(it)
            Log.d("DemoVendor Trial", asStr)
            // On a failed status the server's message is shown as a toast, and no order handling
            // follows.
            if (it.status == null || it.status != 200) {
               pdh.hideLoader()
               (context as? AppCompatActivity)?.runOnUiThread {
                   Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
               }
            } else {
                tempOrderGenerated(it)
            }

        }, {
            it.printStackTrace()

            pdh.hideLoader()
            try {
               (context as? AppCompatActivity)?.runOnUiThread {
                   Toast.makeText(context, "Error occured", Toast.LENGTH_SHORT).show()
               }
            } catch (e:Exception){
                e.printStackTrace()
            }
        })
    }

    // Copies the order fields into toBook. The amount must be present, because the !! throws when
    // it is null. A full wallet payment skips the payment screen.
    private fun tempOrderGenerated(it: TempOrderOutputModel) {
        pdh.hideLoader()

        toBook.successUrl = it.data.successurl
        toBook.successType = it.data.type
        toBook.orderId = it.data.orderid
        toBook.amount = it.data.amount!!
        toBook.type = it.data.type
        toBook.txnId = it.data.txnid
        toBook.serviceName = it.data.productinfo
        // The capture URL stored on toBook carries the same location parameters as the request.
        toBook.url = appendLocationToUrl(Constants.ROOT + "/transaction/capture?device_type=android&app_version=6.00")
        if (it.data.fullWalletPayment) {
            hitSuccessDirectly(it)
        } else {
            callPaymentImplementation(it.data)
        }
    }

    // Confirms a wallet-paid order by posting success, amount 0 and a txnid made from MFIT plus
    // the order id, so order 123 gives MFIT123. Only the throwable is checked; the reply string is
    // ignored.
    private fun hitSuccessDirectly(it: TempOrderOutputModel) {
        pdh.showLoader()
        val successUrl = appendLocationToUrl(it.data.successurl!!)
        netHelper.postFormData<String>(successUrl, String::class.java, object : HashMap<String, String>() {
            init {
                put("status", "success")
                put("txnid", "MFIT" + it.data.orderid)
                put("amount", "0")
            }
        }) { _, throwable ->
            pdh.hideLoader()
            if (throwable == null) {
                Log.d("DemoVendor Trial", "tempOrderGenerated: ")
                showSuccessPage()
            } else {
                try {
                    Toast.makeText(context, "Error occured while hitting success", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Passes the filled toBook to the success screen under TO_BOOK.
    private fun showSuccessPage() {
        if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        val intent = Intent(context, Success::class.java)
        intent.putExtra("TO_BOOK", toBook)
        Log.d(javaClass.simpleName, "showSuccessPage: toBook : ${Gson().toJson(toBook)}")
        (context as AppCompatActivity).startActivity(intent)
    }

    // With order data it sets the amount and service name and logs an add-to-cart event. With null
    // data it still opens the booking screen, with a null TEMP_ORDER_DATA.
    fun callPaymentImplementation(orderData: TempOrderData?) {
        if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        orderData?.let{
            toBook.amount = it.amount!!
            toBook.serviceName = it.productinfo
            FacebookDynamicAdsEvent.logAddedToCartEvent(it.finderSlug,
                    it.amount!!.toDouble(), it.finderCategory, it.finderName)
        }

        // Stops before launching when the activity is already finishing.
        if((context as AppCompatActivity).isFinishing) {
            return
        }

        val intent = Intent(context, BookingActivity::class.java)
        // DIRECT_SUMMARY, toBook and the order data are handed to BookingActivity together.
        intent.putExtra("DIRECT_SUMMARY", true)
        intent.putExtra("TO_BOOK", toBook)
        intent.putExtra("TEMP_ORDER_DATA", orderData)
        (context as AppCompatActivity).startActivity(intent)
    }

    // A checkin type with data opens the reasons popup, and a checkin type without data checks in
    // at fitSquad.url. Any other type opens registration, using a fallback address when the URL is
    // null or empty.
    private fun fitSquadAction(fitSquad: FitSquad) {
        if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        if (fitSquad.type.equals("checkin", ignoreCase = true) && fitSquad.data != null) {
            // The listener is set before show, so a chosen reason triggers checkin. Its value is
            // cast to String and used as the check-in URL.
            crph.listener = {
                crph.dismiss()
                pdh.showLoader()
                checkin(it as String)
            }
            crph.show(fitSquad.data)
        } else if (fitSquad.type.equals("checkin", ignoreCase = true)) {
            checkin(fitSquad.url!!)
        } else {
            openRegistration(fitSquad.url?.takeIf { it.isNotEmpty() } ?: "http://app.example")
        }

    }

    // Forwards permission results, so a pending location request can continue after the permission
    // prompt.
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Sends a GET with the location added. A status other than 200 shows an alert; success opens
    // the check-in screen with the reply as JSON, then notifies the callback.
    private fun checkin(url: String) {
        netHelper.get(appendLocationToUrl(url), CheckinResponse::class.java,{
            pdh.hideLoader()
            if (it.status != 200) {
                context.alert("Check-in", it.message ?: "Something went wrong")
                return@get
            }
            (context as AppCompatActivity).startActivity(Intent(context, FitSquadCheckinSuccess::class.java).putExtra("CHECKIN_RESPONSE", toJson(it)))
            callback.checkinSuccess(it)
            logd("Fit Squad Action result :: ", it.toString())
        }, {
            pdh.hideLoader()
            context.alert("Check-in", "Something Went Wrong. Please try again")
        })
    }

    // Adds the location to the campaign URL and opens registration under the REGISTRATION request
    // code.
    private fun openRegistration(url: String) {
        val url = appendLocationToUrl(url)
        (context as AppCompatActivity).startActivityForResult(Intent(context, RegisterForFitSquad::class.java).putExtra("CAMPAIGN_URL", url), REGISTRATION)
    }

    // Only error and attendanceMarked must be implemented. The three show methods return true when
    // the caller has drawn that UI itself.
    interface BarcodeCallBack {
        fun checkinSuccess(data: CheckinResponse) {}
        fun error(error: Throwable)
        fun attendanceMarked(data: AttendedResponse)
        fun checkForPhoneNumberVerification(toBook: ModelToBook, options: Options) {}
        fun showPopup(popup: PopUp, context: Context? = null):Boolean {return false}
        fun showMultipleBookings(options: ArrayList<Options>, header:String):Boolean {return false}
        fun showMultipleBookingOptions(options: ArrayList<Options>, header:String):Boolean {return false}
    }

    // BARCODE and REGISTRATION are the request codes this class passes to startActivityForResult.
    companion object {
        const val BARCODE = 9032
        const val REGISTRATION = 3029
        const val PHONE_VERIFICATION = 1393
        const val REQUEST_CHECK_SETTINGS = 26
    }

}
