/*
 * Lets the user pick, crop and upload a profile picture, then choose a gender before the flow
 * moves to the Interests fragment. On view creation it shows the layout directly if a picture is
 * already stored, or decodes PersonalizeOPData from the activity intent's DATA extra, or asks the
 * presenter to fetch it. A chosen image goes from the bottom-sheet picker to UCrop, and the
 * cropped result comes back through onActivityResult, which starts the upload. The presenter
 * reports back through the contract callbacks. The fragment keeps data, uri and gender as shared
 * state, and these are bundled into the arguments for Interests when a gender is tapped.
 */
package com.talrolio.fitternity.ui.passes.personalize

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.transition.Fade

import com.asksira.bsimagepicker.BSImagePicker
import com.asksira.bsimagepicker.Utils
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOPData
import com.talrolio.fitternity.presenter.passes.personalize.UploadProfilePicContract
import com.talrolio.fitternity.presenter.passes.personalize.UploadProfilePicPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.fragment_upload_profile_pic.*

import java.io.File

class UploadProfilePic : BaseFragment(), BSImagePicker.OnSingleImageSelectedListener,
        UploadProfilePicContract.View {

    /**
     * Every crop writes to the same file in the external cache, so each new crop overwrites the
     * previous one. The 5:5 ratio forces a square no larger than 720x720. Starting UCrop with this
     * fragment sends the result to this fragment's onActivityResult.
     */
    override fun onSingleImageSelected(uri: Uri?) {
        if (uri != null) {
            val destinationUri =
                    Uri.fromFile(File(context?.externalCacheDir, "profile_pic_one_pass.jpg"))
            UCrop.of(uri, destinationUri)
                    .withMaxResultSize(720, 720)
                    .withAspectRatio(5f, 5f)
                    .start(context!!, this)
        }
    }

    /**
     * Set only after a successful crop, and passed to Interests as PIC_URI.
     */
    private var uri: Uri? = null
    /**
     * showViews and performTransition check isInitialized before reading this, but
     * setPicUploadedLayout reads it without that check.
     */
    lateinit var data: PersonalizeOPData


    private val presenter by lazy {
        UploadProfilePicPresenter(this, context!!)
    }
    private val prefUtils by lazy {
        SharedPreferenceUtils.getInstance(context)
    }
    /**
     * Stays empty until Male or Female is tapped, and each tap sets it before performTransition
     * bundles it.
     */
    private var gender = ""
    /**
     * getIntExtra gives 0 when the extra is absent, and the value is null only when there is no
     * activity.
     */
    private val rateCardId: Int? by lazy {
        activity?.intent?.getIntExtra("RATECARD_ID", 0)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upload_profile_pic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        // A stored picture skips both the decode and the fetch, so in that case data stays
        // uninitialized here.
        if (prefUtils.getOnePassProfilePic() != null) {
            showViews()
        } else {
            val data = activity?.intent?.getStringExtra("DATA")?.let {
                val gson = Gson()
                // A TypeToken carries the full generic type so Gson can rebuild PersonalizeOPData
                // from the JSON string.
                val type = object : TypeToken<PersonalizeOPData>() {}.type
                gson.fromJson<PersonalizeOPData>(it, type)
            }
            if (data != null) {
                this.data = data
                showData(data)
            } else {
                // A rate card id of 0 means none was passed
                val input = PersonalizationInput(
                    rateCardId = if (rateCardId == 0) null else rateCardId
                )
                presenter.fetchData(input)
            }
        }
        // Called after the synchronous setup. On the fetch path, data can still arrive after the
        // transition has started.
        startPostponedEnterTransition()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun showViews() {
        // False on the stored-picture path, so preContext is hidden and the title is left
        // unchanged.
        if (::data.isInitialized) {
            data.preContext?.let {
                preContext.text = it
                preContext.visible(100)
            } ?: preContext.gone()

            data.title?.let {
                val act = activity
                if (act is PersonalizeOnePass) {
                    act.setTitle(it)
                }
            }
        } else {
            preContext.gone()
        }

        // This opens the same lazily built picker that profileImage opens in setPicUploadedLayout.
        selectImage.setOnClickListener {
            singSelectionPicker.show(childFragmentManager, "PICKER")
        }
        completionIndicator.gone()
        userName.text = prefUtils.getUserName()
        // A gender tap restyles both buttons and moves on to Interests straight away.
        male.setOnClickListener {
            gender = "Male"
            selectGender(male, female)
            performTransition()
        }
        female.setOnClickListener {
            gender = "Female"
            selectGender(female, male)
            performTransition()
        }
    }


    private fun selectGender(active: TextView, deActive: TextView) {
        deActive.setBackgroundResource(R.drawable.rounded_corner_with_transparent_bg)
        deActive.setTextColor(resources.getColor(R.color.bottom_menu_indicator))
        active.setBackgroundResource(R.drawable.rounded_corner_with_filled_bg)
        active.setTextColor(Color.WHITE)
    }

    @Suppress("COMPATIBILITY_WARNING")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only crop results are handled. A cancelled crop or a null output URI is ignored, and
        // every result is still passed to super.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.let { UCrop.getOutput(it) }
                if (uri != null) {
                    uri.let {
                        setImageAndStartUpload(uri)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun setImageAndStartUpload(uri: Uri) {
        // ImageView skips reloading when given a URI equal to its current one. Since every crop
        // reuses the same file, clearing it first forces the new image to be read.
        profileImage.setImageURI(null)
        profileImage.setImageURI(uri)
        requireView().findViewById<View>(R.id.uploadProgress).visible()
        selectImage.gone()
        // The image is dimmed while uploading and restored to alpha 1 by the animation in
        // setPicUploadedLayout. The empty listener stops re-picking during the upload.
        profileImage.alpha = 0.5f
        profileImage.setOnClickListener { }
        genderLayout.gone()
        this.uri = uri
        // Stored before the upload finishes, so the next onViewCreated takes the stored-picture
        // branch.
        prefUtils.setOnePassProfilePic(this.uri)
        // A no-argument Handler posts to the current thread's looper, so the upload starts 50 ms
        // later on the main thread, after the UI changes above.
        Handler().postDelayed({
            presenter.uploadPicture(uri)
        }, 50)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    private val singSelectionPicker by lazy {
        BSImagePicker.Builder(context?.packageName)
                .setMaximumDisplayingImages(24)
                .setSpanCount(3)
                .setGridSpacing(Utils.dp2px(2))
                .setPeekHeight(Utils.dp2px(360))
                .build()
    }

    /**
     * Restores the layout with the returned data, while the no-argument overload below shows the
     * success dialog instead.
     */
    override fun picUploaded(data: PersonalizeOPData) {
        this.data = data
        setPicUploadedLayout()
    }

    private fun setPicUploadedLayout(showGender: Boolean = true) {
        data.url?.let {
            Glide.with(context!!)
                .load(it)
                .placeholder(R.drawable.person_circle)
                .into(profileImage)
        }
        // photoUploadEnabled decides whether tapping the picture reopens the picker or does
        // nothing.
        if (data.photoUploadEnabled) {
            dotted.visible()
            profilePicUploadTitleTV.text = "Upload Profile Picture"
            selectImage.visible(500)
            profileImage.setOnClickListener {
                singSelectionPicker.show(childFragmentManager, "PICKER")
            }
        } else {
            dotted.gone()
            profilePicUploadTitleTV.text = "Profile Picture"
            profileImage.setOnClickListener { }
            selectImage.gone()
        }
        profileImage.animate().alpha(1f).setDuration(500).start()
        // Hides the spinner shown by setImageAndStartUpload.
        requireView().findViewById<View>(R.id.uploadProgress).gone()
    }

    override fun picUploadFailed(error: String) {
        setPicUploadedLayout(false)
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    override fun picUploaded() {
        selectImage.gone()
        showProfilePicUploadSuccessDialog()
    }

    override fun showData(data: PersonalizeOPData) {
        this.data = data
        // Writing the JSON back into the activity intent means a recreated fragment decodes it
        // instead of fetching again.
        activity?.intent?.putExtra("DATA", toJson(data))
        showViews()
        setPicUploadedLayout(data.url != null)
    }

    override fun errorUploading(error: Throwable) {
        Toast.makeText(context, (error.message ?: "Something Went Wrong"), Toast.LENGTH_SHORT).show()
    }


    /**
     * Progress counts are received but not shown.
     */
    override fun uploadProgress(uploaded: Int, total: Int) {
    }

    private fun performTransition() {
        val fragmentManager = fragmentManager
        // The current fragment in R.id.container gets the fade-out exit transition below.
        val oldFragment = fragmentManager?.findFragmentById(R.id.container)
        val newFragment = Interests()
        val bundle = Bundle()
        uri?.let {
            bundle.putString("PIC_URI", it.toString())
        }
        // Example: tapping Female before any crop gives a bundle with GENDER=Female, plus DATA if
        // data is set, and no PIC_URI.
        bundle.putString("GENDER", gender)
        if (::data.isInitialized) {
            bundle.putString("DATA", toJson(data))
        }
        newFragment.arguments = bundle
        val transaction = fragmentManager?.beginTransaction()
        val fade = Fade()
        fade.duration = 200
        // The old view fades out over 200 ms, and the new one fades in only after a 900 ms delay,
        // leaving room for the shared-element move.
        oldFragment?.exitTransition = fade
        val slideIn = Fade()
        slideIn.startDelay = 900
        newFragment.enterTransition = slideIn
        // Writes the old fragment's saved state into the same bundle that was already set as
        // Interests' arguments.
        oldFragment?.onSaveInstanceState(bundle)
        // Shared elements are matched by transitionName, so the views in the Interests layout must
        // use the same names.
        transaction?.addSharedElement(profileImage, profileImage.transitionName)
        transaction?.addSharedElement(completionIndicator, completionIndicator.transitionName)
        transaction?.addSharedElement(userName, userName.transitionName)
        transaction?.replace(R.id.container, newFragment)
        transaction?.addToBackStack(null)
        // Reordering must be allowed for postponed and shared-element transitions to run correctly
        // across the replace.
        transaction?.setReorderingAllowed(true)
        transaction?.commit()
    }

    private fun showProfilePicUploadSuccessDialog() {
        val message = MessageDialogModel()
        message.message = "Profile picture has been uploaded successfully"
        message.positiveButton = "OK"
        val dialog = FitternityAlertDialog(activity!!, message)
        dialog.positiveListener = {
            dialog.dismiss()
            finishOk()
        }
        // The dialog can only be closed with OK, which dismisses it and finishes the activity
        // through finishOk.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
