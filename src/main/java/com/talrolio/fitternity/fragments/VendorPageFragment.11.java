package com.talrolio.fitternity.fragments;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.HintAdapter;
import com.talrolio.fitternity.adapters.vendorpage.VendorPageAssistantSection;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.vendor.CallInterrupt;
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.ExtendedValidityInfoBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.FlexiMembershipInfoBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.FrequentlyBoughtListSection;
import com.talrolio.fitternity.ui.VendorPage.ServicesInfoBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.VPRatecardPagerSection;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.ui.membership.PPSBottomSheet;
import com.talrolio.fitternity.ui.membership.UpsellNonValidityBottomSheet;
import com.talrolio.fitternity.ui.paypersession.PPSIntroBottomSheetFragment;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import kotlin.Unit;

/**
 * Vendor page screen. It wires the rate card pager, the assistance section and the frequently
 * bought section to bottom sheets, navigation and analytics events.
 */
public class VendorPageFragment extends BaseFragment implements  RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    String slug;
    /**
     * The listeners below call result.getFinder() without null checks, so result and its finder
     * must be loaded before any section can fire a callback.
     */
    private VendorPageOutputModel result;

    /**
     * Shared booking state. The book and buy listeners write the order summary and the min and max
     * dates into it before booking or buying, so it must be non-null by then.
     */
    private ModelToBook toBook;
    private RateCardMembershipPlus ratecardMembershipPlus;

    @BindView(R.id.vpRatecardPagerSection)
    VPRatecardPagerSection vpRatecardPagerSection;
    @BindView(R.id.vpAssistanceSection)
    VendorPageAssistantSection vpAssistanceSection;
    @BindView(R.id.frequentlyBoughtRatexard)
    FrequentlyBoughtListSection frequentlyBoughtRatexard;

    /**
     * One reused instance, so the isAdded check in the know-more listener can stop the same sheet
     * from being added twice. Adding an already added fragment throws IllegalStateException.
     */
    private final PPSIntroBottomSheetFragment ppsIntro = new PPSIntroBottomSheetFragment();

    /**
     * Registers every section callback. Each Kotlin-typed lambda returns Unit.INSTANCE to satisfy
     * the Function type.
     */
    private void setListenersForRatecard() {

        // Opens the batch schedule for a service and then logs a batch_shedule click with the
        // service id as the event id.
        vpRatecardPagerSection.setShowScheeduleListener((batchLists, serviceName, serviceId) -> {
            ScheduleDialog scheduleDialog = new ScheduleDialog();
            scheduleDialog.setBatches(batchLists);
            scheduleDialog.setServiceName(serviceName);
            scheduleDialog.show(getActivity().getSupportFragmentManager(), "SCHEDULE_DIALOG");


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("batch_shedule");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(String.valueOf(serviceId));
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            return Unit.INSTANCE;
        });

        // Opens the callback request screen for this vendor. The analytics event is pushed after
        // the activity is started.
        vpAssistanceSection.setListener(() -> {
            Intent request_cb = new Intent(getContext(), AccountHolderActivity.class);
            request_cb.putExtra("MESSAGE", result.getAssistanceData().getHeader());
            request_cb.putExtra("FINDER_ID", result.getFinder().getId());
            request_cb.putExtra("CAPTURE_TYPE", "request-callback-vendor-page");
            request_cb.putExtra("FRAGMENT_NAME", 96);
            startActivity(request_cb);

            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            if (result.getFinder().getTitle() != null)
            cleverTapObjectModel.setName(result.getFinder().getTitle());

            if (result.getFinder().getSlug() != null)
            cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());

            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("request_assistance");

            // Vendor type and sub-type are only set when flags exist. A null integrated flag
            // leaves vendor_type unset.
            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                // Here the sub-type is "assured" whenever the assured flag is present, whatever
                // its value. The buy listeners instead check that it is true.
                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    cleverTapObjectModel.setVendor_sub_type("assured");
                } else if (result.getFinder().getCultSubscription() != null) {
                    cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");

                    if (result.getFinder().getFlags().getCultpass_black_gym() != null
                            && result.getFinder().getFlags().getCultpass_black_gym()) {
                        cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                    }

                    // Checked after the black flag, so "cult-pro-gym" wins when both flags are
                    // true.
                    if (result.getFinder().getFlags().getCultpass_gold_gym() != null
                            && result.getFinder().getFlags().getCultpass_gold_gym()) {
                        cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                    }
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setServiceInfoListener(templete -> {
            ServicesInfoBottomSheet servicesInfoBottomSheet = ServicesInfoBottomSheet.newInstance();
            Bundle b = new Bundle();
            b.putParcelable("attached_pass_info", templete);
            servicesInfoBottomSheet.setArguments(b);
            servicesInfoBottomSheet.show(getActivity().getSupportFragmentManager(), "Services Info");
            return Unit.INSTANCE;
        });

        // Upsell sheet: the chosen rate card is bought straight from the sheet.
        vpRatecardPagerSection.setNonValidityUpsellListener(block -> {
            UpsellNonValidityBottomSheet upsellBottomSheet = new UpsellNonValidityBottomSheet();
            upsellBottomSheet.setSection1(block.getSection1());
            upsellBottomSheet.setSection2(block.getSection2());
            upsellBottomSheet.setSection3(block.getSection3());
            upsellBottomSheet.setHeader(block.getHeader());
            upsellBottomSheet.setListener(ratecard -> {
                // The order summary is stored on toBook before buyMembership runs.
                toBook.setOrderSummary(ratecard.getOrderSummary());
                buyMembership(ratecard.getServiceId(), "", ratecard.getId(),
                        ratecard.getSpecialPrice() == 0? ratecard.getPrice(): ratecard.getSpecialPrice(),
                        null, ratecard.getDirectPaymentEnable(),
                        "", null, null, null);
                return Unit.INSTANCE;
            });
            // Showing is skipped when the fragment is detached and has no activity.
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
                upsellBottomSheet.show(getActivity().getSupportFragmentManager(), "PPS_BOTTOM_SHEET");
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setPpsItemListener(ratecard -> {
            PPSBottomSheet ppsBottomSheet = new PPSBottomSheet();
            ppsBottomSheet.setListener((finderSlug, serviceSlug) -> {
                // Navigation happens only when both slugs are non-empty; otherwise the tap does
                // nothing.
                if (!finderSlug.isEmpty() && !serviceSlug.isEmpty()) {
                    Intent ppsActivity = new Intent(getContext(), ServicePage.class);
                    ppsActivity.putExtra(ServicePageFragment.getFINDERSLUG(), finderSlug);
                    ppsActivity.putExtra(ServicePageFragment.getSERVICESLUG(), serviceSlug);
                    startActivity(ppsActivity);
                }
                return Unit.INSTANCE;
            });
            
            Bundle b = new Bundle();
            b.putParcelable("RATE_CARD", ratecard);
            ppsBottomSheet.setArguments(b);
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
                ppsBottomSheet.show(getActivity().getSupportFragmentManager(), "PPS_BOTTOM_SHEET");
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setPpsKnowMoreListener(() -> {
            // Unlike the other sheets, this one uses the child fragment manager, so it is tied to
            // this fragment's lifecycle.
            if (!ppsIntro.isAdded() && !ppsIntro.isVisible())
                ppsIntro.show(getChildFragmentManager(), "PPS_INTRO");
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setPpsExtendedInfoListener( (info, flexiValidity) -> {
            // flexiValidity picks the sheet. Both sheets read the same info from the "POP_UP"
            // argument.
            if(flexiValidity){
                FlexiMembershipInfoBottomSheet bottomSheet = new FlexiMembershipInfoBottomSheet();
                Bundle b = new Bundle();
                b.putParcelable("POP_UP", info);
                bottomSheet.setArguments(b);
                bottomSheet.show(getActivity().getSupportFragmentManager(), "Flexi_Membership");
            } else{
                ExtendedValidityInfoBottomSheet validityInfoBottomSheet = new ExtendedValidityInfoBottomSheet();
                Bundle b = new Bundle();
                b.putParcelable("POP_UP", info);
                validityInfoBottomSheet.setArguments(b);
                validityInfoBottomSheet.show(getActivity().getSupportFragmentManager(), "Extended_Validity");
            }
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setExtraInfoListener((service, index) -> {
            // With no activity, neither the sheet nor the service_info event is produced.
            if (getActivity() != null) {

                final BottomSheetDialog bottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View child = getActivity().getLayoutInflater().inflate(R.layout.extra_info_bottom_sheet, null);
                RecyclerView rv_extra_info = child.findViewById(R.id.hint_recycler);
                HintAdapter hintAdapter = new HintAdapter();
                hintAdapter.setExtraInfos(service.getExtraInfo());
                rv_extra_info.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_extra_info.setAdapter(hintAdapter);
                bottomSheetDialog.setContentView(child);
                // The sheet's container exists only once the dialog is shown. Expanding here with
                // skipCollapsed opens the list at full height instead of half way.
                bottomSheetDialog.setOnShowListener(dialog -> {
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) child.getParent());
                    bottomSheetBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                });
                bottomSheetDialog.show();


                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("service_info");
                cleverTapObjectModel.setVendor_slug(slug);
                // For this event the id is the finder id, not the service id.
                cleverTapObjectModel.setId(String.valueOf(result.getFinder().getId()));
                cleverTapObjectModel.setName(this.result.getFinder().getTitle());
                cleverTapObjectModel.setService_name(service.getServiceName());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());


            }
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setNonValidityInfoListener(validity -> {
            knowMoreAboutNonValidity(validity);
            return Unit.INSTANCE;
        });


        vpRatecardPagerSection.setEmiInfoListener((imageURL, finderName, rateCardId, price, totalPayMode) -> {
            openEmiListActivity(imageURL, finderName, rateCardId, price, totalPayMode);
            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setCashbackListener((cashBack, type, isVendorIntegrated) -> {
            onCashbackClicked(cashBack, type, isVendorIntegrated);
            return Unit.INSTANCE;
        });

        // The lambda parameter toBook shadows the field, so the field is reached through
        // VendorPageFragment.this.
        vpRatecardPagerSection.setOnBookListener((serviceId, directBookingEnabled, isTrial, toBook, rateCardId, serviceName) -> {


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("book_session");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());


            VendorPageFragment.this.toBook.setOrderSummary(toBook);
            // If trials were already booked or direct booking is on, validateManualOrder picks
            // between the no-argument bookTrial and the service booking screen. Otherwise a trial
            // for this service is booked.
            if (result.isTrialsBookedStatus() || directBookingEnabled) {
                if (validateManualOrder(result.getFinder())) {
                    bookTrial();
                } else {
                    showBookService(serviceId);
                }
                cleverTapObjectModel.setWorkout_type("workout session");
            } else {
                bookTrial(serviceId, isTrial);
                cleverTapObjectModel.setWorkout_type("manualtrial");
            }
            // toString requires a non-null finder id, while String.valueOf elsewhere would accept
            // null.
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });

        vpRatecardPagerSection.setOnCustomLinkListener(url -> {
            openCustomLink(url);
            return Unit.INSTANCE;
        });

        // Buy flow from the rate card pager: it stores the order summary and
        // ratecardMembershipPlus, sets the allowed date range, buys, then logs buy_membership.
        vpRatecardPagerSection.setOnBuyListener((serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, orderSummary, ratecardMembershipPlus,
                                                 minDate, maxDate, isMetFromValidDate, isMetFromValidDate1, benefits, exclusiveBenefittesModel, ratecard) -> {
            VendorPageFragment.this.toBook.setOrderSummary(orderSummary);
            VendorPageFragment.this.ratecardMembershipPlus = ratecardMembershipPlus;
            // Dates arrive as numeric strings. A non-numeric value throws NumberFormatException,
            // which is caught. If min parses and max does not, for example "100" and "abc", min is
            // already updated and max keeps its old value.
            if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(minDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(maxDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When the second pair is present it overwrites the first, so it takes priority.
            if (!TextUtils.isEmpty(isMetFromValidDate) && !TextUtils.isEmpty(isMetFromValidDate1)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(isMetFromValidDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(isMetFromValidDate1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            VendorPageFragment.this.buyMembership(serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, benefits, exclusiveBenefittesModel, ratecard);


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("buy_membership");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(ratecardId));


            // Sub-type here is "assured" only when the assured flag is true; false or missing
            // gives "marketplace".
            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    if (result.getFinder().getFlags().getFitternity_assured() == true)
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    else
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());


            return Unit.INSTANCE;
        });


        // Same steps as the rate card pager buy listener. Keep both in step so the two sections
        // book and log the same way.
        frequentlyBoughtRatexard.setOnBuyListener((serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, orderSummary, ratecardMembershipPlus,
                                                   minDate, maxDate, isMetFromValidDate, isMetFromValidDate1, benefits, exclusiveBenefittesModel, ratecard) -> {
            VendorPageFragment.this.toBook.setOrderSummary(orderSummary);
            VendorPageFragment.this.ratecardMembershipPlus = ratecardMembershipPlus;
            if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(minDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(maxDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(isMetFromValidDate) && !TextUtils.isEmpty(isMetFromValidDate1)) {
                try {
                    VendorPageFragment.this.toBook.setMinDate(Long.valueOf(isMetFromValidDate));
                    VendorPageFragment.this.toBook.setMaxDate(Long.valueOf(isMetFromValidDate1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            VendorPageFragment.this.buyMembership(serviceId, serviceName, ratecardId, price, batchLists, directPaymentEnabled, detail, extraDetail, benefits, exclusiveBenefittesModel, ratecard);


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("buy_membership");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(ratecardId));


            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() == true)
                    {
                        cleverTapObjectModel.setVendor_type("integrated");
                    } else {
                        cleverTapObjectModel.setVendor_type("non-integrated");
                    }
                }

                if (result.getFinder().getFlags().getFitternity_assured() != null) {
                    if (result.getFinder().getFlags().getFitternity_assured() == true)
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    else
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                } else {
                    cleverTapObjectModel.setVendor_sub_type("marketplace");
                }
            }


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            return Unit.INSTANCE;
        });


        frequentlyBoughtRatexard.setOnCustomLinkListener(url -> {
            openCustomLink(url);
            return Unit.INSTANCE;
        });


        // Same branching and event as the rate card pager book listener.
        frequentlyBoughtRatexard.setOnBookListener((serviceId, directBookingEnabled, isTrial, toBook, rateCardId, serviceName) -> {


            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("book_session");
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setName(this.result.getFinder().getTitle());


            VendorPageFragment.this.toBook.setOrderSummary(toBook);
            if (result.isTrialsBookedStatus() || directBookingEnabled) {
                if (validateManualOrder(result.getFinder())) {
                    bookTrial();
                } else {
                    showBookService(serviceId);
                }
                cleverTapObjectModel.setWorkout_type("workout session");
            } else {
                bookTrial(serviceId, isTrial);
                cleverTapObjectModel.setWorkout_type("manualtrial");
            }
            cleverTapObjectModel.setId(this.result.getFinder().getId().toString());
            cleverTapObjectModel.setService_id(String.valueOf(serviceId));
            cleverTapObjectModel.setService_name(serviceName);
            cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));


            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());



            return Unit.INSTANCE;
        });
    
    }

    private void setupReviewsSummary(int vendorId, Double rating) {
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser) {
    }

    public void setBookButton(Button button) {
    }

    /**
     * Callbacks the host implements to receive scroll position, walkthrough clicks and the loaded
     * vendor details.
     */
    public interface OnVendorPageFragmentInteraction {

        void onScrollInteraction(int pos);

        void onWalkThroughVideoClicked();

        void onDataReceived(int vendorId, String vendorSlug, String title, String desc, int reviewCount,
                            double rating, boolean isPreferred, String verticalCategory,
                            String coverImageName, String locName, CallInterrupt callInterrupt,
                            String logoUrl);
    }


}
