/*
 * Shows a bottom-sheet popup built from an AddressPopupModeel that the caller assigns before the
 * view exists. It offers either an add-address choice or a keep-or-update-current-address choice.
 * The caller learns the user's choice through two function properties. The keep-current path runs
 * through EventBus: the click requests the customer details, onEvent(CustomerDetails) sends them
 * back as a preference update, and onEvent(PreferenceOutputModel) closes the sheet. The fragment
 * is registered with the default EventBus from onCreate to onDestroy, so those handlers also run
 * for matching events that other code posts in that window.
 */
package com.talrolio.fitternity.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.api.ApiManager
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerDetails.Customer
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.peference.PreferenceInputModel
import com.talrolio.fitternity.models.peference.PreferenceOutputModel
import com.talrolio.fitternity.models.success.AddressPopupModeel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.thank_you_shared_user_details_action_dialog_layout.view.*

class ThankYouPageAddUserDetailsFragment : BottomSheetDialogFragment() {

    // Set by the caller before the view is created. A copy the system re-creates, e.g. after a
    // rotation, never gets it: onViewCreated dismisses that copy, and the caller, re-created too,
    // shows a new popup.
    lateinit var thankyouPopupData: AddressPopupModeel

    // Inflated without a parent. onViewCreated reads the child views through requireView(), which
    // returns this view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.thank_you_shared_user_details_action_dialog_layout, null, false)


    // Called with true when the add button is tapped and with false when the update button is
    // tapped. The default does nothing, so the caller must assign it before those taps to hear of
    // them.
    var addAddrlistener: (Boolean) -> Unit = {}
    // Called right after the keep-current-address tap sends its request, before any reply arrives.
    // The sheet stays open until onEvent(PreferenceOutputModel) runs.
    var availableAddrListener: () -> Unit = {}

