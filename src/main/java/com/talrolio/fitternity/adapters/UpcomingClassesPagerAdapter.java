/*
 * Pages through at most four upcoming classes and builds one UpcomingClassesPagerFragment per
 * page. Each page gets the class's name, slot time and price text, a last-page flag, and the
 * fragment passed to the four-argument constructor.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrolio.fitternity.fragments.UpcomingClassesPagerFragment;
import com.talrolio.fitternity.models.UpcomingClassModel;

import java.util.List;

public class UpcomingClassesPagerAdapter extends FragmentPagerAdapter{

	private List<UpcomingClassModel> mUpcomingClassesList;
	private Context mContext;
	Fragment fragment, fragmentManager;


	public UpcomingClassesPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public UpcomingClassesPagerAdapter(FragmentManager fm, Context context, List<UpcomingClassModel> list, Fragment fm1) {
		super(fm);
		fragmentManager=fm1;
		mContext = context;
		mUpcomingClassesList = list;
	}

	@Override
	public Fragment getItem(final int position) {

		// The boolean is true only on the last page: with 6 classes getCount is 4, so only
		// position 3 gets true.
		Fragment fragment = UpcomingClassesPagerFragment.newInstance(mUpcomingClassesList.get(position).getName(),
						mUpcomingClassesList.get(position).getSlotTime(),
						mUpcomingClassesList.get(position).getPrice().toString() + " per Session",
						getCount() == position + 1, fragmentManager);

				return fragment;
	}

	@Override
	public int getCount() {
		// Caps the number of pages at four: 2 classes give 2 pages and 9 classes give 4.
		return mUpcomingClassesList.size()<4 ? mUpcomingClassesList.size() : 4;
	}
}
