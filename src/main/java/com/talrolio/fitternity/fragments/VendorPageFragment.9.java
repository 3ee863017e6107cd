package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLiveCoachListAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLiveOffersListAdapter;
import com.talrolio.fitternity.adapters.dashboard.FLivePersonalTrainerListAdapter;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.payPerSession.output.LiveSearchHeader;
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore;
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.models.vendor.VendorShut;
import com.talrolio.fitternity.models.vendor.VendorStripeData;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.CovidSafetyMeasuresDialog;
import com.talrolio.fitternity.ui.VendorPage.CultTrialPassActivity;
import com.talrolio.fitternity.ui.VendorPage.VPRatecardPagerSection;
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveLandingPageActivity;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.koushikdutta.ion.Ion;

import kotlin.Unit;

/**
 * Vendor detail screen. It fills the live-class section and the shutdown strip, and routes the
 * toolbar book button to a cult trial, a custom link, a service dialog, a membership purchase or a
 * trial booking. It also sends a CleverTap event with source "VendorPage" for most clicks.
 */
public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    @BindView(R.id.data_layout)
    NestedScrollView dataLayout;


    @BindView(R.id.fLiveHeader)
    View fLiveHeader;

    @BindView(R.id.obHeaderIconIV)
    ImageView obHeaderIconIV;

    @BindView(R.id.obHeaderTV)
    TextView obHeaderTV;

    @BindView(R.id.obHeader2TV)
    TextView obHeader2TV;

    @BindView(R.id.obHomeHeaderSkuTV)
    TextView obHomeHeaderSkuTV;

    @BindView(R.id.fliveLayout)
    View fliveLayout;

    @BindView(R.id.fliveOfferingsRv)
    RecyclerView fliveOfferingsRv;

    @BindView(R.id.flivePersonalTrainersRv)
    RecyclerView flivePersonalTrainersRv;

    @BindView(R.id.fliveCoachesRv)
    RecyclerView fliveCoachesRv;

    @BindView(R.id.fliveViewMoreTv)
    TextView fliveViewMoreTv;

    @BindView(R.id.vendorShutStripLayout)
    LinearLayout vendorShutStripLayout;

    @BindView(R.id.vendorShutMessageTv)
    TextView vendorShutMessageTv;

    @BindView(R.id.vpRatecardPagerSection)
    VPRatecardPagerSection vpRatecardPagerSection;

    private ModelToBook toBook;

    private VendorPageOutputModel result;
    String slug;
    private String serviceId;

    private final FLiveOffersListAdapter fLiveOffersAdapter = new FLiveOffersListAdapter();
    private final FLivePersonalTrainerListAdapter fLivePersonalTrainerAdapter = new FLivePersonalTrainerListAdapter();
    private final FLiveCoachListAdapter fLiveCoachAdapter = new FLiveCoachListAdapter();

    /**
     * A null header hides the whole live layout. Otherwise each part (header, offerings, trainers,
     * coaches) is shown or hidden on its own, so calling this again resets all of them.
     */
    private void setUpFLiveSection(LiveSearchHeader liveHeaderData) {

        if (liveHeaderData != null) {

            // Hidden first so the header only appears when icon, both headers and SKU text are all
            // present, and so a previous bind does not leave it visible.
            fLiveHeader.setVisibility(View.GONE);

            if (liveHeaderData.getIcon() != null && liveHeaderData.getHeader1() != null && liveHeaderData.getHeader2() != null && liveHeaderData.getSkuText() != null) {

                fLiveHeader.setVisibility(View.VISIBLE);

                Ion.with(obHeaderIconIV).load(liveHeaderData.getIcon());
                obHeaderTV.setText(liveHeaderData.getHeader1());
                if (liveHeaderData.getHeaderColor1() != null) {
                    obHeaderTV.setTextColor(Color.parseColor(liveHeaderData.getHeaderColor1()));
                }

                obHeader2TV.setText(liveHeaderData.getHeader2());

                if (liveHeaderData.getHeaderColor2() != null) {
                    obHeader2TV.setTextColor(Color.parseColor(liveHeaderData.getHeaderColor2()));
                }

                obHomeHeaderSkuTV.setText(liveHeaderData.getSkuText());
            }

            // Each list is shown only when it is non-null and non-empty, and hidden in every other
            // case.
            if (liveHeaderData.getOfferings() != null && liveHeaderData.getOfferings().size() != 0) {
                fliveOfferingsRv.setAdapter(fLiveOffersAdapter);
                fLiveOffersAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLiveOffersAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    // The listener is a Kotlin function type, so Java must return Unit explicitly.
                    return Unit.INSTANCE;
                });
                fLiveOffersAdapter.submitList(liveHeaderData.getOfferings());
                fliveOfferingsRv.setVisibility(View.VISIBLE);
            } else {
                fliveOfferingsRv.setVisibility(View.GONE);
            }

            if (liveHeaderData.getPersonalTrainings() != null && liveHeaderData.getPersonalTrainings().size() != 0) {
                flivePersonalTrainersRv.setAdapter(fLivePersonalTrainerAdapter);
                fLivePersonalTrainerAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLivePersonalTrainerAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    return Unit.INSTANCE;
                });
                fLivePersonalTrainerAdapter.submitList(liveHeaderData.getPersonalTrainings());
                flivePersonalTrainersRv.setVisibility(View.VISIBLE);
            } else {
                flivePersonalTrainersRv.setVisibility(View.GONE);
            }

            if (liveHeaderData.getCoaches() != null && liveHeaderData.getCoaches().size() != 0) {
                fliveCoachesRv.setAdapter(fLiveCoachAdapter);
                fLiveCoachAdapter.setCellDimensions(getCellDimensions(2, 2));
                fLiveCoachAdapter.setItemClickListener((link, title) -> {
                    handleFliveBrandingItemClick(link, title);
                    return Unit.INSTANCE;
                });
                fLiveCoachAdapter.submitList(liveHeaderData.getCoaches());
                // Coaches start collapsed on every bind; only the view-more toggle below makes the
                // list visible.
                fliveCoachesRv.setVisibility(View.GONE);
                fliveViewMoreTv.setText("VIEW MORE");
                fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                fliveViewMoreTv.setVisibility(View.VISIBLE);

                fliveViewMoreTv.setOnClickListener(view -> {
                    // The toggle state is read back from the button's own label, so the strings
                    // set here and on the bind above must stay the same text (case is ignored).
                    if (fliveViewMoreTv.getText().toString().equalsIgnoreCase("VIEW MORE")) {
                        fliveViewMoreTv.setText("VIEW LESS");
                        fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                        fliveCoachesRv.setVisibility(View.VISIBLE);

                        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
                        model.setEventSource("VendorPage");
                        model.setEventType("Click");
                        model.setEventInit("flive_viewmore");
                        model.setVendor_slug(slug);
                        // Assumes result and its finder are set by the time the user can tap.
                        model.setId(result.getFinder().getId().toString());
                        model.setName(result.getFinder().getTitle());
                        pushCleverTap("VendorPage", model, getActivity());

                    } else if (fliveViewMoreTv.getText().toString().equalsIgnoreCase("VIEW LESS")) {
                        fliveViewMoreTv.setText("VIEW MORE");
                        fliveViewMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                        fliveCoachesRv.setVisibility(View.GONE);

                        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
                        model.setEventSource("VendorPage");
                        model.setEventType("Click");
                        model.setEventInit("flive_viewless");
                        model.setVendor_slug(slug);
                        model.setId(result.getFinder().getId().toString());
                        model.setName(result.getFinder().getTitle());
                        pushCleverTap("VendorPage", model, getActivity());
                    }
                });

            } else {
                fliveCoachesRv.setVisibility(View.GONE);
                fliveViewMoreTv.setVisibility(View.GONE);
            }

            fliveLayout.setVisibility(View.VISIBLE);

        } else {
            fliveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every branding tap is logged with the link title before navigating.
     */
    private void handleFliveBrandingItemClick(String link, String linkTitle) {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventSource("VendorPage");
        model.setEventType("Click");
        model.setEventInit("flive_option");
        model.setVendor_slug(slug);
        model.setId(result.getFinder().getId().toString());
        model.setName(result.getFinder().getTitle());
        model.setTitle(linkTitle);
        pushCleverTap("VendorPage", model, getActivity());

        // "/pps" also stores the "online" live-class filter before opening, "/vod" opens the live
        // landing page, and any other link goes to the custom-link handler.
        if (link.equalsIgnoreCase("/pps")) {
            SharedPreferenceUtils.getInstance(getActivity()).setLiveClassFilter("online");
            openPps(link);
        } else if (link.equalsIgnoreCase("/vod")) {
            Intent intent = new Intent(getContext(), FLiveLandingPageActivity.class);
            intent.putExtra("EventSource", "VendorPage");
            startActivity(intent);
        } else {
            openCustomLink(link);
        }
    }

    private void openPps(String ppsLink) {

        Intent intent = new Intent();
        intent.putExtra("isLiveStream", true);
        intent.setData(Uri.parse("ftrnty://ftrnty.com" + ppsLink));
        getActivity().startActivity(intent);

    }

    /**
     * A null model, or two null or empty lines, hides the strip.
     */
    private void setUpVendorShutStripSection(VendorShut vendorShutData) {
        if (vendorShutData != null) {

            String msgStr = "";

            if (vendorShutData.getLine1() != null && !vendorShutData.getLine1().isEmpty()) {
                msgStr += vendorShutData.getLine1();
            }

            if (vendorShutData.getLine2() != null && !vendorShutData.getLine2().isEmpty()) {
                msgStr += "\n\n" + vendorShutData.getLine2();
            }

            if (!msgStr.isEmpty()) {

                if (vendorShutData.getTextColor() != null) {
                    // A colour string that cannot be parsed is caught here, and the view keeps its
                    // current colour.
                    try {
                        vendorShutMessageTv.setTextColor(Color.parseColor(vendorShutData.getTextColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (vendorShutData.getBgColor() != null) {
                    try {
                        vendorShutStripLayout.setBackgroundColor(Color.parseColor(vendorShutData.getBgColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                vendorShutMessageTv.setText(msgStr);
                vendorShutStripLayout.setVisibility(View.VISIBLE);
            } else {
                vendorShutStripLayout.setVisibility(View.GONE);
            }

        } else {
            vendorShutStripLayout.setVisibility(View.GONE);
        }
    }

    public void showCovidPrecautionsDialog(CovidePrecautionsKnowMore covidePrecautionsKnowMore) {
        CovidSafetyMeasuresDialog covidSafetyMeasuresDialog = new CovidSafetyMeasuresDialog();
        covidSafetyMeasuresDialog.setCovidKnowMore(covidePrecautionsKnowMore);
        covidSafetyMeasuresDialog.show(getChildFragmentManager(), "Safety Measures");
    }

    /**
     * serviceId is the field written by the toolbar book flow, so it is null until that flow has
     * set it.
     */
    public void onCashbackClicked(String cashbackDetUrl, String rateCardName, int rateCardId) {

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventSource("VendorPage");
        model.setEventType("Click");
        model.setEventInit("cashback_info");
        model.setVendor_slug(slug);
        model.setId(result.getFinder().getId().toString());
        model.setName(result.getFinder().getTitle());
        model.setService_name(rateCardName);
        model.setService_id(serviceId);
        model.setRate_card_id(String.valueOf(rateCardId));
        pushCleverTap("VendorPage", model, getActivity());
        Utils.openWebView(getActivity(), cashbackDetUrl);
    }

    public void scrollToMemeberships() {
        // getY is the section's offset within its parent, rounded from float to whole pixels for
        // the scroll.
        dataLayout.smoothScrollTo(0, Math.round(vpRatecardPagerSection.getY()));
    }

    /**
     * This writes to the same strip views as the shutdown section, so whichever of the two runs
     * last decides the text, colours and visibility.
     */
    public void setVendorStripData(VendorStripeData vendorStripData) {
        if (vendorStripData.getText() != null) {
            vendorShutMessageTv.setText(vendorStripData.getText());
            vendorShutStripLayout.setVisibility(View.VISIBLE);

            if (vendorStripData.getTextColor() != null)
                vendorShutMessageTv.setTextColor(Color.parseColor(vendorStripData.getTextColor()));

            // An empty background string is skipped. A null text colour is also skipped, so the
            // current colour stays.
            if (vendorStripData.getBackground() != null && !vendorStripData.getBackground().isEmpty())
                vendorShutStripLayout.setBackgroundColor(Color.parseColor(vendorStripData.getBackground()));

        } else {
            vendorShutStripLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The branches are checked in order: a cult trial, then a custom link, then trials already
     * booked, then the default. Only the first match runs.
     */
    public void onToolbarBookBtnClicked() {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventSource("VendorPage");
        model.setFooter_action_type("call_for_action_button");

        if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getCult_trial() != null) {
            // cult trial pass
            model.setEventInit("trial");
            // The vendor type and sub type are set only when flags are present. A null integrated
            // flag leaves the vendor type unset.
            if (result.getFinder().getFlags() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor()) {
                        model.setVendor_type("integrated");
                    } else {
                        model.setVendor_type("non-integrated");
                    }
                }
                // Black is checked before gold, so a vendor with both flags is logged as elite. If
                // neither flag is true, it is logged as gx.
                if (result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                    model.setVendor_sub_type("cult-elite-gym");
                } else if (result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                    model.setVendor_sub_type("cult-pro-gym");
                } else {
                    model.setVendor_sub_type("cult-gx-gym");
                }
            }
            Intent action = new Intent(getActivity(), CultTrialPassActivity.class);
            action.putExtra("cultTrialData", result.getVendorCallForAction().getCult_trial());
            action.putExtra("finderId", result.getFinder().getId());
            startActivity(action);

        } else if (result.getFinder().getCustomLink() != null && !result.getFinder().getCustomLink().isEmpty()) {
            // The link is opened before the event is pushed. The event still carries this vendor's
            // slug, id and title.
            openCustomLink(result.getFinder().getCustomLink());
            model.setEventInit("book_session");
            model.setVendor_slug(slug);
            model.setId(String.valueOf(result.getFinder().getId()));
            model.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", model, getActivity());
        } else if (result.isTrialsBookedStatus()) {
            //trials already booked
            if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                //book membership only
                String vendorName = null, rateCardId = null, memberShipType = null;
                int rateCardIdValue = 0;
                int price = 0;
                if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                    // serviceId is a field, so it keeps the value from an earlier call when this
                    // rate card has none, and that value is what gets parsed below.
                    serviceId = result.getVendorCallForAction().getRatecard().getServiceId() + "";
                }

                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    rateCardId = result.getVendorCallForAction().getRatecard().getId() + "";
                }
                if (result.getVendorCallForAction().getRatecard().getId() != 0) {
                    rateCardIdValue = result.getVendorCallForAction().getRatecard().getId();
                }
                // The special price wins only when it is above zero. Special 0 with price 1200
                // gives 1200, and special 999 gives 999.
                if (result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0) {
                    price = result.getVendorCallForAction().getRatecard().getSpecialPrice();
                } else {
                    price = result.getVendorCallForAction().getRatecard().getPrice();
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    vendorName = result.getVendorCallForAction().getRatecard().getServiceName();
                }
                if (result.getVendorCallForAction().getRatecard().getType() != null) {
                    memberShipType = result.getVendorCallForAction().getRatecard().getType();
                }
                if (result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo() != null) {
                    result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo();
                }
                MembershipRegularBenefits membershipRegularBenefits = null;
                if (result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits() != null) {
                    membershipRegularBenefits = result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits();
                }


                // serviceId must hold an integer string here, because Integer.parseInt throws on
                // null or non-numeric text.
                buyMembership(Integer.parseInt(serviceId), rateCardId, rateCardIdValue, price, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                        vendorName, memberShipType, membershipRegularBenefits, null, result.getVendorCallForAction().getRatecard());

            } else {
                //show book service dialog
                showBookService();

                model.setEventInit("book_session");
                model.setVendor_slug(slug);
                model.setId(String.valueOf(result.getFinder().getId()));
                model.setName(result.getFinder().getTitle());
                model.setWorkout_type("workout session");
                if (result.getFinder().getFlags() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                        if (result.getFinder().getFlags().is_integrated_vendor()) {
                            model.setVendor_type("integrated");
                        } else {
                            model.setVendor_type("non-integrated");
                        }
                    }
                    // A null assured flag counts as marketplace, the same as false.
                    if (result.getFinder().getFlags().getFitternity_assured() != null) {
                        if (result.getFinder().getFlags().getFitternity_assured()) {
                            model.setVendor_sub_type("assured");
                        } else {
                            model.setVendor_sub_type("marketplace");
                        }
                    } else {
                        model.setVendor_sub_type("marketplace");
                    }
                }
                pushCleverTap("VendorPage", model, getActivity());
            }

        } else {
            //Called when buymembership button is clicked or book trial is clicked
            if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                //book membership only
                String vendorName = null, rateCardId = null, memberShipType = null;
                int rateCardIdValue = 0;
                int price = 0;
                if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                    serviceId = result.getVendorCallForAction().getRatecard().getServiceId() + "";
                }

                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    rateCardId = result.getVendorCallForAction().getRatecard().getId() + "";
                }
                if (result.getVendorCallForAction().getRatecard().getId() != 0) {
                    rateCardIdValue = result.getVendorCallForAction().getRatecard().getId();
                }
                if (result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0) {
                    price = result.getVendorCallForAction().getRatecard().getSpecialPrice();
                } else {
                    price = result.getVendorCallForAction().getRatecard().getPrice();
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    vendorName = result.getVendorCallForAction().getRatecard().getServiceName();
                }
                if (result.getVendorCallForAction().getRatecard().getType() != null) {
                    memberShipType = result.getVendorCallForAction().getRatecard().getType();
                }

                // Booking date limits and the service name go into toBook only on this path, not
                // on the trials-booked path above.
                if (result.getVendorCallForAction().getRatecard().getMinDate() != null) {
                    toBook.setMinDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMinDate()));
                }
                if (result.getVendorCallForAction().getRatecard().getMaxDate() != null) {
                    toBook.setMaxDate(Long.valueOf((result.getVendorCallForAction().getRatecard().getMaxDate())));
                }
                if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                    toBook.setServiceName(result.getVendorCallForAction().getRatecard().getServiceName());
                }

                if (result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo() != null) {
                    result.getVendorCallForAction().getRatecard().getMembershipSummaryInfo();
                }
                MembershipRegularBenefits membershipRegularBenefits = null;
                if (result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits() != null) {
                    membershipRegularBenefits = result.getVendorCallForAction().getRatecard().getMembershipRegularBenefits();
                }


                buyMembership(Integer.parseInt(serviceId), rateCardId, rateCardIdValue, price, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                        vendorName, memberShipType, membershipRegularBenefits, null, result.getVendorCallForAction().getRatecard());
            } else {
                // With no rate card to buy, this falls back to a trial booking.
                bookTrial();
            }
        }
    }

    public void footerCampaignClickEvent() {
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        // This uses the finder's own slug rather than the slug field used by the other events.
        model.setVendor_slug(result.getFinder().getSlug());
        model.setName(result.getFinder().getTitle());
        model.setEventInit("footer_campaign_popup");
        model.setEventType("Click");
        model.setEventSource("VendorPage");
        pushCleverTap("VendorPage", model, getActivity());
    }

}