    // Set in onCreate. onDestroy dereferences it with !!, relying on onCreate having run first.
    private var eventBus: EventBus? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus = EventBus.getDefault()
        // The isRegistered check keeps a second register call from running for the same instance.
        if (eventBus!!.isRegistered(this).not()) {
            eventBus?.register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Returning here skips all the binding below, which would otherwise throw on reading the
        // uninitialised lateinit property. On this path super.onViewCreated is not reached either.
        if (!::thankyouPopupData.isInitialized) {
            dismiss()
            return
        }

        // Each optional view follows one pattern: hide it, then show it only when its data is
        // non-null. A null header leaves the title and icon as the layout inflates them.
        thankyouPopupData.header?.let {
            requireView().thankyouDialogTitleTV.gone()
            it.text?.let {
                requireView().thankyouDialogTitleTV.text = it
                requireView().thankyouDialogTitleTV.visible()
            }
            requireView().thankyoyDialogIconIV.gone()
            it.image?.let {
                Glide.with(activity!!)
                    .load(it)
                    .into(requireView().thankyoyDialogIconIV)
                requireView().thankyoyDialogIconIV.visible()
            }
        }

        // Both layouts and the separator start hidden. The key then picks at most one layout to
        // show, and a null key shows neither, leaving only the header.
        requireView().thankyouDialogNewAddrLay.gone()
        requireView().thankyouNewAddrOrTextTV.gone()
        requireView().thankyouDialogExistingAddrLay.gone()


        thankyouPopupData.key?.let {
            // "add" matches ignoring case, so "ADD" and "Add" also match. Any other non-null key
            // takes the existing-address branch.
            if (it.equals("add", true)) {

                thankyouPopupData.first_section?.let {

                    requireView().thankyouNewAddrSubTextTV.gone()
                    it.title?.let {
                        requireView().thankyouNewAddrSubTextTV.text = it
                        requireView().thankyouNewAddrSubTextTV.visible()
                    }

                    requireView().thankyouAddAddrBtn.gone()
                    // A button whose text is null stays hidden, and its colours and click handler
                    // are never set.
                    it.btn?.let { btn ->

                        btn.text?.let {
                            requireView().thankyouAddAddrBtn.text = it
                            btn.bg_color?.let {
                                // Color.parseColor throws IllegalArgumentException on a string it
                                // cannot read, such as one not in "#RRGGBB" form. That would abort
                                // the rest of onViewCreated, and the same holds for each colour
                                // parsed below.
                                requireView().thankyouAddAddrBtn.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor(it))
                            }
                            btn.text_color?.let {
                                requireView().thankyouAddAddrBtn.setTextColor(Color.parseColor(it))
                            }
                            btn.url?.let {
                            }
                            // Reports the add choice before closing, so the caller gets true while
                            // the sheet is still showing.
                            requireView().thankyouAddAddrBtn.setOnClickListener {
                                addAddrlistener.invoke(true)
                                dismiss()
                            }
                            requireView().thankyouAddAddrBtn.visible()

                        }
                    }


                }
                thankyouPopupData.second_section?.let { section ->
                    requireView().thankyouNewAddrOrTextTV.gone()
                    section.text?.let {
                        requireView().thankyouNewAddrSubText2TV.text = it
                        section.text_color?.let {
                            requireView().thankyouNewAddrSubText2TV.setTextColor(Color.parseColor(it))
                        }

                        requireView().thankyouNewAddrSubText2TV.visible()
                    }


                    requireView().thankyouAddAddrLateerBtn.gone()
                    section.btn?.let {

                        it.text?.let {
                            requireView().thankyouAddAddrLateerBtn.text = it
                            requireView().thankyouAddAddrLateerBtn.setOnClickListener {
                                dismiss()
                            }
                            requireView().thankyouAddAddrLateerBtn.setOnClickListener {
                                dismiss()
                            }
                            requireView().thankyouAddAddrLateerBtn.visible()

                        }
                    }


                }
                thankyouPopupData.seperator?.let {
                    requireView().thankyouNewAddrOrTextTV.text = it
                    requireView().thankyouNewAddrOrTextTV.visible()

                }

                // Shown whenever the key matches "add", even if both sections are null.
                requireView().thankyouDialogNewAddrLay.visible()


            } else {


                thankyouPopupData.first_section?.let {
                    requireView().thankyouExistingAddrSubTextTV.gone()
                    it.title?.let {
                        requireView().thankyouExistingAddrSubTextTV.text = it

                        requireView().thankyouExistingAddrSubTextTV.visible()
                    }

                    requireView().thankyouExistingAddrTextTV.gone()
                    it.text?.let {
                        requireView().thankyouExistingAddrTextTV.text = it
                        requireView().thankyouExistingAddrTextTV.visible()
                    }

                    requireView().thankyouSkipToCUrrentAddrBtn.gone()
                    it.btn?.let { btn ->

                        btn.text?.let {
                            requireView().thankyouSkipToCUrrentAddrBtn.text = it

                            btn.text_color?.let {
                                requireView().thankyouSkipToCUrrentAddrBtn.setTextColor(
                                    Color.parseColor(it)
                                )
                            }
                            btn.bg_color?.let {
                                requireView().thankyouSkipToCUrrentAddrBtn.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor(it))
                            }
                            // Reload the customer details; the answer arrives in onEvent(CustomerDetails)
                            requireView().thankyouSkipToCUrrentAddrBtn.setOnClickListener {
                                ApiManager.getInstance(activity!!).apply {
                                    ApiManager.getCustomerDetails(
                                        SharedPreferenceUtils.getInstance(
                                            activity!!
                                        ).accessToken
                                    )
                                }
                                // Runs in the same tap as the request, without waiting for its
                                // reply.
                                availableAddrListener.invoke()
                            }
                            requireView().thankyouSkipToCUrrentAddrBtn.visible()

                        }
                    }


                }
                // Unlike the add branch, this button is keyed on second_section's own text rather
                // than on a nested btn.
                requireView().thankyouUpdateAddrBtn.gone()
                thankyouPopupData.second_section?.let { section ->

                    section.text?.let {
                        requireView().thankyouUpdateAddrBtn.text = it

                        section.text_color?.let {
                            requireView().thankyouUpdateAddrBtn.setTextColor(Color.parseColor(it))
                        }

                        // Dismisses before reporting false, the reverse of the add button's order.
                        requireView().thankyouUpdateAddrBtn.setOnClickListener {

                            dismiss()
                            addAddrlistener.invoke(false)

                        }
                        requireView().thankyouUpdateAddrBtn.visible()

                    }

                }

                // Shown for any non-null key other than "add", even if both sections are null.
                requireView().thankyouDialogExistingAddrLay.visible()

            }


        }
        super.onViewCreated(view, savedInstanceState)
    }


    // Builds the preference request from a customer, hiding the keyboard first. Only non-null
    // fields are copied, so a null field keeps whatever default PreferenceInputModel gives it. The
    // call returns nothing here; the sheet closes only when a PreferenceOutputModel event reaches
    // onEvent.
    fun saveUpdatedProfile(customer: Customer) {
        Utilities.hideKeyboard(activity)
        val customerInformation = PreferenceInputModel()

        customer.name?.let { customerInformation.customerName = it }
        customer.contactNo?.let { customerInformation.customerContactNumber = it }
        customer.dob?.let { customerInformation.customerDob = it }
        customer.address?.let { customerInformation.customerAddress = it }
        customer.customerCity?.let { customerInformation.customerCity = it }
        customer.location?.let { customerInformation.customerLocation = it }
        customer.customerPlace?.let { customerInformation.customerPlace = it }
        customer.gender?.let { customerInformation.customerGender = it }

        // The access token is read through SharedPreferenceUtils on each call rather than cached
        // in the fragment.
        ApiManager.setUserPreperence(
            customerInformation,
            SharedPreferenceUtils.getInstance(activity).accessToken
        )

    }

    // Unregisters so the bus stops delivering events to this destroyed fragment. The check skips
    // unregistering an instance that is not registered.
    override fun onDestroy() {

        if (eventBus!!.isRegistered(this)) {
            eventBus!!.unregister(this)

        }

        super.onDestroy()

    }

    // Receives any CustomerDetails posted while registered, not only the reply the keep-current
    // button asked for, and at once writes it back as a preference update. This is the step
    // between the keep-current tap and the PreferenceOutputModel that closes the sheet.
    fun onEvent(event: CustomerDetails) {

        val customer = event.customer
        saveUpdatedProfile(customer)

    }


    // Dismisses on any PreferenceOutputModel, whatever its contents, also when it arrives after the
    // host's state was saved (the app sent to the background meanwhile).
    fun onEvent(preferenceOutputModel: PreferenceOutputModel) {

        dismissAllowingStateLoss()
    }
}
