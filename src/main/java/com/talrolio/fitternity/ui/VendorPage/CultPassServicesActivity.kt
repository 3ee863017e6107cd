/*
 * Shows the cultpass page for one pass type. It reads the type, vendor and title from the
 * launching intent, either a deep link or a plain "type" extra. It then asks the presenter to load
 * the page, either for the saved locality or for the whole saved city. As the contract's view, it
 * receives results through showLoading, showData, showError and hideLoading, and showData shows or
 * hides each section depending on whether its model field is present. The fields type, city and
 * lastSelectedCity are shared by the buy, discover and location-change flows. A location change
 * opens SearchLocationActivity with request code 1234 and reloads the page in onActivityResult.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.activities.BookingActivity
import com.talrolio.fitternity.activities.SearchLocationActivity
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.vendor.CultVPServicesModel
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards
import com.talrolio.fitternity.presenter.vendorPage.CultVPServicesContract
import com.talrolio.fitternity.presenter.vendorPage.CultVPServicesPresenter
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.activity_cult_pass_services.*

class CultPassServicesActivity : BaseActivity(),
    CultVPServicesContract.View {
    private var finderId: String? = null
    private var finderName: String? = null
    private var type: String? = null
    // Default title, kept only when no branch in onCreate replaces it.
    private var title: String? = "CultPass"
    private var city: String? = null
    private var lastSelectedCity: String? = null

    // Created lazily, so the presenter is first built by the first loadData call, after the intent
    // has been read.
    private val presenter by lazy { CultVPServicesPresenter(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cult_pass_services)

        this.setSupportActionBar(findViewById(R.id.toolbar))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        val bundle = intent
        if (bundle != null) {
            // In the deep-link path, a URI containing "cultblack" selects black/ELITE and any
            // other URI selects gold/PRO; a "title" extra, read later, overrides that title.
            if (bundle.getBooleanExtra("is_deep_link_flag", false)) {
                val data = bundle.data
                if (data != null) {
                    if (data.toString().contains("cultblack")) {
                        type = "black"
                        title = "cultpass ELITE"
                    } else {
                        type = "gold"
                        title = "cultpass PRO"
                    }
                }
                val extras = bundle.extras
                if (extras != null) {
                    if (extras.get("fid") != null)
                        finderId = extras.getString("fid")
                    if (extras.get("fname") != null)
                        finderName = extras.getString("fname")
                    if (extras.get("title") != null)
                        title = extras.getString("title")!!
                }
            }
            // An explicit "type" extra wins over the deep-link type and resets the title; any
            // value other than a case-insensitive "black", including null, gives PRO.
            if (bundle.hasExtra("type")) {
                type = bundle.getStringExtra("type")
                if (type.equals("black", true))
                    title = "cultpass ELITE"
                else
                    title = "cultpass PRO"
            }
        }


        // Loads by locality when one is saved, otherwise by the whole city
        val localityEmpty = SharedPreferenceUtils.getInstance(this).customerLocality?.let {locality->
                if(locality.length>0) {
                    // With a non-empty locality and a saved city, the label reads as "locality,
                    // City". The title is replaced once more, with Black/Gold instead of
                    // ELITE/PRO, but only when type is set.
                    SharedPreferenceUtils.getInstance(this).customerSelectedCity?.let {
                        val location = locality
                        city = location + ", " + Utilities.getNameCase(it)
                        type?.let { type ->
                            if (type.equals("black", true))
                                title = "cultpass Black"
                            else
                                title = "cultpass Gold"
                            lastSelectedCity = it
                            val lat =
                                SharedPreferenceUtils.getInstance(this).customerCurrentLattitude
                            val long =
                                SharedPreferenceUtils.getInstance(this).customerCurrentLongitude
                            // The five-argument overload takes type first, while the two-argument
                            // one takes the city first, so the argument order differs between the
                            // two calls.
                            presenter.loadData(
                                type,
                                it,
                                locality,
                                lat,
                                long
                            )
                        }
                    }
                }else{
                    // An empty saved locality falls back to the whole city, labelled "All City".
                    val cityEmpty = SharedPreferenceUtils.getInstance(this).customerSelectedCity
                    cityEmpty?.let { selectedCity ->
                        lastSelectedCity = selectedCity
                        city = "All " + Utilities.getNameCase(selectedCity)
                        type?.let { presenter.loadData(selectedCity, it) }
                    }
                }

            }
            // localityEmpty is the result of the let chain above. It is null when no locality is
            // saved, and also whenever a nested city or type let yields null. In that case this
            // block runs again and, if a city is saved, relabels city as "All City".
            if(localityEmpty == null){
                val cityEmpty = SharedPreferenceUtils.getInstance(this).customerSelectedCity
                cityEmpty?.let { selectedCity ->
                    lastSelectedCity = selectedCity
                    city = "All " + Utilities.getNameCase(selectedCity)
                    type?.let { presenter.loadData(selectedCity, it) }
                }
            }



        // Applied last, so the toolbar shows whichever title the checks above left.
        title?.let {
            toolbarTitle.text = it
        }

    }

    // Each section is shown when its field is non-null and hidden otherwise; the scroll container
    // is made visible at the end because showLoading hid it.
    override fun showData(data: CultVPServicesModel) {
        data.campaign?.let {
            cultVpCampaignSection.campaign = it
            cultVpCampaignSection.visible()
        } ?: cultVpCampaignSection.gone()

        data.cult_pass?.let {
            cultVpImageIV.setImageURI(it)
            cultVpImageIV.visible()
        } ?: cultVpImageIV.gone()

        data.discover?.let {

            cultVpDiscoverSection.discover = it
            // Tapping another branch opens VendorPage for its slug in lastSelectedCity and
            // finishes this screen; the analytics event is pushed after finish().
            cultVpDiscoverSection.listener = {
                val clevertap = com.talrolio.fitternity.utils.CleverTapObjectModel.cleverTap()
                clevertap.setEventType("Click")
                clevertap.setEventInit("cult_other_branch")
                type?.let { clevertap.setCultpass_type(it) }
                clevertap.setEventSource("VendorPage")
                val intent = Intent(this, VendorPage::class.java)
                it.slug?.let {
                    intent.putExtra("slug", it)
                    clevertap.setVendor_slug(it)
                }
                intent.putExtra("city", lastSelectedCity)
                startActivity(intent)
                finish()
                clevertap.setEventSource("VendorPage")
                pushCleverTap("VendorPage", clevertap)
            }
            cultVpDiscoverSection.openLocationScreenListener = { openLocationActivity() }
            // The discover section shows the current location label, such as "All Bangalore" or
            // "Indiranagar, Bangalore".
            city?.let { cultVpDiscoverSection.setChangedLocation(it) }
            cultVpDiscoverSection.visible()
        } ?: cultVpDiscoverSection.gone()

        data.subscription?.let {
            cultVpRatecardSection.ratecards = it
            // Buy taps on a ratecard are routed to onBuytListener with that ratecard.
            cultVpRatecardSection.buyListener = ::onBuytListener
            cultVpRatecardSection.visible()
        } ?: cultVpRatecardSection.gone()

        data.how_it_works?.let {
            cultVpHowItWorksSection.data = it
            cultVpHowItWorksSection.visible()
        } ?: cultVpHowItWorksSection.gone()

        data.unlimited_access?.let {
            cultVpAccessSection.unlimitedAccess = it
            cultVpAccessSection.visible()
        } ?: cultVpAccessSection.gone()

        data.workouts?.let {
            cultVpWorkoutsSection.workouts = it
            cultVpWorkoutsSection.visible()
        } ?: cultVpWorkoutsSection.gone()

        cultVpNS.visible()
    }

    // Fills the error overlay; a null message falls back to the default text.
    override fun showError(message: String?) {
        textForDialog!!.setText("OOPS!")
        message?.let {
            messageForDialog!!.setText(message)
        } ?: messageForDialog!!.setText("Something Went Wrong. Tap to Retry.")
        noInternet.setOnClickListener { }
        noInternet.visible()
    }

    // Hides both the content and the error overlay before showing the loader. hideLoading only
    // removes the loader, so the content comes back only through showData.
    override fun showLoading() {
        cultVpNS.gone()
        noInternet.gone()
        loader.visible()
    }

    override fun hideLoading() {
        loader.gone()
    }

    // Builds the booking model from the saved user profile and the chosen ratecard, then opens
    // BookingActivity with it under "TO_BOOK". finderId, the start dates and cult_pass_id are
    // parsed from strings, so a non-numeric value throws NumberFormatException.
    fun onBuytListener(data: CultVPSubscriptionRatecards) {
        val toBook = ModelToBook(this@CultPassServicesActivity)
        finderId?.let { toBook.finderId = it.toInt() }
        finderName?.let { toBook.finderName = finderName }
        SharedPreferenceUtils.getInstance(this).userName?.let { toBook.customerName = it }
        SharedPreferenceUtils.getInstance(this).userEmail?.let { toBook.customerEmail = it }
        SharedPreferenceUtils.getInstance(this).userMob?.let { toBook.customerPhone = it }
        SharedPreferenceUtils.getInstance(this).userGender?.let { toBook.gender = it }
        data.min_start_date?.let { toBook.minDate = it.toLong() }
        data.max_start_date?.let { toBook.maxDate = it.toLong() }
        data.cult_pass_id?.let { toBook.cultPassId = it.toInt() }

        // The type is fixed to "cultpass" here, regardless of black or gold; the pass type reaches
        // analytics only through setCultpass_type.
        toBook.type = "cultpass"
        SharedPreferenceUtils.getInstance(this).customerSelectedCity?.let { toBook.userCity = it }

        val clevertap = com.talrolio.fitternity.utils.CleverTapObjectModel.cleverTap()
        clevertap.setEventInit("cult_page_buy_now")
        clevertap.setEventSource("VendorPage")
        clevertap.setEventType("Click")
        type?.let { clevertap.setCultpass_type(it) }
        data.title?.let { clevertap.setTitle(it) }
        pushCleverTap("VendorPage", clevertap)

        val bookingIntent = Intent(this, BookingActivity::class.java)
        // The upgrade ratecards are attached only when the chosen ratecard carries them.
        data.membershipProUpgrade?.let {
            bookingIntent.putExtra(
                "membershipPro",
                it
            )
        }
        data.rateCardMembershipPlus?.let {
            bookingIntent.putExtra(
                "rateCardMembershipPlus",
                it
            )
        }
        bookingIntent.putExtra("TO_BOOK", toBook)
        startActivity(bookingIntent)
    }

    // Request code 1234 must match the check in onActivityResult, otherwise the chosen location is
    // ignored.
    fun openLocationActivity() {
        val kk = Intent(this, SearchLocationActivity::class.java)
        kk.putExtra("isFromCult", true)
        startActivityForResult(kk, 1234)

        val clevertap = com.talrolio.fitternity.utils.CleverTapObjectModel.cleverTap()
        clevertap.setEventType("Click")
        clevertap.setEventInit("cult_location_change")
        type?.let { clevertap.setCultpass_type(it) }
        clevertap.setEventSource("VendorPage")
        pushCleverTap("VendorPage", clevertap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // For example, city "bangalore" with locality "Indiranagar" gives the label
                // "Indiranagar, bangalore" and the five-argument reload. With an empty locality,
                // city-list mode is forced, giving "All bangalore" and the city-only reload.
                // Unlike onCreate, no name-casing is applied here.
                lastSelectedCity = data?.getStringExtra("city")
                val locality = data?.getStringExtra("locality")
                val lat = data?.getStringExtra("CustomerLattitude")
                val lon = data?.getStringExtra("CustomerLongitude")
                // Null only when no result intent came back; locality is then null too, so the
                // check below sets it to true.
                var isFrpmCityList = data?.getBooleanExtra("isFrpmCityList", false)

                if (locality == null || locality.length == 0)
                    isFrpmCityList = true

                var location = if (locality != null && locality.length > 0)
                    locality + ", " + lastSelectedCity
                else {
                    if (isFrpmCityList!!)
                        "All " + lastSelectedCity
                    else
                        lastSelectedCity
                }
                location?.let { city = location }

                // type and lastSelectedCity are force-unwrapped here, so a null in either throws
                // NullPointerException instead of reloading.
                if (isFrpmCityList!!)
                    presenter.loadData(lastSelectedCity!!, type!!)
                else
                    presenter.loadData(
                        type!!,
                        lastSelectedCity!!,
                        locality,
                        lat,
                        lon
                    )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // The toolbar's up arrow behaves like the back button, and the item is still passed on to the
    // superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
