/*
 * Each card reads name, validity, price, special price and a last-card flag from its arguments and
 * draws them. The regular price is struck through when a real special price exists. The listener
 * is a static field, so one listener is shared by every card. newInstance sets it from the parent
 * passed in, onResume sets it again from the actual parent fragment, and the most recent
 * assignment wins. Buy and view-all taps go through click listener classes built with this
 * fragment.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.MembershipAndOffersModel;

import java.util.List;

/**
 * One membership card in the vendor detail screen's membership pager: name, validity and price
 * (struck through when a special price applies). "Buy" and, on the last card, "view all" go to the
 * vendor detail fragment through the shared listener.
 */
public class MembershipOffersPagerFragment extends Fragment {

    private static final String ARG_NAME = "NAME";
    private static final String ARG_VALIDITY = "VALIDITY";
    private static final String ARG_PRICE = "PRICE";
    private static final String ARG_SPECIAL_PRICE = "SPECIAL_PRICE";
    private static final String ARG_LAST = "LAST";

    /**
     * Static, so it outlives individual cards and is overwritten by each newInstance and onResume
     * whose parent implements the interface.
     */
    static OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void buyMembership();

        void viewAllMembershipOffersCards();
    }

    /**
     * The parent is used only to set the shared listener, and only when it implements the
     * interface. Name, validity, both prices and the last flag go into the arguments.
     */
    public static MembershipOffersPagerFragment newInstance(List<MembershipAndOffersModel> memberships, String name, String validity,
                                                            String price, String specialPrice, boolean isLast, Fragment parent,
                                                            String type, String categoryId, int commerceType) {
        MembershipOffersPagerFragment fragment = new MembershipOffersPagerFragment();
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_VALIDITY, validity);
        args.putString(ARG_PRICE, price);
        args.putString(ARG_SPECIAL_PRICE, specialPrice);
        args.putBoolean(ARG_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the real parent so a recreated card, built without newInstance, still points
        // the shared listener at a live parent.
        Fragment parent = getParentFragment();
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_offers_pager, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.membership_name)).setText(args.getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.membership_validity)).setText(args.getString(ARG_VALIDITY));
        TextView price = view.findViewById(R.id.membership_price);
        TextView specialPrice = view.findViewById(R.id.membership_special_price);
        price.setText("\u20B9 " + args.getString(ARG_PRICE));
        String special = args.getString(ARG_SPECIAL_PRICE);
        // A special price counts only when present and not "0". Price "2000" with special "1500"
        // shows both and strikes "2000", while special "0" or empty shows only "2000", unstruck.
        if (!TextUtils.isEmpty(special) && !"0".equals(special)) {
            specialPrice.setText("\u20B9 " + special);
            specialPrice.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed into the existing paint flags, so other flags on the text
            // stay set.
            price.setPaintFlags(price.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            specialPrice.setVisibility(View.GONE);
        }
        view.findViewById(R.id.buy_membership).setOnClickListener(new BuyMembershipClickListener(this));
        View viewAll = view.findViewById(R.id.view_all_memberships);
        // Only the last card shows "view all". Its click listener is set on every card, but a
        // hidden view gets no taps.
        viewAll.setVisibility(args.getBoolean(ARG_LAST) ? View.VISIBLE : View.GONE);
        viewAll.setOnClickListener(new ViewAllOffersClickListener(this));
        return view;
    }
}
