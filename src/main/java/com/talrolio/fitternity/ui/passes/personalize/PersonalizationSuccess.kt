/*
 * Shows the last screen of the personalization flow: the user's picture and name, plus a list of
 * service categories built from the JSON passed in the "DATA" argument. Picking a category opens a
 * deep link for that category and ends the flow. The skip button ends it without a choice. The
 * host activity's result is set to OK once the view exists. The profile picture comes from a
 * shared preference that this fragment clears when it is finally destroyed.
 */
package com.talrolio.fitternity.ui.passes.personalize

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.CategoryPrefAdapter
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData
import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryItem
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.view.RoundedImageView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PersonalizationSuccess :BaseFragment() {

    /**
     * An empty Bundle is set up front so that the arguments!! read in data cannot throw when a
     * caller adds no arguments.
     */
    init {
        arguments = Bundle()
    }

    // Parsed from the JSON string in the "DATA" argument, empty data when it is absent or unparsable
    private val data: PersonalizeOPData by lazy {
        arguments!!.get("DATA")?.let { val temp  = it as? String ?: ""; Gson().fromJson<PersonalizeOPData>(temp, object : TypeToken<PersonalizeOPData>() {}.type) } ?: PersonalizeOPData()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val adapter: CategoryPrefAdapter by lazy {
        CategoryPrefAdapter()
    }

    private val prefUtils: SharedPreferenceUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logging here forces the lazy data to be parsed while the fragment is being created.
        logd(message = toJson(data))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_personalization_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.categoriesRecycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.categoriesRecycler).adapter = adapter

        // A locally stored picture takes priority; only when none is stored does Glide load the
        // server URL, showing the person placeholder while the request is pending.
        prefUtils.onePassProfilePic?.let {
            requireView().findViewById<RoundedImageView>(R.id.profileImage).setImageURI(it)
        } ?: run {
            com.bumptech.glide.Glide.with(requireContext()).load(data.profileData?.url)
                    .placeholder(R.drawable.person_circle)
                    .into(requireView().findViewById<RoundedImageView>(R.id.profileImage))
        }

        requireView().findViewById<RalewayRegularNew>(R.id.userName).text = prefUtils.userName
        // capitalize only upper-cases the first character, so "my interests" is shown as "My
        // interests".
        requireView().findViewById<RalewayRegularNew>(R.id.interestsHeader).text = data.profileData?.text?.capitalize()
        requireView().findViewById<RalewayRegularNew>(R.id.interestsSubHeader).text = data.profileData?.header

        // The button takes its label from skipText and is hidden when the server sends none.
        data.profileData?.skipText?.let {
            requireView().findViewById<MaterialButton>(R.id.skip).text = it
        } ?: requireView().findViewById<MaterialButton>(R.id.skip).gone()

        // Each service category becomes one CategoryItem, and a missing image becomes an empty
        // string; a missing or empty category list leaves the adapter with an empty list.
        adapter.data = 
                data.profileData?.interests?.serviceCategories?.takeIf { it.isNotEmpty() }?.map {
                    CategoryItem(
                            it.name,
                            it.slug,
                            it.image ?: ""
                    )
                } as? ArrayList<CategoryItem> ?: arrayListOf()
        

        // Opens the chosen category's sessions and closes this flow
        adapter.listener = {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // Inside apply, data is the Intent's own data property, not the fragment's.
                // Encoding keeps the query intact, so a name such as "Yoga & Pilates" is sent as
                // "Yoga%20%26%20Pilates".
                data = Uri.parse("app://deeplink.example/pps?slug=${Uri.encode(it.slug)}&name=${Uri.encode(it.name)}&onepass=true")
            })
            finishOk()
        }

        requireView().findViewById<MaterialButton>(R.id.skip).setOnClickListener {
            finishOk()
        }

        // The result is set to OK as soon as the view is built, so the activity reports success
        // however the user leaves this screen.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onDestroy() {
        // The flow's picture is cleared on a final destroy so a later run does not pick up this one.
        if (activity?.isChangingConfigurations != true) prefUtils.onePassProfilePic = null
        super.onDestroy()
    }
}
