/*
 * Builds pager pages from vendor reviews, one ReviewsPagerFragment per review, with at most four
 * pages. Each page gets the review's text, rating, the customer's name or "Anonymous", the
 * creation time, and a flag marking the final page.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrolio.fitternity.fragments.ReviewsPagerFragment;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;

import java.util.List;

public class ReviewsPagerAdapter extends FragmentPagerAdapter
{
	private List<VendorDetailOutputModelNew.Review>	mReviewsList;
	private Context									mContext;
	Fragment										fragmentManager;

	public ReviewsPagerAdapter(	FragmentManager fm, Context context, List<VendorDetailOutputModelNew.Review> reviewList,
								Fragment fragmentManager)
	{
		super(fm);
		this.fragmentManager = fragmentManager;
		mContext = context;
		mReviewsList = reviewList;
	}

	public ReviewsPagerAdapter(FragmentManager fm)
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int position)
	{

		// The flag is true only on the final page: with four pages it is true at position 3.
		return ReviewsPagerFragment.newInstance(	mReviewsList.get(position).getDescription(),
													mReviewsList.get(position).getRating(),
													(mReviewsList.get(position).getCustomer() != null)
															? mReviewsList.get(position).getCustomer().getName() : "Anonymous",
													mReviewsList.get(position).getCreatedAt(), (getCount() == position + 1),
													fragmentManager);
	}

	@Override
	public int getCount()
	{
		// The page count is capped at four: seven reviews give 4 pages, and two reviews give 2.
		return (mReviewsList.size() < 4) ? mReviewsList.size() : 4;
	}
}
