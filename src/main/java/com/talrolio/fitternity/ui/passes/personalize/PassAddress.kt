/*
 * Fragment screen in a personalization flow that collects a home and an office address and submits
 * them with the pending upload. It reads two JSON strings from its arguments: the upload payload,
 * and display data used to prefill the header, subtexts, profile image and address fields. Tapping
 * a location field opens SearchLocationActivity for a result, and onActivityResult writes a
 * readable location into the field that asked and records its coordinates. Next validates the home
 * fields, copies the upload with the new AddressDetails and hands it to the presenter, whose
 * success callback swaps in PersonalizationSuccess. viewRequestingLocation links getLocation to
 * onActivityResult, and its id is kept across recreation.
 */
package com.talrolio.fitternity.ui.passes.personalize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.SearchLocationActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.OnePassProfileCompletionIndicator
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularEditText
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.personalize.AddressDetails
import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData
import com.talrolio.fitternity.presenter.passes.personalize.InterestContract
import com.talrolio.fitternity.presenter.passes.personalize.InterestsPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.view.RoundedImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PassAddress : BaseFragment(), InterestContract.View {

    /**
     * Gives the fragment a non-null bundle at construction so the lazy readers' arguments!! has
     * something to read; a bundle assigned later by the caller replaces this one.
     */
    init {
        arguments = Bundle()
    }

    private lateinit var viewRequestingLocation: TextView

    /**
     * Parsed once, on first access, from the "UPLOAD_DATA" argument; the key must hold a JSON
     * string because the plain cast accepts no missing value.
     */
    private val upload: PersonalizationInput by lazy {
        val data = arguments!!.get("UPLOAD_DATA") as String
        val listType: Type = object : TypeToken<PersonalizationInput?>() {}.getType()
        Gson().fromJson(data, listType)
    }

    /**
     * Unlike upload, a missing "DATA" string or JSON that Gson turns into null falls back to a
     * default PersonalizeOPData, so view setup always has an object to read.
     */
    private val data: PersonalizeOPData by lazy {
        val data = arguments!!.get("DATA") as? String
        val listType: Type = object : TypeToken<PersonalizeOPData?>() {}.getType()
        (if (data != null) Gson().fromJson<PersonalizeOPData>(data, listType) else null) ?: PersonalizeOPData()
    }

    private val prefUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }

    /**
     * Built lazily with this fragment as its view, so the first use must come while a context is
     * attached; it is detached in onDestroy.
     */
    private val presenter by lazy {
        InterestsPresenter(this, context!!)
    }

    // latitude, longitude, city
    private var homeCoord: Triple<String?, String?, String?>? = null

    // latitude, longitude, city
    private var officeCoord: Triple<String?, String?, String?>? = null

    companion object {
        /**
         * Request code that onActivityResult matches to recognise a result from the location
         * search.
         */
        const val LOCATION_SEARCH_ACTIVITY = 1234
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pass_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<OnePassProfileCompletionIndicator>(R.id.completionIndicator).progress = 
            3
        requireView().findViewById<RalewayRegularNew>(R.id.userName).text = prefUtils.userName
        requireView().findViewById<RalewayRegularNew>(R.id.interestsHeader).text =
            data.addressDetails?.header
        // Each subtext is shown only when the data supplies it; a null value hides the view
        // through the elvis branch instead of leaving stale layout text.
        data.addressDetails?.homeSubText?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.homeSubText).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.homeSubText).visible()
        } ?: requireView().findViewById<RalewayRegularNew>(R.id.homeSubText).gone()
        data.addressDetails?.workSubText?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.workSubText).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.workSubText).visible()
        } ?: requireView().findViewById<RalewayRegularNew>(R.id.workSubText).gone()
        // Image source priority: the locally stored profile picture URI first, then
        // profileData.url, then data.url, with person_circle as Glide's placeholder.
        if (prefUtils.onePassProfilePic != null) {
            requireView().findViewById<RoundedImageView>(R.id.profileImage).setImageURI(
                prefUtils.onePassProfilePic)
        } else {
            if (data.profileData?.url != null) {
                Glide.with(requireContext()).load(data.profileData?.url).placeholder(
                    R.drawable.person_circle).into(
                    requireView().findViewById<RoundedImageView>(R.id.profileImage))
            } else {
                Glide.with(requireContext()).load(data.url).placeholder(R.drawable.person_circle).into(
                    requireView().findViewById<RoundedImageView>(R.id.profileImage))
            }
        }

        requireView().findViewById<RalewayRegularEditText>(R.id.homeLocation).setText(
            data.addressDetails?.homeLocation)
        requireView().findViewById<RalewayRegularEditText>(R.id.homeAddress).setText(
            data.addressDetails?.homeAddress)
        requireView().findViewById<RalewayRegularEditText>(R.id.officeLocation).setText(
            data.addressDetails?.officeLocation)
        requireView().findViewById<RalewayRegularEditText>(R.id.officeAddress).setText(
            data.addressDetails?.officeAddress)
        // Coordinates are seeded from the saved data so that a location field the user never
        // touches still submits its earlier latitude, longitude and city.
        homeCoord = Triple(data.addressDetails?.homeLatitude, data.addressDetails?.homeLongitude,
            data.addressDetails?.homeCity)
        officeCoord = Triple(data.addressDetails?.officeLatitude, data.addressDetails?.officeLongitude,
            data.addressDetails?.officeCity)
        setClickListeners()
        // Restores which field launched the search, so a result delivered after recreation still
        // reaches the right view; View.NO_ID means none was saved.
        savedInstanceState?.getInt("REQUESTING_LOCATION_ID", View.NO_ID)?.takeIf { it != View.NO_ID }?.let {
            viewRequestingLocation = requireView().findViewById(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit field is set only after a location field was tapped; the check avoids
        // reading it uninitialised.
        if (::viewRequestingLocation.isInitialized) {
            outState.putInt("REQUESTING_LOCATION_ID", viewRequestingLocation.id)
        }
    }

    private fun setClickListeners() {
        // Both location fields pass the tapped view to getLocation, which makes it the target of
        // the search result.
        requireView().findViewById<RalewayRegularEditText>(R.id.homeLocation).setOnClickListener {
            getLocation((it as TextView))
        }
        requireView().findViewById<RalewayRegularEditText>(R.id.officeLocation).setOnClickListener {
            getLocation((it as TextView))
        }
        requireView().findViewById<RalewayMediumButtonNew>(R.id.next).setOnClickListener {
            // A failed check leaves an error on the offending field and sends nothing.
            if (!validateFields()) {
                return@setOnClickListener
            }
            val input = createInputData()
            presenter.upload(input)
        }
    }

    /**
     * Only home location and home address are required, checked in that order, so at most one
     * error is set per press; office fields stay optional.
     */
    private fun validateFields(): Boolean {
        if(requireView().findViewById<RalewayRegularEditText>(R.id.homeLocation).text.isNullOrEmpty()){
            requireView().findViewById<RalewayRegularEditText>(R.id.homeLocation).error =
                "This is required"
            return false
        } else if(requireView().findViewById<RalewayRegularEditText>(R.id.homeAddress).text.isNullOrEmpty()){
            requireView().findViewById<RalewayRegularEditText>(R.id.homeAddress).error =
                "This is required"
            return false
        }
        return true
    }

    private fun createInputData(): PersonalizationInput {
        // Empty office fields and an empty home address are sent as null. Home location is always
        // sent as text, since validation keeps it non-empty. submit is always true here.
        return upload.copy(
            addressDetails = AddressDetails(
                homeAddress = requireView().findViewById<RalewayRegularEditText>(
                    R.id.homeAddress).text.toString().takeIf {
                    it.isNotEmpty()
                },
                homeLocation = requireView().findViewById<RalewayRegularEditText>(
                    R.id.homeLocation).text.toString(),
                homeLatitude = homeCoord?.first,
                homeLongitude = homeCoord?.second,
                homeCity = homeCoord?.third,
                officeAddress = requireView().findViewById<RalewayRegularEditText>(
                    R.id.officeAddress).text.toString().takeIf {
                    it.isNotEmpty()
                },
                officeLocation = requireView().findViewById<RalewayRegularEditText>(
                    R.id.officeLocation).text.toString().takeIf {
                    it.isNotEmpty()
                },
                officeLatitude = officeCoord?.first,
                officeLongitude = officeCoord?.second,
                officeCity = officeCoord?.third,
            ),
            submit = true
        )
    }

    override fun onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed fragment.
        presenter.detach()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other request codes and cancelled searches are ignored, leaving the field text and
        // stored coordinates unchanged.
        if (requestCode == LOCATION_SEARCH_ACTIVITY && resultCode == Activity.RESULT_OK) {
            val city = intent?.getStringExtra("city")
            val locality = intent?.getStringExtra("locality")
            val lon = intent?.getStringExtra("CustomerLongitude")
            // These extra keys must match, exactly as spelled, the ones the search activity puts
            // into its result.
            val lat = intent?.getStringExtra("CustomerLattitude")
            logd(
                message = "City :: " + city + " Locality :: " + locality + " LAT :: " + lat + " LON :: " + lon)
            // Example: locality "A" and city "B" give "A, B"; locality "A" with null city gives
            // "A, " trimmed to "A"; empty locality and city "B" give "B"; both missing give "".
            var combinedLocation = ""
            combinedLocation += (if (!locality.isNullOrEmpty()) "$locality, " else "")
            combinedLocation += city ?: ""
            // Relies on viewRequestingLocation being set by getLocation or restored in
            // onViewCreated before the result arrives.
            viewRequestingLocation.text = if (city == null) combinedLocation.removeSuffix(", ")
            else combinedLocation
            // The target is chosen by view id; the new triple replaces the seeded one even when
            // lat, lon or city came back null.
            when (viewRequestingLocation.id) {
                R.id.homeLocation -> homeCoord = Triple(lat, lon, city)
                R.id.officeLocation -> officeCoord = Triple(lat, lon, city)
            }
        }
    }

    /**
     * Presenter success callback: the returned data goes to PersonalizationSuccess as JSON under
     * "DATA", and commitAllowingStateLoss lets the replace run even after state was saved.
     */
    override fun showData(data: PersonalizeOPData) {
        logd(message = "Data uploaded :: " + data.toJson())
        val frag = PersonalizationSuccess()
        val bundle = Bundle()
        bundle.putString("DATA", data.toJson())
        frag.arguments = bundle
        fragmentManager?.beginTransaction()
            ?.replace(R.id.container, frag)?.commitAllowingStateLoss()
    }

    /**
     * No loading indicator is shown; the call does nothing.
     */
    override fun showLoading() {
    }

    /**
     * Falls back to a generic text when the throwable has no message, for both the toast and the
     * log.
     */
    override fun errorUploading(error: Throwable) {
        Toast.makeText(context, (error.message ?: "Something Went Wrong"),
            Toast.LENGTH_SHORT).show()
        logd(message = (error.message ?: "Something Went Wrong"))
    }

    private fun getLocation(view: TextView) {
        // Set before launching so onActivityResult knows which field and which coordinate triple
        // to update; "JUST_LOCATION" is passed to the search activity as true.
        viewRequestingLocation = view
        val i = Intent(context, SearchLocationActivity::class.java)
        i.putExtra("JUST_LOCATION", true)
        startActivityForResult(i, LOCATION_SEARCH_ACTIVITY)
    }
}
