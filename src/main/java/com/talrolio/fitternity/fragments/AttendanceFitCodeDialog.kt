/*
 * Shows a bottom sheet that collects a fit code, checks it with the server for the stored trialID,
 * and can also ask the server to resend a lost code. The verify button compares the entered length
 * with the PinView's cell count before it calls verifyFitCode. That method shows a loader and
 * blocks cancellation until the Ion callback restores both. When a response is not a 400, either
 * request shows the server's message, invokes the success listener and dismisses the sheet.
 * onDismiss then runs the dismiss listener.
 */
package com.talrolio.fitternity.fragments

import android.os.Bundle
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import com.chaos.view.PinView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButton
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.FitCode.FitCodeResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.builder.Builders

class AttendanceFitCodeDialog : BottomSheetDialogFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created to affect the
     * lost-code link.
     */
    var showLostCode: Boolean = false
    /**
     * Inserted as a path segment in both the verify URL and the lost-code URL.
     */
    var trialID: String = ""

    /**
     * Runs after the server message is shown for a non-400 response, just before the dialog
     * dismisses itself.
     */
    private var listener: () -> Unit = {}
    /**
     * Invoked from onDismiss, so it fires both after a successful self-dismiss and when the user
     * closes the sheet.
     */
    private var dismissListener: () -> Unit = {}
    /**
     * Lazy, so context is first read when lostCode runs; context!! throws if the fragment is
     * detached at that moment.
     */
    private val netHelper by lazy { NetHelper(context!!) }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setDismissListener(dismissListener: () -> Unit) {
        this.dismissListener = dismissListener
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_attendance_fit_code_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RalewayMediumButton>(R.id.verifyFitCode)
                .setOnClickListener {
                    // With 5 cells and "123" entered, 3 < 5 shows the toast and sends no request.
                    if(view.findViewById<PinView>(R.id.pinView).text.toString().length < view.findViewById<PinView>(R.id.pinView).itemCount){
                        Toast.makeText(context,"Code is 5 digits long. Try again.",Toast.LENGTH_SHORT).show()
                    }else {
                        Utilities.hideKeyboard(context)
                        verifyFitCode(view.findViewById<PinView>(R.id.pinView).text.toString())
                    }
                }
        // INVISIBLE rather than GONE keeps the link's space in the layout.
        if(showLostCode)
            view.findViewById<RalewayRegularNew>(R.id.lostCode).visibility = View.VISIBLE
        else
            view.findViewById<RalewayRegularNew>(R.id.lostCode).visibility = View.INVISIBLE

        view.findViewById<RalewayRegularNew>(R.id.lostCode).setOnClickListener {
            lostCode()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener.invoke()
    }

    private fun lostCode() {
        val url = Constants.ROOT + "/lostfitcode/${trialID}?device_type=android&app_version=6.00"

        // First lambda handles a parsed response; second handles a failed request.
        netHelper.get(url, FitCodeResponse::class.java, { result ->
            try {
                // Wrapped in try because view!! throws if the view was destroyed before the
                // response arrived.
                view!!.findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE
                isCancelable = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Only status 400 counts as failure; a null status or any other value takes the
            // success path.
            result.status?.let {
                if (it == 400) {
                    try {
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Leaves only the callback, so the dialog stays open for another attempt.
                    return@get
                }
            }

            Utilities.showDialog(context, "", result.message)
            listener.invoke()

            println("The result is :: $result")

            // Dismissing triggers onDismiss, so dismissListener runs after listener.
            dismiss()
        }, {
            // Restores the loader state and cancellation so the user can retry or close after an
            // error.
            try {
                view!!.findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE
                isCancelable = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private fun verifyFitCode(code: String) {
        // Cancellation stays off until the callback runs, so the sheet cannot be closed
        // mid-request.
        view!!.findViewById<RelativeLayout>(R.id.loader).visibility = View.VISIBLE
        isCancelable = false
        Ion.with(this)
                .load("GET", Constants.ROOT + "/verifyfitcode/${trialID}/$code?device_type=android&app_version=6.00")
                .addHeaders(Utilities.getDefaultHeaders(context))
                .setLogging("FITCODE", Log.VERBOSE)
                .`as`(object : TypeToken<FitCodeResponse>() {}).setCallback { e, result ->
                    try {
                        view!!.findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE
                        isCancelable = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A transport or parsing error shows its message and stops handling here.
                    e?.let {
                        try {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        return@setCallback
                    }

                    // A null result without an error skips all handling, leaving the dialog open
                    // with no message.
                    result?.let{
                        it.status?.let {status->
                            if (status == 400) {
                                try {
                                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                                // Returns from setCallback, keeping the dialog open so the code
                                // can be re-entered.
                                return@setCallback
                            }
                        }

                        Utilities.showDialog(context, "", result.message)
                        listener.invoke()

                        println("The result is :: $result")

                        dismiss()
                    }
                }

    }
}
