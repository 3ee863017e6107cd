/*
 * Shows a 14-day paged list of bookable slots, one page per day, and moves the user from a picked
 * slot towards booking. The activity reads the item to book and optional extras from its launching
 * intent and fills a PageAdapter with the dates, ids and two callbacks. The adapter builds one
 * fragment per day, and each fragment reports back through onSlotSelected or nextAvailableSlot. A
 * picked slot is copied into toBook, and then phone verification, a preferences screen or
 * BookingActivity opens. onActivityResult continues the flow after the first two screens.
 */
package com.talrolio.fitternity.ui.slotselection

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.PhoneNumberVerificationActivity
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.slotselection.SlotsItem
import com.talrolio.fitternity.models.vendor.CheckoutSummary
import com.talrolio.fitternity.models.vendor.KnowMoreButton
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.DialogUtils
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import kotlinx.android.synthetic.main.activity_slot_selection.*
import org.joda.time.DateTime

class SlotSelectionActivity : BaseActivity() {

    val adapter by lazy { PageAdapter(supportFragmentManager) }
    /**
     * The !! throws on first read if "TO_BOOK" is missing, and onCreate reads it at once.
     * onSlotSelected changes this same instance, and it is the one handed to every later screen.
     */
    val toBook by lazy { intent.getParcelableExtra<ModelToBook>("TO_BOOK")!! }
    /**
     * This and the next two extras may be null. They are only passed through unchanged to
     * BookingActivity by startBooking.
     */
    val checkoutSummary by lazy { intent.getParcelableExtra("CHECKOUT_SUMMARY") as CheckoutSummary? }
    val knowMore by lazy { intent.getParcelableExtra("KNOW_MORE") as KnowMoreButton? }
    val couponCodeText by lazy { intent.getStringExtra("vpOfferCodeKey") as String? }
    private var bookingType = ""
    /**
     * Holds the number taken from the dialog message so that onRequestPermissionsResult can dial
     * it as well.
     */
    var phoneNumber=""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slot_selection)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only the exact type "workout-session" gets the session title; any other value, null
        // included, falls to the trial branch.
        if (toBook.type == "workout-session") {
            toolbarTitle.text="Upcoming Classes"
            bookingType = "session"
        } else{
            toolbarTitle.text="Book A Trial"
            bookingType = "trial"
        }

        // The cast holds because mutableListOf returns an ArrayList on the JVM. The pager gets 14
        // pages, starting today.
        adapter.titles = getDatesTitle(14) as ArrayList<DateTime>
        // getItem reads the lateinit finderId, so no page can be built unless it is set here.
        toBook.finderId?.let { adapter.finderId = it.toString() }
        adapter.serviceId = toBook.serviceId ?: 0
        adapter.type = toBook.type
        // Fragment events reach this activity only through these two adapter callbacks, which
        // forward them to the private handlers below.
        adapter.onSlotSelected = { selectedSlot: SlotsItem, date: DateTime ->
            onSlotSelected(selectedSlot, date)
        }
        adapter.nextAvailableSlot = { date: Int, errorMessage: String? ->
            nextAvailableSlot(
                date,
                errorMessage
            )
        }
        adapter.isRecursive = isRecursive

        slotsPager.adapter = adapter
        // The tab labels come from PageAdapter.getPageTitle.
        tab.setupWithViewPager(slotsPager)


        slotsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var id = item?.itemId
        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PHONE_VERIFICATION && resultCode == RESULT_OK) {

            if (data == null)
                return

            val parcelable = if (data.hasExtra("OTP Verification")) {
                data.getParcelableExtra("OTP Verification") as VerifyOtpOutputModel?
            } else {
                null
            }

            val action = data.getIntExtra("ACTION", 0)

            // EXPLORE goes ahead without an OTP result. Every other action needs the parcelable
            // and returns early without it.
            if (parcelable == null && action != PhoneNumberVerificationActivity.EXPLORE)
                return

            // PROCEED and EXPLORE hand the verification result back to the caller and close this
            // screen. BOOK_TRIAL stays here and opens booking.
            when (action) {
                PhoneNumberVerificationActivity.PROCEED -> {
                    Toast.makeText(this, "Proceed to Pay", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                PhoneNumberVerificationActivity.EXPLORE -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                PhoneNumberVerificationActivity.BOOK_TRIAL -> {
                    startBooking()
                }
            }
        }

        // PersonalizeOnePass was opened for a slot blocked for OnePass. An OK result lets that
        // booking go ahead.
        if (requestCode == UPDATE_PREFERENCES && resultCode == Activity.RESULT_OK) {
            startBooking()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * price and serviceId are forced with !!, so a slot missing either one throws here before any
     * screen opens.
     */
    private fun onSlotSelected(selectedSlot: SlotsItem, date: DateTime) {
        toBook.scheduleSlot = selectedSlot.slotTime
        toBook.scheduleDate = date.toString("dd-MM-yyyy")
        toBook.amount = selectedSlot.price!!
        toBook.serviceId = selectedSlot.serviceId!!
        toBook.rateCardId = selectedSlot.ratecardId
        toBook.orderSummary = selectedSlot.orderSummary
        toBook.skipShareDetails = selectedSlot.skipShareDetail
        toBook.easyCancellation = selectedSlot.easyCancellation
        toBook.serviceType = selectedSlot.serviceType

        val token = SharedPreferenceUtils.getInstance(this).accessToken
        val number = SharedPreferenceUtils.getInstance(this).userMob
        // The checks short-circuit, so getOtp only runs once a non-empty number exists. A missing
        // token, a missing number or a failed getOtp check sends the user to verification first.
        if (token.isNullOrEmpty() || number.isNullOrEmpty() || !SharedPreferenceUtils.getInstance(this).getOtp(
                number
            )
        )
            startActivityForResult(
                Intent(this, PhoneNumberVerificationActivity::class.java).putExtra("TO_BOOK", toBook),PHONE_VERIFICATION
            )
        else {
            // A null blockForOnePass counts as false and goes straight to booking.
            if (selectedSlot.blockForOnePass == true) {
                val intent = Intent(this@SlotSelectionActivity, PersonalizeOnePass::class.java)
                intent.putExtra("RATECARD_ID", selectedSlot.ratecardId)
                startActivityForResult(intent, UPDATE_PREFERENCES)
            } else {
                startBooking()
            }
        }
    }

    /**
     * Called both right after a slot is picked and from onActivityResult, so it relies only on
     * toBook and the intent extras.
     */
    fun startBooking() {
        val intent = Intent(this@SlotSelectionActivity, BookingActivity::class.java)
        intent.putExtra("TO_BOOK", toBook)
        intent.putExtra("CHECKOUT_SUMMARY", checkoutSummary)
        intent.putExtra("KNOW_MORE", knowMore)
        intent.putExtra("vpOfferCodeKey",couponCodeText)
        val currentIntent: Intent? = getIntent()
        // The analytics model from the launching intent is forwarded with the chosen slot and
        // date. Each field is overwritten only when toBook holds a value for it.
        if (currentIntent != null && currentIntent.hasExtra("cleverTapObjectModel")) {
            val cleverTapObjectModel: CleverTapObjectModel =
                currentIntent.getParcelableExtra("cleverTapObjectModel")
            toBook.scheduleSlot?.let { cleverTapObjectModel.slot = it }
            toBook.scheduleDate?.let { cleverTapObjectModel.date = it }
            intent.putExtra("cleverTapObjectModel", cleverTapObjectModel)
        }
        startActivity(intent)
    }

    private val isRecursive by lazy { intent.getBooleanExtra("isRecursive", false) }
    /**
     * Starts one day back and adds a day before each insert, so the first entry is now and the
     * last is now plus noOfDays - 1. For 14 that gives today through today + 13, and for 0 it
     * gives an empty list.
     */
    private fun getDatesTitle(noOfDays: Int): List<DateTime> {
        val finalDates = mutableListOf<DateTime>()
        var date = DateTime().minusDays(1)
        for (i in 0 until noOfDays) {
            date = date.plusDays(1)
            finalDates.add(date)
        }

        return finalDates
    }

    private fun nextAvailableSlot(date: Int, errorMessage: String?) {

        // The pager's pages run from index 0 to 13, so a target index of 14 or more has no page
        // and the message is shown instead.
        if ((date - 0) >= 14) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setMessage(errorMessage)
            alertDialogBuilder.setPositiveButton("OK", { dialogInterface, _ ->
                // The message carries the number to dial; keep only its digits and '+'
                phoneNumber=errorMessage?.replace("[^+0-9]+".toRegex(), "") ?: ""
                // A message such as "Call 555-0100" yields "5550100". ACTION_DIAL only opens the
                // dialer with the number filled in, so no CALL_PHONE permission is needed for it.
                callPhoneNumber(phoneNumber)
                dialogInterface.dismiss()
            })
            alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            alertDialogBuilder.setCancelable(true)
            val dialog = alertDialogBuilder.create()
            dialog.show()
        }else{
            try {
                slotsPager.setCurrentItem(date, true)
            } catch (exception: Exception) {
                // Falls back to the last page, or to page 0 when there is at most one page. With
                // 14 pages it goes to index 13.
                slotsPager.setCurrentItem((if ((adapter.count - 1) > 0) adapter.count - 1 else 0), true)
                exception.printStackTrace()
            }
        }
    }

    /**
     * These request codes must differ from each other and from UPDATE_PREFERENCES, because the
     * result callbacks tell requests apart only by their codes.
     */
    private val CALL_PERMISSION_ACCESS_CODE = 12543
    private val PHONE_VERIFICATION = 12534

    private fun callPhoneNumber(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it starts the system request and
     * returns false, and the answer arrives in onRequestPermissionsResult under
     * CALL_PERMISSION_ACCESS_CODE.
     */
    private fun checkAccountsPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this@SlotSelectionActivity,
                Manifest.permission.CALL_PHONE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this@SlotSelectionActivity,
                arrayOf(Manifest.permission.CALL_PHONE),
                CALL_PERMISSION_ACCESS_CODE
            )
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("TAG", "onRequestPermissionsResult:$requestCode")
        if (requestCode == CALL_PERMISSION_ACCESS_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dials the number last stored in phoneNumber by the dialog.
                callPhoneNumber(phoneNumber)
            } else {
                DialogUtils.confirmationDialog(this, "Call Permission Denied.")
                Log.d("TAG", "GET_ACCOUNTS Permission Denied.")
            }
        }
    }

    /**
     * All of its properties must be set before it is attached to the pager.
     * FragmentStatePagerAdapter can discard a page's fragment and call getItem again later, so
     * every call builds a fresh fragment with its arguments and callbacks.
     */
    class PageAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

        lateinit var finderId: String
        var serviceId: Int = 0
        lateinit var type: String
        var isRecursive: Boolean = false

        var titles: ArrayList<DateTime> = arrayListOf()
        var onSlotSelected: (SlotsItem, DateTime) -> Unit = { _: SlotsItem, _: DateTime -> }
        var nextAvailableSlot: (Int, String?) -> Unit = { _: Int, _: String? -> }

        override fun getItem(position: Int): Fragment {
            val bundle = Bundle().apply {
                putInt("position", position)
                // The day and month are not zero-padded, so day 5 of month 3 gives "5-3-" followed
                // by the year.
                putString("date", "${titles[position].dayOfMonth().asText}-${titles[position].monthOfYear}-${titles[position].year}")
                putString("FINDER_ID", finderId)
                putInt("SERVICE_ID", serviceId)
                putString("TYPE", type)
            }

            val fragment = SlotSelectionFragment()
            // The flag and callbacks are set on the fragment object itself, not put into the
            // arguments bundle.
            fragment.isRecursive = isRecursive
            // The fragment reports only the slot. This wrapper adds the date of its own page from
            // titles[position].
            fragment.onSlotSelected = { slot: SlotsItem ->
                onSlotSelected(slot, titles[position])
            }

            fragment.nextAvailableSlot = { date: Int, errorMessage: String? ->
                nextAvailableSlot(
                    date,
                    errorMessage
                )
            }
            fragment.arguments = bundle

            return fragment
        }

        override fun getCount(): Int = titles.size

        /**
         * Pages 0 to 2 get fixed labels. Later pages show the first three letters of the weekday
         * in upper case plus the day of month, such as "MON, 17".
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Today"
                1 -> "Tomorrow"
                2 -> "Day After"
                else -> {
                    "${titles[position].dayOfWeek().asText.substring(0..2).toUpperCase()}, ${titles[position].dayOfMonth().asText}"
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the PersonalizeOnePass screen opened from onSlotSelected.
         */
        private const val UPDATE_PREFERENCES = 3421
    }

    /**
     * Both slugs use !!, so the first read throws if the matching extra is absent.
     */
    val finderSlug by lazy { intent.getStringExtra("FinderSlug")!! }
    val serviceSlug by lazy { intent.getStringExtra("ServiceSlug")!! }
}
