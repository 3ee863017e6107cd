package com.talrolio.fitternity.fragments;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.passes.OnePassVendorPageCategoryListAdapter;
import com.talrolio.fitternity.adapters.passes.OnePassVendorPageTimeSlotsAdapter;
import com.talrolio.fitternity.adapters.passes.VendorDateListSelectionAdapter;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.models.passes.OnePassVPService;
import com.talrolio.fitternity.models.passes.OnePassVPServiceCategory;
import com.talrolio.fitternity.models.passes.OnePassVPTimings;
import com.talrolio.fitternity.models.passes.OnePassVendorClasses;
import com.talrolio.fitternity.models.passes.VPDayModel;
import com.talrolio.fitternity.models.vendor.Photo;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.models.vendor.VendorPagePhotosResponse;
import com.talrolio.fitternity.payment.EMIListActivity;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class VendorPageFragment extends BaseFragment implements
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener,
        ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {
    @BindView(R.id.data_layout)
    NestedScrollView dataLayout;
    @BindView(R.id.noInternet)
    RelativeLayout noInternet;
    @BindView(R.id.shimmerLoader)
    ShimmerLayout shimmerLoader;
    @BindView(R.id.fakeView)
    View fakeView;
    @BindView(R.id.membership_layout)
    LinearLayout membershipLayout;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    @BindView(R.id.vendor_name)
    TextView vendorName;
    @BindView(R.id.onePassOnlyGymAvailableText)
    TextView onePassOnlyGymAvailableText;
    @BindView(R.id.onePassVPCategoryListLayout)
    RelativeLayout onePassVPCategoryListLayout;
    @BindView(R.id.onePassVPClassesTitleTV)
    TextView onePassVPClassesTitleTV;
    @BindView(R.id.onePassVPWorkoutCategoriesRecyclerView)
    RecyclerView onePassVPWorkoutCategoriesRecyclerView;
    @BindView(R.id.onePassVPDaysRecyclerView)
    RecyclerView onePassVPDaysRecyclerView;
    @BindView(R.id.ronePassVPTimeRangeBar)
    RangeSeekBar onePassVPTimeRangeBar;
    @BindView(R.id.onePassVPTimeRangeTV)
    TextView onePassVPTimeRangeTV;
    @BindView(R.id.onePassVPTimeSlotsRecyclerView)
    RecyclerView onePassVPTimeSlotsRecyclerView;
    @BindView(R.id.bookTrialVp)
    MaterialButton bookTrialVp;
    private VendorPageOutputModel result;
    private NetHelper netHelper;
    private String serviceId;
    String slug;
    private ModelToBook toBook;

    // onepass vp
    OnePassVendorPageCategoryListAdapter onePassVendorPageCategoryListAdapter;
    OnePassVendorPageTimeSlotsAdapter onePassVendorPageTimeSlotsAdapter;
    VendorDateListSelectionAdapter vendorDateListSelectionAdapter;

    /**
     * Shows the booking flow when trials are already marked booked, and books a trial otherwise.
     * result must already be loaded.
     */
    public void callInterruptBookHandler() {
        if (result.isTrialsBookedStatus()) {
            showBookService();
        } else {
            bookTrial();
        }
    }

    public void checkRates() {
        ExtensionsKt.scrollToView(dataLayout, membershipLayout);
    }

    public void setFakeViewVisibility(int visibility) {
        fakeView.setVisibility(visibility);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4637 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // If no TO_BOOK extra is returned, the earlier toBook is kept. toBook must then
            // already be non-null for the slug to be set.
            toBook = data.hasExtra("TO_BOOK") ? data.getParcelableExtra("TO_BOOK") : toBook;
            toBook.setFinderSlug(result.getFinder().getSlug());
            VerifyOtpOutputModel response = null;
            if (data.hasExtra("OTP Verification")) {
                response = data.getParcelableExtra("OTP Verification");
            }
            int action = data.getIntExtra("ACTION", 0);
            System.out.println("action is :: " + action);
            loadData(slug);
        }
        // This request reloads whatever the result code is. The other codes reload only on
        // RESULT_OK.
        if (requestCode == 4534) {
            loadData(slug);
        }
        if (requestCode == 23145 && resultCode == Activity.RESULT_OK) {
            loadData(slug);
        }
        if (requestCode == 5678 && resultCode == Activity.RESULT_OK) {
            loadData(slug);
        }
        // A returned category name opens search and sends a VendorPage category click event
        // describing this vendor.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (data.hasExtra("name")) {
                showSearch(data.getStringExtra("name"), null, false, "VendorPage");
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                if (result.getFinder().getTitle() != null) {
                    cleverTapObjectModel.setName(result.getFinder().getTitle());
                }
                if (result.getFinder().getSlug() != null) {
                    cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
                }
                List<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(data.getStringExtra("name"));
                cleverTapObjectModel.setCategory(stringArrayList);
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("category");

                if (result.getFinder().getFlags() != null) {
                    if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                        if (result.getFinder().getFlags().is_integrated_vendor()) {
                            // its integrated
                            cleverTapObjectModel.setVendor_type("integrated");
                        } else {
                            // non-integrated
                            cleverTapObjectModel.setVendor_type("non-integrated");
                        }
                    }

                    // The sub type goes to assured first, then to cult subscription vendors. Among
                    // cult vendors, the gold gym flag is checked after the black gym flag, so when
                    // both are true the sub type ends as "cult-pro-gym". If flags is null, neither
                    // the vendor type nor the sub type is set.
                    if (result.getFinder().getFlags().getFitternity_assured() != null) {
                        cleverTapObjectModel.setVendor_sub_type("assured");
                    } else if (result.getFinder().getCultSubscription() != null) {
                        cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                        if (result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                            cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                        }
                        if (result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                            cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                        }
                    } else {
                        cleverTapObjectModel.setVendor_sub_type("marketplace");
                    }
                }
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
            }
        }
    }

    /**
     * The loader is made visible before the shimmer starts. hideLoader hides it and then stops the
     * shimmer.
     */
    private void showLoader() {
        shimmerLoader.setVisibility(View.VISIBLE);
        shimmerLoader.startShimmerAnimation();
    }

    private void hideLoader() {
        shimmerLoader.setVisibility(View.GONE);
        shimmerLoader.stopShimmerAnimation();
    }

    List<String> imageLists = new ArrayList<>();

    public void showAllPhotos() {
        // Fetches only when the vendor carries a non-empty photos URL. Otherwise this does
        // nothing.
        if (result != null && result.getFinder() != null && result.getFinder().getPhotosUrl() != null && !result.getFinder().getPhotosUrl().isEmpty()) {

            String photosUrl = result.getFinder().getPhotosUrl();

            netHelper.get(photosUrl, VendorPagePhotosResponse.class, response -> {
                // The status is compared as the string "200". Any other value leaves the gallery
                // unchanged and shows nothing.
                if (response.getStatus().equals("200")) {
                    List<Photo> photoList = response.getResponse().getPhotosList();
                    imageLists.clear();
                    for (Photo p : photoList) {
                        imageLists.add(p.getUrl());
                    }
                    // bookTrialVp is null when the views are not bound, and the gallery is then
                    // skipped. imageLists is shared and cleared on each successful response, so it
                    // holds only the latest photos.
                    if (null != bookTrialVp) {
                        onGalleryView(imageLists, vendorName.getText().toString());
                    }
                }

                return Unit.INSTANCE;
            }, error -> {
                // The try keeps an exception from the dialog views or the logging calls inside
                // this callback.
                try {
                    textForDialog.setText("OOPS!");
                    messageForDialog.setText("Some Error Occurred. \n Please try again.");
                    noInternet.setVisibility(View.VISIBLE);
                    error.printStackTrace();
                    Log.e("VEN_PAG", error.getMessage());
                    System.out.println(error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }


    private void openEmiListActivity(String amount, String ServiceName, String duration_value, String duration_type, int rateCardId) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("VendorPage");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("emi_info");
        cleverTapObjectModel.setVendor_slug(slug);
        cleverTapObjectModel.setId(result.getFinder().getId().toString());
        cleverTapObjectModel.setName(result.getFinder().getTitle());
        cleverTapObjectModel.setService_name(ServiceName);
        cleverTapObjectModel.setService_id(serviceId);
        cleverTapObjectModel.setRate_card_id(String.valueOf(rateCardId));
        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
        Intent intent = new Intent(getActivity(), EMIListActivity.class);
        // finderId is sent as a string, built by concatenation.
        intent.putExtra("finderId", "" + result.getFinder().getId());
        intent.putExtra("isFromVendor", true);
        // amount must be a plain decimal integer string. A value such as "1999.00" throws
        // NumberFormatException before the activity starts.
        intent.putExtra("AMOUNT", Integer.parseInt(amount));
        intent.putExtra("finder_name", result.getFinder().getTitle());
        intent.putExtra("DURATION", duration_value);
        intent.putExtra("DURATION_TYPE", duration_type);
        intent.putExtra("service_name", ServiceName);
        startActivity(intent);
    }

    private void setUpOnePassVendorPageClasses(OnePassVendorClasses classes) {
        if (classes.getCategoryList() != null && classes.getCategoryList().size() > 0) {
            if (classes.getHeader() != null && !classes.getHeader().isEmpty()) {
                onePassVPClassesTitleTV.setText(classes.getHeader());
            }
            if (classes.getCategoryList() != null && classes.getCategoryList().size() > 0) {
                // The category list is created with position 2 preselected.
                int selectedPosition = 2;
                onePassVendorPageCategoryListAdapter = new OnePassVendorPageCategoryListAdapter(selectedPosition, getActivity());
                onePassVendorPageCategoryListAdapter.setData(classes.getCategoryList());
                LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                onePassVPWorkoutCategoriesRecyclerView.setLayoutManager(lLayout);
                onePassVPWorkoutCategoriesRecyclerView.setAdapter(onePassVendorPageCategoryListAdapter);
                onePassVendorPageCategoryListAdapter.setServiceDataListener((onePassVPServices, header) -> {
                    setOnePassVPServicesListAdapter(onePassVPServices, header);

                });
                onePassVendorPageCategoryListAdapter.setTimingListener(onePassVPTimings -> {
                    setOnePassVPTimingsListAdapter(onePassVPTimings);
                });
            }
        }
    }

    /**
     * Stores the timings header for onDateSelected to prefix. The adapter is recreated with
     * dateSelectedPosition, so a rebuilt days list keeps the last chosen day. The category and
     * time bar views are shown only when the vendor is not gym-only.
     */
    private void setOnePassVPTimingsListAdapter(OnePassVPTimings onePassVPTimings) {
        if (onePassVPTimings.getVPDayModels() != null && onePassVPTimings.getVPDayModels().size() > 0) {
            onePassVendorPageDateTitleTemp = onePassVPTimings.getHeader();
            LinearLayoutManager layoutManagerOfDays = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            onePassVPDaysRecyclerView.setLayoutManager(layoutManagerOfDays);
            vendorDateListSelectionAdapter = new VendorDateListSelectionAdapter(getActivity(), dateSelectedPosition, getCellDimensions(onePassVPTimings.getVPDayModels().size(), 0), true);
            vendorDateListSelectionAdapter.setData(onePassVPTimings.getVPDayModels());
            onePassVPDaysRecyclerView.setAdapter(vendorDateListSelectionAdapter);
            vendorDateListSelectionAdapter.setDateSelecteListener(this::onDateSelected);
            if (isOnlyGyms) {

                onePassVPCategoryListLayout.setVisibility(View.GONE);
                onePassOnlyGymAvailableText.setVisibility(View.VISIBLE);
                onePassVPWorkoutCategoriesRecyclerView.setVisibility(View.GONE);
                onePassVPTimeRangeBar.setVisibility(View.GONE);

            } else {

                onePassVPCategoryListLayout.setVisibility(View.VISIBLE);
                onePassOnlyGymAvailableText.setVisibility(View.GONE);
                onePassVPWorkoutCategoriesRecyclerView.setVisibility(View.VISIBLE);
                onePassVPTimeRangeBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setOnePassVPServicesListAdapter(List<OnePassVPService> services, String header) {
        if (null != services && !isOnlyGyms && services.size() > 0) {
            LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
            onePassVPTimeSlotsRecyclerView.setLayoutManager(lLayout);
            // Slots are laid out four to a row, with 8 px taken off each cell.
            onePassVendorPageTimeSlotsAdapter = new OnePassVendorPageTimeSlotsAdapter(getActivity(), getCellDimensions(4, 8));
            // The cast requires the list to be an ArrayList instance. Any other List type throws
            // ClassCastException.
            onePassVendorPageTimeSlotsAdapter.setData((ArrayList<OnePassVPService>) services);
            onePassVPTimeSlotsRecyclerView.setAdapter(onePassVendorPageTimeSlotsAdapter);

        }
    }

    VPDayModel selectedVpDayModel = new VPDayModel();
    int dateSelectedPosition = 0;

    /**
     * The title is rebuilt from the saved timings header each time, so day headers do not pile up
     * across selections. In gym-only mode only the workout text changes. The slots adapter and the
     * selection state are left alone.
     */
    private void onDateSelected(VPDayModel vpModel, int position) {
        onePassVendorPageDateTitle = onePassVendorPageDateTitleTemp;
        onePassVendorPageDateTitle += " " + vpModel.getHeader();

        onePassVPTimeRangeTV.setText(onePassVendorPageDateTitle);
        if (isOnlyGyms) {
            onePassOnlyGymAvailableText.setText(vpModel.getGymWorkoutText());

        } else {
            selectedVpDayModel = vpModel;
            selectedDate = vpModel.getDate();
            dateSelectedPosition = position;
            if (vpModel.getCurrentTime() != null) {
                // Slots start from the current hour only when it lies strictly inside the day's
                // window. For example, with min 6, max 22 and current 14, slots run 14–22. Any
                // other case uses min. This path needs onePassVendorPageTimeSlotsAdapter, which is
                // created only after a non-empty services list arrives outside gym-only mode.
                if (Integer.parseInt(vpModel.getCurrentTime()) > Integer.parseInt(vpModel.getMinTime()) && Integer.parseInt(vpModel.getCurrentTime()) < Integer.parseInt(vpModel.getMaxTime())) {
                    onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getCurrentTime(), vpModel.getMaxTime());
                } else {
                    onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getMinTime(), vpModel.getMaxTime());
                }
            } else {
                onePassVendorPageTimeSlotsAdapter.setDate(selectedDate, selectedVpDayModel.getMinTime(), vpModel.getMaxTime());
            }
            onTimeRangeChanged(selectedVpDayModel.getMinTime(), selectedVpDayModel.getMaxTime(), selectedVpDayModel.getCurrentTime());
        }

    }

    int minHour = 0;
    int maxHour = 0;
    String selectedDate = "";
    private String onePassVendorPageDateTitle = "";
    private String onePassVendorPageDateTitleTemp = "";
    private boolean isOnlyGyms = false;

    /**
     * Rebuilds the time bar for one day. min and max are whole hours as decimal strings, and a
     * non-numeric value throws NumberFormatException. The third setRange argument depends on the
     * span: 1 hour gives 0.99, 2 hours gives 1.5, and anything wider gives 2.4. The upper bound is
     * parsed from the string max, which is the same number as maxHour.
     */
    private void onTimeRangeChanged(String min, String max, String selectedHour) {
        minHour = Integer.parseInt(min);
        maxHour = Integer.parseInt(max);
        if (maxHour - minHour == 1) {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 0.99);
        } else if (maxHour - minHour == 2) {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 1.5);
        } else {
            onePassVPTimeRangeBar.setRange(Float.parseFloat("" + minHour), Float.parseFloat("" + max), (float) 2.4);
        }

        // The left thumb starts at selectedHour only when it lies strictly between min and max.
        // Otherwise the bar covers the whole range. For example, with min 6, max 22 and
        // selectedHour 14, the bar runs 14–22 and is labelled "2 pm" and "10 pm". A selectedHour
        // of 6 or 22 falls back to 6–22.
        if (selectedHour != null) {
            if (Integer.parseInt(selectedHour) > minHour && Integer.parseInt(selectedHour) < maxHour) {
                onePassVPTimeRangeBar.setProgress(Integer.parseInt(selectedHour), maxHour);
                onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Integer.parseInt(selectedHour)));
                onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));

            } else {
                onePassVPTimeRangeBar.setProgress(Float.parseFloat("" + minHour), Float.parseFloat("" + max));
                onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(minHour));
                onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));
            }
        } else {
            onePassVPTimeRangeBar.setProgress(Float.parseFloat("" + minHour), Float.parseFloat("" + max));
            onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(minHour));
            onePassVPTimeRangeBar.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(maxHour));
        }

        onePassVPTimeRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                view.getLeftSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Math.round(leftValue)));
                view.getRightSeekBar().setIndicatorText(getTwelveHourFormatForSeekBar(Math.round(rightValue)));

                // the chosen range is applied only once the finger is lifted
                view.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                onTimeRangeSet(leftValue, rightValue);
                                return true;
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

    }


    /**
     * Thumb values are rounded to whole hours before they reach the slots adapter, so 13.6 becomes
     * "14" and 13.4 becomes "13".
     */
    private void onTimeRangeSet(float leftValue, float rightValue) {
        int left = Math.round(leftValue);
        int right = Math.round(rightValue);
        onePassVendorPageTimeSlotsAdapter.onTimeRangeChanged("" + left, "" + right);
    }


    /**
     * Gives each cell an equal share of the screen width minus offset, using integer division. For
     * example, 1080 / 4 − 8 = 262 px. grids must be above zero. The days list is only built when
     * it has at least one day.
     */
    private LinearLayout.LayoutParams getCellDimensions(int grids, int offset) {
        int width = Utils.getScreenWidth(getActivity()) / grids;
        width = width - offset;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Puts the all-classes entry first. Its services are every category's services joined in list
     * order. The real categories follow it, and the enlarged list replaces the one held by oPVC. A
     * null category list or a null services list throws here.
     */
    private void setAllCategories(OnePassVendorClasses oPVC) {
        ArrayList<OnePassVPServiceCategory> newList = new ArrayList<>();
        ArrayList<OnePassVPService> allServices = new ArrayList<>();
        for (int i = 0; i < oPVC.getCategoryList().size(); i++) {
            allServices.addAll(oPVC.getCategoryList().get(i).getServices());
        }
        oPVC.getAllClasses().setServices(allServices);
        newList.add(oPVC.getAllClasses());
        newList.addAll(oPVC.getCategoryList());
        oPVC.setCategoryList(newList);
        setUpOnePassVendorPageClasses(oPVC);
    }

    /**
     * Maps an hour from 0 to 24 to a seek bar label: 0 and 24 give "12 am", 9 gives "9 am", 12
     * gives "12 pm", and 15 gives "3 pm". Values outside 0–24 are not range-checked.
     */
    private String getTwelveHourFormatForSeekBar(int time) {
        if (time == 0 || time == 24) {
            return "12 am";
        } else if (time == 12) {
            return "12 pm";
        } else if (time < 12) {
            return "" + time + " am";
        } else {
            time = time - 12;
            return "" + time + " pm";
        }
    }

    private void setUpRangeSeekBar() {
        onePassVPTimeRangeBar.getRightSeekBar().setTypeface(Typeface.DEFAULT_BOLD);
        onePassVPTimeRangeBar.getLeftSeekBar().setTypeface(Typeface.DEFAULT_BOLD);
        // The indicator format "0" shows thumb values with no decimal places.
        onePassVPTimeRangeBar.getRightSeekBar().setIndicatorTextDecimalFormat("0");
        onePassVPTimeRangeBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
    }
}
