/*
 * Supplies the three landing screens to a view pager, one fragment per page, in a fixed order.
 */
package com.talrolio.fitternity.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrolio.fitternity.fragments.LandingScreenFragments.LandingOne;
import com.talrolio.fitternity.fragments.LandingScreenFragments.LandingThree;
import com.talrolio.fitternity.fragments.LandingScreenFragments.LandingTwo;

public class LandingPagerAdapter extends FragmentPagerAdapter {


    public LandingPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 maps to LandingOne, 1 to LandingTwo and 2 to LandingThree, each built with two
        // null arguments.
        if(position == 0){
            return LandingOne.newInstance(null, null);
        }
        else if(position == 1){
            return LandingTwo.newInstance(null, null);
        }
        else if(position == 2){
            return LandingThree.newInstance(null, null);
        }
        // Any other position gets null, which getCount keeps the pager from asking for.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of branches in getItem.
        return 3;
    }
}
