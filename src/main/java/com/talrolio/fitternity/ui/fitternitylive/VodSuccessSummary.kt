/*
 * Shows a success screen for a booking. It reads a ModelToBook from the fragment arguments or from
 * the hosting activity's intent, asks VodSucceePresenter to load success details for its orderId
 * once the view exists, and then fills the title, message and extra text from the response. The
 * continue button sets RESULT_OK on the activity and closes the screen, and if the intent carries
 * a cleverTapObjectModel a "Purchase" event is pushed with it each time a success response is
 * shown.
 */
package com.talrolio.fitternity.ui.fitternitylive

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.success.workoutsession.VodSuccessResponse
import com.talrolio.fitternity.presenter.fitternitylive.VodSucceePresenter
import com.talrolio.fitternity.presenter.fitternitylive.VodSuccessContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A simple [Fragment] subclass.
 * Use the [VodSuccessSummary.newInstance] factory method to
 * create an instance of this fragment.
 */
class VodSuccessSummary : BaseFragment(),
        VodSuccessContract.View {

    /**
     * Must be assigned in onCreate; if neither the arguments nor the intent has "TO_BOOK", reading
     * it in onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var toBook: ModelToBook
    override fun onCreate(savedInstanceState: Bundle?) {




        arguments?.let {
            if (arguments != null && arguments?.get("TO_BOOK")!=null) {
                toBook  = arguments?.getParcelable("TO_BOOK")!!;
            }
        }

        // The intent is read after the arguments, so when both carry "TO_BOOK" the intent's value
        // wins.
        val intent = activity!!.intent
        if (intent != null) {
            if (intent.hasExtra("TO_BOOK")) {
                toBook  = intent.getParcelableExtra("TO_BOOK")!!;
            }
        }


        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vod_success_summary, container, false)
    }


    /**
     * Load failures are ignored, so the screen keeps the layout's default texts and image.
     */
    override fun showError(e: Throwable) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the view exists because showSuccess looks up its views with
        // requireView().
        presenter.loadVodSuccess(toBook.orderId)
    }

    /**
     * Built on first use in onViewCreated, with the activity as context and this fragment as the
     * view it reports back to.
     */
    private val presenter by lazy {
        VodSucceePresenter(activity!!, this)
    }
    override fun showSuccess(success: VodSuccessResponse) {

        // Any response field that is null leaves the layout's text for that view unchanged.
        success.data?.header?.let { requireView().findViewById<RalewayRegularNew>(R.id.vodSuccesssTitleTV).text = it }
        success.data?.text?.let { requireView().findViewById<RalewayRegularNew>(R.id.vodSuccesssMessageTV).text = it }
        success.data?.text1?.let { requireView().findViewById<RalewayRegularNew>(R.id.vodSuccesssCommTV).text = it }
        success.data?.header?.let { requireView().findViewById<RalewayRegularNew>(R.id.vodSuccesssTitleTV).text = it }
        // The success image is set whatever the response contains.
        requireView().findViewById<SimpleDraweeView>(R.id.vodSuccessIV).setImageResource(R.drawable.success_confirmed)

        requireView().findViewById<RalewayMediumButtonNew>(R.id.vodSuccessContBtn).setOnClickListener {
            // The result is set before finish() runs so that it reaches the activity's caller.
            activity!!.setResult(RESULT_OK)
            finish()
        }

        val intent = activity!!.intent
        if (intent != null) {
            if (intent.hasExtra("cleverTapObjectModel")) {

                val cleverTapObjectModel: CleverTapObjectModel? = intent.getParcelableExtra("cleverTapObjectModel")

                // The event is sent from showSuccess, so it is pushed only after the success
                // details have loaded.
                pushCleverTap("Purchase", cleverTapObjectModel!!, activity!!)
            }
        }

    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        /**
         * Both parameters are ignored and no arguments are set, so a fragment created here must
         * get "TO_BOOK" from the activity's intent.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                VodSuccessSummary()
    }
}
