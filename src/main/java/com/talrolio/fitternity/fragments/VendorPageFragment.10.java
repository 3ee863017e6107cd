package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.net.Uri;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    String slug;
    private VendorPageOutputModel result;

    /**
     * The parameter shadows the field. Bare result is the chosen rate card, while this.result is
     * the loaded vendor page. This method opens BookingActivity with a cultpass ModelToBook.
     */
    private void onBuytListener(CultVPSubscriptionRatecards result) {
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

        ModelToBook tbb = new ModelToBook(getActivity());
        // Finder id and name are copied only when present. A missing value leaves it unset on the
        // booking model.
        if (this.result.getFinder() != null) {
            if (this.result.getFinder().getId() != null) {
                tbb.setFinderId(this.result.getFinder().getId());
                cleverTapObjectModel.setVendor_id("" + this.result.getFinder().getId());
            }

            if (this.result.getFinder().getTitle() != null)
                tbb.setFinderName(this.result.getFinder().getTitle());
        }
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserName() != null)
            tbb.setCustomerName(SharedPreferenceUtils.getInstance(getActivity()).getUserName());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserEmail() != null)
            tbb.setCustomerEmail(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserMob() != null)
            tbb.setCustomerPhone(SharedPreferenceUtils.getInstance(getActivity()).getUserMob());
        if (SharedPreferenceUtils.getInstance(getActivity()).getUserGender() != null)
            tbb.setGender(SharedPreferenceUtils.getInstance(getActivity()).getUserGender());
        // Start-date bounds come from the rate card and are passed on only when set.
        if (result.getMin_start_date() != null)
            tbb.setMinDate(result.getMin_start_date());
        if (result.getMax_start_date() != null)
            tbb.setMaxDate(result.getMax_start_date());
        if (result.getCult_pass_id() != null) {
            tbb.setCultPassId(result.getCult_pass_id());
            cleverTapObjectModel.setRate_card_id("" + result.getCult_pass_id());
            cleverTapObjectModel.setName(result.getTitle());
        }

        // The analytics event is pushed only when the finder has flags. The booking screen still
        // opens without them.
        if (this.result.getFinder().getFlags() != null) {
            if (this.result.getFinder().getFlags().is_integrated_vendor()) {
                cleverTapObjectModel.setVendor_type("integrated");
            } else {
                cleverTapObjectModel.setVendor_type("non-integrated");
            }
            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
            // Later checks overwrite earlier ones, so a gold gym wins over black, and black wins
            // over the default sub type.
            if (this.result.getFinder().getFlags().getCultpass_black_gym() != null && this.result.getFinder().getFlags().getCultpass_black_gym()) {
                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
            }
            if (this.result.getFinder().getFlags().getCultpass_gold_gym() != null && this.result.getFinder().getFlags().getCultpass_gold_gym()) {
                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
            }
            cleverTapObjectModel.setVendor_slug(slug);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventSource("VendorPage");
            cleverTapObjectModel.setEventInit("buy_now");
            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

        }

        tbb.setType("cultpass");

        tbb.setFinderSlug(this.result.getFinder().getSlug());


        Intent i = new Intent(getActivity(), BookingActivity.class);
        if (result.getMembershipProUpgrade() != null)
            i.putExtra("membershipPro", result.getMembershipProUpgrade());
        if (result.getRateCardMembershipPlus() != null)
            i.putExtra("rateCardMembershipPlus", result.getRateCardMembershipPlus());
        // An empty pass type is treated as absent, and no extra is added.
        if (result.getPass_type() != null && !result.getPass_type().isEmpty())
            i.putExtra("cultpassType", result.getPass_type());
        i.putExtra("TO_BOOK", tbb);
        startActivity(i);


    }

    /*
     Hands the city and region of the given url on to the search page
     */
    public void showSearch(String searchString, String eventInit) {
        // Absent query parameters stay null and are left out of the extras or preferences.
        Uri url = Uri.parse(searchString);
        String city = url.getQueryParameter("city") != null ? url.getQueryParameter("city") : null;
        String region = url.getQueryParameter("region") != null ? url.getQueryParameter("region") : null;
        // Non-OnePass users get city and region back as result extras. Other OnePass users get
        // them saved to preferences and receive an empty result intent.
        if (!SharedPreferenceUtils.getInstance(getActivity()).isOnePassUser()) {
            Intent intent = new Intent();
            if (city != null) intent.putExtra("city", city);
            if (region != null) intent.putExtra("region", region);
            // -1 is Activity.RESULT_OK.
            getActivity().setResult(-1, intent);
            getActivity().finish();
        } else {
            // Coming from the dashboard opens a new Search screen and returns early, so no click
            // event is sent on this path.
            if (getActivity().getIntent().getBooleanExtra("isFromDashboard", false)) {
                Intent intent = new Intent(getActivity(), Search.class);
                if (city != null) intent.putExtra("city", city);
                if (region != null) intent.putExtra("region", region);
                startActivity(intent);
                getActivity().finish();
                return;
            } else {
                Intent intent = new Intent();
                if (city != null)
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(city);
                if (region != null)
                    SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality(region);
                getActivity().setResult(-1, intent);
                getActivity().finish();
            }
        }

        // finish() does not end this method, so the event is still pushed after the other two
        // branches finish the activity.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit(eventInit);
        cleverTapObjectModel.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null)
            cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        if (result.getFinder().getTitle() != null)
            cleverTapObjectModel.setName(result.getFinder().getTitle());
        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

    }
}
