/*
 * Shows the interests step of a personalization flow: a profile picture, the user's name and one
 * chip per service category, then passes the chosen categories on to the address step. Data comes
 * either from a JSON string in the arguments or, when that is absent, from the presenter, which
 * answers through showData. setupView builds the screen from whichever data is present.
 * chipChecked keeps selectedInterests matched to the chips, and toggleNext shows the next button
 * only while at least three are picked.
 */
package com.talrolio.fitternity.ui.passes.personalize

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.OnePassProfileCompletionIndicator
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData
import com.talrolio.fitternity.models.passes.personalize.ServiceCategoriesItem
import com.talrolio.fitternity.presenter.passes.personalize.InterestContract
import com.talrolio.fitternity.presenter.passes.personalize.InterestsPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.view.RoundedImageView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class Interests : BaseFragment(), InterestContract.View {

    init {
        // Gives the fragment an empty Bundle at construction, so the non-null asserted argument
        // reads below have a bundle even when the caller set none.
        arguments = Bundle()
    }

    private val uri: String? by lazy {
        arguments!!.get("PIC_URI") as? String
    }

    private val rateCardId: Int? by lazy {
        // Read from the hosting activity's intent with a default of 0. Wherever the id is sent,
        // takeIf turns both 0 and null into null.
        activity?.intent?.getIntExtra("RATECARD_ID", 0)
    }

    /**
     * Set only by showData, and it takes precedence over dataFromArgs in currentData.
     */
    private var data: PersonalizeOPData? = null

    private val dataFromArgs: PersonalizeOPData? by lazy {
        (arguments!!.get("DATA") as? String)?.let {
            Gson().fromJson<PersonalizeOPData>(it, object : TypeToken<PersonalizeOPData>(){}.type)
        }
    }

    private val currentData: PersonalizeOPData? get() = data ?: dataFromArgs

    private val gender: String? by lazy {
        arguments!!.get("GENDER") as? String
    }

    private val presenter: InterestsPresenter by lazy {
        InterestsPresenter(this, context!!)
    }

    private val prefUtils: SharedPreferenceUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }

    /**
     * Holds the categories whose chips are checked. It is seeded while the chips are built and
     * then updated by chipChecked, and its size decides whether next shows.
     */
    private val selectedInterests: MutableList<ServiceCategoriesItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared element move transition; reveals the remaining layout once it ends
        sharedElementEnterTransition = TransitionSet().apply {
            addTransition(TransitionInflater.from(context)
                    .inflateTransition(android.R.transition.move))
            duration = 500
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    requireView().findViewById<LinearLayout>(R.id.remainingLayout)?.visible(200)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_one_pass_personalize_interests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument data lets the screen be built at once inside the postponed shared-element
        // transition. Otherwise the presenter supplies it later and showData builds the view
        // without postponing.
        if (currentData != null) {
            setupWithAnimation()
        } else {
            presenter.upload(
                PersonalizationInput(
                    rateCardId = rateCardId.takeIf { it != 0 }))
        }
    }

    override fun showLoading() {
    }

    override fun errorUploading(error: Throwable) {
        Toast.makeText(context, (error.message ?: "Something Went Wrong"), Toast.LENGTH_SHORT).show()
    }

    override fun showData(data: PersonalizeOPData) {
        this.data = data
        setupView()
    }

    override fun onDestroyView() {
        // Detached as the view is torn down, because showData and the helpers it triggers all call
        // requireView.
        presenter.detach()
        super.onDestroyView()
    }

    private fun setupWithAnimation() {
        // Holds the enter transition back until setupView has filled the views, then starts it.
        postponeEnterTransition()
        setupView()
        startPostponedEnterTransition()
    }

    private fun setupView() {
        if (currentData == null) return
        // A picture URI from the arguments wins. Only without one is the data's URL loaded through
        // Glide, with a placeholder shown while it loads.
        uri?.let {
            requireView().findViewById<RoundedImageView>(R.id.profileImage).setImageURI(Uri.parse(it))
        } ?: Glide.with(context!!)
                .load(currentData?.url)
                .placeholder(R.drawable.person_circle)
                .into(requireView().findViewById<ImageView>(R.id.profileImage))
        requireView().findViewById<OnePassProfileCompletionIndicator>(R.id.completionIndicator).progress = 2
        requireView().findViewById<RalewayRegularNew>(R.id.userName).text = prefUtils.userName


        currentData?.interests?.serviceCategories?.apply {
            // Each chip carries its category's slug as its tag, which chipChecked uses to find the
            // category again. Categories already marked selected are added to selectedInterests
            // here.
            takeIf { it.isNotEmpty() }?.forEach {
                LayoutInflater.from(context).inflate(R.layout.interests_chip, requireView().findViewById<ChipGroup>(R.id.chipGroup), false).apply {
                    this as Chip
                    text = it.name
                    tag = it.slug
                    isChecked = it.selected
                    if (it.selected) {selectedInterests.add(it)}
                    setOnClickListener {
                        chipChecked(this)
                    }
                    requireView().findViewById<ChipGroup>(R.id.chipGroup).addView(this)}
            }
        }

        // Runs after seeding, so preselected categories alone can already reveal next.
        toggleNext()

        requireView().findViewById<RalewayRegularNew>(R.id.interestsHeader).text = currentData?.interests?.header
        requireView().findViewById<RalewayRegularNew>(R.id.interestsSubHeader).text = currentData?.interests?.subHeader

        requireView().findViewById<RalewayMediumButtonNew>(R.id.next).setOnClickListener {
            val addressInput = PassAddress().apply {
                arguments = Bundle().apply {
                    // Null ids are sent as 0; for example, picks with ids 4, null and 9 give [4,
                    // 0, 9].
                    putString("UPLOAD_DATA", PersonalizationInput(
                            gender = gender?.toLowerCase(Locale.getDefault()),
                            interests = selectedInterests.map { it.id ?: 0 },
                            rateCardId = rateCardId.takeIf { it != 0 }
                    ).toJson())
                    putString("DATA", currentData?.toJson())
                }
            }
            // Uses add rather than replace, so this fragment stays underneath and back returns to
            // it with its chips as they were.
            fragmentManager?.beginTransaction()?.add(R.id.container, addressInput)?.addToBackStack(null)?.commitAllowingStateLoss()
        }

        // When the activity carries this extra set to true, the remaining layout is revealed here
        // without waiting for the transition's end listener.
        activity?.intent?.getBooleanExtra("STEP_TWO", false)?.let {
            if (it) {
                requireView().findViewById<LinearLayout>(R.id.remainingLayout)?.visible(200)
            }
        }
    }

    /**
     * A Chip toggles its own checked state before its click listener runs, so isChecked already
     * holds the new state.
     */
    private fun chipChecked(chip: Chip) {
        when(chip.isChecked) {
            false -> {
                // Matches by slug, so only the first entry with that slug is removed.
                val interest = selectedInterests.firstOrNull { it.slug == chip.tag }
                if (interest != null) selectedInterests.remove(interest)
                toggleNext()
            }
            true -> {
                // The category is taken from currentData by slug rather than from the chip, so the
                // list holds the data's own item.
                val interest = currentData?.interests?.serviceCategories?.firstOrNull { it.slug == chip.tag }
                interest?.apply {
                    selectedInterests.add(this)
                }
                toggleNext()
            }
        }
    }

    private fun toggleNext() {
        // With three or more picks, the action card shows at once and the button is made visible.
        // Below three, the button goes over 200 and then, through gone's lambda, the card turns
        // invisible; for example, going from 3 picks to 2 hides both.
        if (selectedInterests.size>=3) {
            requireView().findViewById<CardView>(R.id.actionLayout).visible(0)
            requireView().findViewById<RalewayMediumButtonNew>(R.id.next).visible(800, 1)
        } else {
            requireView().findViewById<RalewayMediumButtonNew>(R.id.next).gone(200) {
                requireView().findViewById<CardView>(R.id.actionLayout).visibility = View.INVISIBLE
            }
        }
    }
}
