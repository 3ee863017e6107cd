/*
 * Pages through up to four memberships, creating one MembershipOffersPagerFragment per page. Each
 * fragment is built from the list given to the full constructor, plus its type, categoryId,
 * commerce type and the Fragment passed as pager.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrolio.fitternity.fragments.MembershipOffersPagerFragment;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.rest.Ratecard;

import java.util.List;

public class MembershipOffersPagerAdapter extends FragmentPagerAdapter {
    private List<MembershipAndOffersModel> mMemberShipList;

    Fragment fragmentManager;

    private Context mContext;

    private String categoryId;

    String type = "";

    private int mCommerceType;

    public interface buyMembershipInterface {
        void buyMembership(MembershipAndOffersModel membershipAndOffersModel, String categoryId);

        void buyMembership(Ratecard ratecard, String categoryId);
    }

    private buyMembershipInterface mListener;


    public MembershipOffersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MembershipOffersPagerAdapter(FragmentManager fm, List<MembershipAndOffersModel> mMemberShipList, Context mContext, String type, String categoryId, int mCommerceType,Fragment pager) {
        super(fm);
        this.fragmentManager = pager;
        this.mMemberShipList = mMemberShipList;
        this.mContext = mContext;
        this.type = type;
        this.categoryId = categoryId;
        this.mCommerceType = mCommerceType;

    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets the whole list, the name, validity text such as "3 months", both prices,
        // a flag true only on the last page, and the fragmentManager field, which holds the pager
        // Fragment.
        return MembershipOffersPagerFragment.newInstance(mMemberShipList,mMemberShipList.get(position).getName(), (mMemberShipList.get(position).getValidity() + " " + mMemberShipList.get(position).getValidityType()), mMemberShipList.get(position).getPrice(), mMemberShipList.get(position).getSpecialPrice(), (getCount() == position + 1),fragmentManager,type,categoryId,mCommerceType);
    }


    @Override
    public int getCount() {
        // Caps the pager at four pages; shorter lists get one page per membership.
        return mMemberShipList.size() < 4 ? mMemberShipList.size() : 4;
    }

}
