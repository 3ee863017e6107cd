package com.talrolio.fitternity.fragments;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.TimingsVPAdapter;
import com.talrolio.fitternity.adapters.review.VendorPageReviewAdapter;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Multiaddress;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.Reviews;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.CultTrialPassActivity;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.talrolio.fitternity.view.ExpandablePanel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Vendor details screen: timings, reviews, map link, booking button and pay-per-session banner.
 * Every setup method reads from result, and setupReviews and setupListeners call
 * result.getFinder() without a null check, so result must be loaded before they run.
 */
public class VendorPageFragment extends BaseFragment implements
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener
        , AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {
    /**
     * Sent as vendor_slug with every analytics event from this screen.
     */
    String slug;

    @BindView(R.id.offerings_layout)
    ExpandablePanel offeringsLayout;

    @BindView(R.id.timings_layout)
    ExpandablePanel timingsLayout;

    @BindView(R.id.multiaddress_layout)
    ExpandablePanel multiaddressLayout;

    @BindView(R.id.vpReviewsRV)
    RecyclerView vpReviewsRV;

    private VendorPageOutputModel result;


    @BindView(R.id.read_all_reviews)
    MaterialButton readAllReviews;

    @BindView(R.id.write_review_vp)
    TextView writeReviewVp;

    @BindView(R.id.view_map)
    TextView viewMap;


    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;

    @BindView(R.id.banner_book_button)
    TextView bannerBookButton;

    @BindView(R.id.bargain_know_more)
    Button knowMore;

    @BindView(R.id.reviews_title)
    TextView reviewsTitle;

    @BindView(R.id.ppsHeader)
    TextView ppsHeader;

    @BindView(R.id.ppsSubHeader)
    TextView ppsSubHeader;

    @BindView(R.id.availableTV)
    TextView availableTV;

    @BindView(R.id.vendorReviewPageRatingIcon)
    TextView vendorReviewPageRatingIcon;

    @BindView(R.id.vpReviewRatingCard)
    MaterialCardView vpReviewRatingCard;

    /**
     * When this is null, the map link uses the vendor's main latitude and longitude.
     */
    Multiaddress multiaddress;

    @BindView(R.id.open_today_layout)
    LinearLayout openTodayLayout;

    @BindView(R.id.opening_hours)
    TextView openingHours;

    @BindView(R.id.open_status)
    TextView openStatus;

    @BindView(R.id.today_opening_value)
    TextView todayOpeningValue;

    @BindView(R.id.timings_recycler)
    RecyclerView timingsRecycler;
    @BindView(R.id.timing_text)
    TextView timingText;

    private ModelToBook toBook;
    private String id;
    private String serviceId;
    TimingsVPAdapter timingAdapter = new TimingsVPAdapter();

    @BindView(R.id.vp_book_trial_cta)
    MaterialButton bookTrialVp;

    private void setupTimings(Finder finder) {
        // Today's row appears only when both opening and closing hours are non-empty. For example,
        // "06:00" and "22:00" show "06:00 to 22:00".
        if (finder.getTodayOpeningHour() != null && !TextUtils.isEmpty(finder.getTodayOpeningHour()) && finder.getTodayClosingHour() != null && !TextUtils.isEmpty(finder.getTodayClosingHour())) {
            timingsLayout.setVisibility(View.VISIBLE);
            todayOpeningValue.setText(finder.getTodayOpeningHour() + " to " + finder.getTodayClosingHour());
            openTodayLayout.setVisibility(View.VISIBLE);
            openStatus.setBackgroundResource(finder.isOpenNow() ? R.drawable.open : R.drawable.closed);
            openStatus.setText(finder.isOpenNow() ? "Open Now" : "Closed");
        } else {
            openTodayLayout.setVisibility(View.GONE);
            openingHours.setVisibility(View.GONE);
            timingsLayout.setVisibility(View.GONE);
        }


        // This second pass can override the panel visibility set above. For gyms with one service
        // and weekly hours, the panel is hidden even when today's hours exist. When the type is
        // null, the first block's result stands.
        if (finder.getType() != null) {
            if (finder.getType().equalsIgnoreCase("gyms")) {


                // Only a single-service gym with weekly hours gets the per-day list.
                if (finder.getServices().size() == 1 && finder.getOpenCloseHourForWeek().size() > 0) {
                    timingAdapter.setTimings(finder.getOpenCloseHourForWeek());
                    timingsRecycler.setVisibility(View.VISIBLE);
                    timingText.setVisibility(View.GONE);
                    timingsLayout.setVisibility(View.GONE);
                } else if (finder.getOpenCloseHourForWeek().size() > 0) {
                    timingsRecycler.setVisibility(View.GONE);
                    timingText.setText(Html.fromHtml(finder.getInfo().getTiming()));
                    timingText.setVisibility(View.VISIBLE);
                    timingsLayout.setVisibility(View.VISIBLE);
                } else {
                    timingsLayout.setVisibility(View.GONE);
                }

            } else {
                // Every non-gym type always shows the HTML timing text, so getInfo() must be
                // non-null here too.
                timingsRecycler.setVisibility(View.GONE);
                timingText.setText(Html.fromHtml(finder.getInfo().getTiming()));
                timingText.setVisibility(View.VISIBLE);
                timingsLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setupReviews(List<Reviews> reviews) {

        VendorPageReviewAdapter adapter = new VendorPageReviewAdapter();
        vpReviewsRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Tapping a card opens the full listing with that card's position. The listener is a
        // function returning Kotlin Unit, so it must return Unit.INSTANCE.
        adapter.setListener(integer -> {
            onAllReviewsClicked(integer);
            return Unit.INSTANCE;
        });
        // When the review count is null the title carries no count.
        if (result.getFinder().getReviewCount() != null) {
            reviewsTitle.setText("Reviews (" + result.getFinder().getReviewCount() + ")");
        } else {
            reviewsTitle.setText("Reviews");
        }


        // The rating helpers are called on both paths, with null when the vendor has no average
        // rating, so the card and icon are always set.
        if (result.getFinder().getAverageRating() != null) {
            Utilities.setRatingCard(vpReviewRatingCard, result.getFinder().getAverageRating());
            Utilities.setRating(vendorReviewPageRatingIcon, result.getFinder().getAverageRating());

        } else {
            Utilities.setRatingCard(vpReviewRatingCard, null);
            Utilities.setRating(vendorReviewPageRatingIcon, null);
        }
        // Width is fixed and the list capped only when there is more than one review. Each card is
        // the screen width divided by 1.2, so the next card peeks in. For example, 1080 px gives
        // 900 px. A single review keeps the adapter's default width.
        int screenWidth = Utils.getScreenWidth(getActivity());
        if (reviews.size() > 1) {
            int width = Math.round((float) screenWidth / 1.2f);
            List<Reviews> subList;
            // At most four reviews are shown. A list of two to four is passed as is, and a longer
            // one is copied into a new list of its first four.
            if (reviews.size() > 4) {
                subList = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    subList.add(reviews.get(i));
                }
            } else {
                subList = reviews;
            }

            adapter.setWidth(width);
            adapter.submitList(subList);
        } else {
            adapter.submitList(reviews);
        }
        vpReviewsRV.setAdapter(adapter);

    }

    /**
     * Wires all click handlers and chooses the booking button's action in priority order: cult
     * trial data, then a non-empty custom link, then trialsBookedStatus picks session booking or
     * trial booking.
     */
    private void setupListeners() {

        viewMap.setOnClickListener(view -> {
            try {
                // A selected multiaddress overrides the vendor's own location. Its coordinates are
                // stored longitude first, so index 1 is latitude and index 0 is longitude;
                // swapping them puts the pin in the wrong place.
                String lat = multiaddress == null ? result.getFinder().getLat() : (String) multiaddress.getGeometry().getCoordinates().get(1);
                String lon = multiaddress == null ? result.getFinder().getLon() : (String) multiaddress.getGeometry().getCoordinates().get(0);
                // The 0,0 centre with a q=lat,lon(label) query drops a pin named after the vendor.
                // For example, lat 19.07, lon 72.87 and title "Gym" give
                // "geo:0,0?q=19.07,72.87(Gym)".
                String geoUriString = "geo:0,0?q=" + lat + "," + lon + "(" + result.getFinder().getTitle() + ")";
                Uri geoUri = Uri.parse(geoUriString);
                Intent goMap = new Intent(Intent.ACTION_VIEW, geoUri);
                // The intent is limited to the Google Maps app. The resolveActivity check means a
                // device without it does nothing instead of throwing ActivityNotFoundException,
                // and the analytics event is still pushed.
                goMap.setPackage("com.google.android.apps.maps");

                if (goMap.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(goMap);
                }
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("map_direction");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        offeringsLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_offerings)).setText(R.string.less);
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_offerings)).setText(R.string.more);
            }
        });

        // Expanding and collapsing both log the same "timings" event, so the direction is not
        // recorded.
        timingsLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_timings)).setText(R.string.less);
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("timings");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_timings)).setText(R.string.more);
                CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                cleverTap.setEventSource("VendorPage");
                cleverTap.setEventType("Click");
                cleverTap.setEventInit("timings");
                cleverTap.setVendor_slug(slug);
                cleverTap.setId(result.getFinder().getId().toString());
                cleverTap.setName(result.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTap, getActivity());
            }
        });

        multiaddressLayout.setOnExpandListener(new ExpandablePanel.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_addresses)).setText(R.string.hide_other_locations);
            }

            @Override
            public void onCollapse(View handle, View content) {
                ((TextView) handle.findViewById(R.id.more_addresses)).setText(R.string.other_locations);
            }
        });


        readAllReviews.setOnClickListener(v -> {
            onAllReviewsClicked();
            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("reviews");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(result.getFinder().getId().toString());
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());
        });

        writeReviewVp.setOnClickListener(v -> {
            onReviewClicked();
            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("write_reviews");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(result.getFinder().getId().toString());
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());
        });


        if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getCult_trial() != null) {
            bookTrialVp.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), CultTrialPassActivity.class);
                intent.putExtra("cultTrialData", result.getVendorCallForAction().getCult_trial());
                intent.putExtra("finderId", result.getFinder().getId());
                startActivity(intent);
            });

        } else if (result.getFinder().getCustomLink() != null && !result.getFinder().getCustomLink().isEmpty()) {
            bookTrialVp.setOnClickListener(view -> openCustomLink(result.getFinder().getCustomLink()));

            CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
            cleverTap.setEventSource("VendorPage");
            cleverTap.setEventType("Click");
            cleverTap.setEventInit("book_session");
            cleverTap.setVendor_slug(slug);
            cleverTap.setId(String.valueOf(result.getFinder().getId()));
            cleverTap.setName(result.getFinder().getTitle());
            pushCleverTap("VendorPage", cleverTap, getActivity());

        } else {
            // trialsBookedStatus true leads to the session booking path. When the response has no
            // ratecard, the tap falls back to showBookService.
            if (result.isTrialsBookedStatus()) {
                bookTrialVp.setOnClickListener(view -> {
                    // A ratecard in the call-for-action skips the booking picker and goes straight
                    // to buyMembership.
                    if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                        if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                            // When the ratecard has no serviceId, the serviceId field keeps
                            // whatever it held before. Integer.parseInt below needs it to be a
                            // numeric string.
                            serviceId = "" + result.getVendorCallForAction().getRatecard().getServiceId();
                        }
                        String ratecardId = result.getVendorCallForAction().getRatecard().getServiceName() != null ? "" + result.getVendorCallForAction().getRatecard().getId() : null;
                        int selectedID = result.getVendorCallForAction().getRatecard().getId() != 0 ? result.getVendorCallForAction().getRatecard().getId() : 0;
                        // The special price is used only when it is positive. For example, special
                        // 0 with price 1500 charges 1500.
                        int amount = result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0
                                ? result.getVendorCallForAction().getRatecard().getSpecialPrice() : result.getVendorCallForAction().getRatecard().getPrice();
                        String ratecardName = result.getVendorCallForAction().getRatecard().getServiceName() != null ? result.getVendorCallForAction().getRatecard().getServiceName() : null;
                        String type = result.getVendorCallForAction().getRatecard().getType() != null ? result.getVendorCallForAction().getRatecard().getType() : null;
                        buyMembership(Integer.parseInt(serviceId), ratecardId, selectedID, amount, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                                ratecardName, type, null, null, result.getVendorCallForAction().getRatecard());
                    } else {
                        showBookService();
                        CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                        cleverTap.setEventSource("VendorPage");
                        cleverTap.setEventType("Click");
                        cleverTap.setEventInit("book_session");
                        cleverTap.setVendor_slug(slug);
                        cleverTap.setId(String.valueOf(result.getFinder().getId()));
                        cleverTap.setName(result.getFinder().getTitle());
                        cleverTap.setWorkout_type("workout session");
                        // When flags are null, both vendor type and sub-type stay unset. A null
                        // integrated flag leaves vendor type unset, while a null assured flag
                        // defaults the sub-type to "marketplace".
                        if (result.getFinder().getFlags() != null) {
                            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                                if (result.getFinder().getFlags().is_integrated_vendor()) {
                                    cleverTap.setVendor_type("integrated");
                                } else {
                                    cleverTap.setVendor_type("non-integrated");
                                }
                            }

                            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                                if (result.getFinder().getFlags().getFitternity_assured()) {
                                    cleverTap.setVendor_sub_type("assured");
                                } else {
                                    cleverTap.setVendor_sub_type("marketplace");
                                }
                            } else {
                                cleverTap.setVendor_sub_type("marketplace");
                            }
                        }

                        pushCleverTap("VendorPage", cleverTap, getActivity());
                    }

                });
            } else {

                // trialsBookedStatus false leads to the trial path. With a ratecard, it also
                // copies the booking window and service name onto toBook before buyMembership, so
                // toBook must be non-null.
                bookTrialVp.setOnClickListener(view -> {
                    if (result.getVendorCallForAction() != null && result.getVendorCallForAction().getRatecard() != null) {
                        if (result.getVendorCallForAction().getRatecard().getServiceId() != null) {
                            serviceId = "" + result.getVendorCallForAction().getRatecard().getServiceId();
                        }
                        String ratecardId = result.getVendorCallForAction().getRatecard().getServiceName() != null ? "" + result.getVendorCallForAction().getRatecard().getId() : null;
                        int selectedID = result.getVendorCallForAction().getRatecard().getId() != 0 ? result.getVendorCallForAction().getRatecard().getId() : 0;
                        int amount = result.getVendorCallForAction().getRatecard().getSpecialPrice() > 0
                                ? result.getVendorCallForAction().getRatecard().getSpecialPrice() : result.getVendorCallForAction().getRatecard().getPrice();
                        String ratecardName = result.getVendorCallForAction().getRatecard().getServiceName() != null ? result.getVendorCallForAction().getRatecard().getServiceName() : null;
                        String type = result.getVendorCallForAction().getRatecard().getType() != null ? result.getVendorCallForAction().getRatecard().getType() : null;
                        // Each value is copied only when present, so a missing bound leaves the
                        // earlier value on toBook.
                        if (result.getVendorCallForAction().getRatecard().getMinDate() != null) {
                            toBook.setMinDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMinDate()));
                        }
                        if (result.getVendorCallForAction().getRatecard().getMaxDate() != null) {
                            toBook.setMaxDate(Long.valueOf(result.getVendorCallForAction().getRatecard().getMaxDate()));
                        }
                        if (result.getVendorCallForAction().getRatecard().getServiceName() != null) {
                            toBook.setServiceName(result.getVendorCallForAction().getRatecard().getServiceName());
                        }
                        buyMembership(Integer.parseInt(serviceId), ratecardId, selectedID, amount, null, result.getVendorCallForAction().getRatecard().getDirectPaymentEnable(),
                                ratecardName, type, null, null, result.getVendorCallForAction().getRatecard());
                    } else {
                        // With no ratecard, the manual trial flow is used, logged with workout
                        // type "manualtrial".
                        bookTrial();
                        CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                        cleverTap.setEventSource("VendorPage");
                        cleverTap.setEventType("Click");
                        cleverTap.setEventInit("trial");
                        cleverTap.setVendor_slug(slug);
                        cleverTap.setId(String.valueOf(result.getFinder().getId()));
                        cleverTap.setName(result.getFinder().getTitle());
                        cleverTap.setWorkout_type("manualtrial");
                        if (result.getFinder().getFlags() != null) {
                            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                                if (result.getFinder().getFlags().is_integrated_vendor()) {
                                    cleverTap.setVendor_type("integrated");
                                } else {
                                    cleverTap.setVendor_type("non-integrated");
                                }
                            }
                            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                                if (result.getFinder().getFlags().getFitternity_assured()) {
                                    cleverTap.setVendor_sub_type("assured");
                                } else {
                                    cleverTap.setVendor_sub_type("marketplace");
                                }
                            } else {
                                cleverTap.setVendor_sub_type("marketplace");
                            }
                        }
                        pushCleverTap("VendorPage", cleverTap, getActivity());
                    }
                });
            }
        }
        checkAndStartBooking();

        // The banner texts need getPpsContent() to be non-null whenever isPayAsYouGo is true.
        if (result.getFinder().isPayAsYouGo()) {
            ppsHeader.setText(result.getFinder().getPpsContent().getHeaderOne());
            availableTV.setText(result.getFinder().getPpsContent().getHeaderTwo());
            ppsSubHeader.setText(result.getFinder().getPpsContent().getHeaderThree());
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // The banner button always opens session booking, whichever action the main booking button
        // has.
        bannerBookButton.setOnClickListener(view -> {
            showBookService();
        });

        knowMore.setOnClickListener(view -> {
            // getActivity() returns null once the fragment is detached, so the dialog is skipped
            // then.
            if (getActivity() != null) {
                BottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(getActivity());
                View popupView = getActivity().getLayoutInflater().inflate(R.layout.privileges_dialog, null);
                popupView.findViewById(R.id.call_us).setOnClickListener(view1 -> {
                    // The call happens only when the host is VendorPage, but the "call" event is
                    // pushed in either case.
                    if (getActivity() instanceof VendorPage) {
                        ((VendorPage) getActivity()).callPhoneNumber(getActivity().getResources().getString(R.string.number));
                    }
                    CleverTapObjectModel cleverTap = CleverTapObjectModel.Companion.cleverTap();
                    cleverTap.setEventSource("VendorPage");
                    cleverTap.setEventType("Click");
                    cleverTap.setEventInit("call");
                    cleverTap.setVendor_slug(slug);
                    cleverTap.setId(result.getFinder().getId().toString());
                    cleverTap.setName(result.getFinder().getTitle());
                    pushCleverTap("VendorPage", cleverTap, getActivity());
                });
                mBottomSheetDialog.setContentView(popupView);
                // The sheet is forced open on show so the whole privileges layout is visible.
                // popupView's parent is the sheet container only after setContentView, so this
                // lookup must come after it.
                mBottomSheetDialog.setOnShowListener(dialog ->
                        BottomSheetBehavior.from((View) popupView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED));
                mBottomSheetDialog.show();
            }
        });
    }


    /**
     * Opens the review listing screen: FRAGMENT_NAME 4 with an endpoint such as
     * "/reviewlisting/123" for finder id 123.
     */
    private void onAllReviewsClicked() {

        Intent intent = new Intent(getContext(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", 4);
        intent.putExtra("ENDPOINT", "/reviewlisting/" + result.getFinder().getId());
        intent.putExtra("TITLE", result.getFinder().getTitle());
        startActivity(intent);
    }

    /**
     * Same screen as above, plus the index of the tapped review card under "position".
     */
    private void onAllReviewsClicked(int position) {

        Intent intent = new Intent(getContext(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", 4);
        intent.putExtra("ENDPOINT", "/reviewlisting/" + result.getFinder().getId());
        intent.putExtra("position", position);
        intent.putExtra("TITLE", result.getFinder().getTitle());
        startActivity(intent);
    }


}
