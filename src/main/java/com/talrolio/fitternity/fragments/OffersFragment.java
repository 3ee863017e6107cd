/*
 * Asks for all offers in the customer's selected city when the view is built, and draws them when
 * an OffersModel arrives on EventBus. Each tab becomes an offers_tab_item view holding its caption
 * and one clickable slot for each non-empty title among its four. A slot click swaps in an
 * OffersListingFragment for that slot, in the child container. Bus registration lasts from onStart
 * to onStop, so the answer is drawn only while the fragment is started.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.OffersModel;
import com.talrolio.fitternity.models.offer.Offertab;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * The offer tabs of the customer's city (opened by an "open_offer" push): each tab's caption with
 * up to four offers; a tapped offer lists its services below.
 */
public class OffersFragment extends Fragment {

    @BindView(R.id.offer_content)
    LinearLayout mOfferContent;

    /**
     * The selected city, kept for the listing fragments that the slots open.
     */
    private String city;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        ButterKnife.bind(this, view);
        city = SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity();
        // Only the request is sent here; onEvent handles the result.
        ApiManager.getAllOffers(city);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(OffersModel offersModel) {
        // A null model or a null tab list leaves whatever is already shown.
        if (mOfferContent == null || offersModel == null || offersModel.getOffertabs() == null) {
            return;
        }
        // Cleared first, so a repeated answer replaces the tabs instead of adding a second set.
        mOfferContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Offertab tab : offersModel.getOffertabs()) {
            View tabView = inflater.inflate(R.layout.offers_tab_item, mOfferContent, false);
            ((TextView) tabView.findViewById(R.id.offer_tab_caption)).setText(tab.getCaption());
            LinearLayout slots = tabView.findViewById(R.id.offer_tab_slots);
            // Example: a tab with titles only in slots 1 and 3 shows two slots, in that order.
            addSlot(inflater, slots, tab.get1Title(), tab.get1Url());
            addSlot(inflater, slots, tab.get2Title(), tab.get2Url());
            addSlot(inflater, slots, tab.get3Title(), tab.get3Url());
            addSlot(inflater, slots, tab.get4Title(), tab.get4Url());
            mOfferContent.addView(tabView);
        }
    }

    private void addSlot(LayoutInflater inflater, LinearLayout slots, String title, String url) {
        if (title == null || title.isEmpty()) {
            return;
        }
        TextView slot = (TextView) inflater.inflate(R.layout.offers_tab_slot_item, slots, false);
        slot.setText(title);
        // The slot's url is passed as the listing's slug with type "offers". Using replace keeps a
        // single listing in the container.
        slot.setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.offers_listing_container, OffersListingFragment.newInstance(city, url, "offers", title))
                .commit());
        slots.addView(slot);
    }
}
