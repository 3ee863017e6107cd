/*
 * Pages through a list of ViewPagerFragmentModel entries with FragmentPagerAdapter, taking each
 * page's fragment and title from its model. The SparseArray tracks the pages that currently exist:
 * instantiateItem records each fragment under its position, and destroyItem removes it.
 * getRegisteredFragment therefore returns null for a page that is not alive. getTabView builds a
 * custom tab showing date, weekday and month, taken from the model's date when present and from
 * its title otherwise.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ViewPagerFragmentModel;

import java.util.List;

import org.joda.time.DateTime;

public class ViewPagerSetUpAdapter extends FragmentPagerAdapter {


    public List<ViewPagerFragmentModel> mFragmentListData;
    private ViewGroup mContainer;
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    /**
     * Set only by the three-argument constructor; getTabView inflates through it, so tabs need
     * that constructor.
     */
    Context mContext;

    public ViewPagerSetUpAdapter(FragmentManager fm, List<ViewPagerFragmentModel> data) {
        super(fm);

        mFragmentListData = data;
    }

    public ViewPagerSetUpAdapter(FragmentManager fm, List<ViewPagerFragmentModel> data, Context context) {
        super(fm);
        mFragmentListData = data;
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContainer = container;
        // The base class returns the fragment the manager already holds for this page if there is
        // one, so the recorded object can differ from a fresh getItem result.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }


    @Override
    public Fragment getItem(int position) {

        return mFragmentListData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mFragmentListData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mFragmentListData.get(position).getTittle();
    }

    public View getTabView(int position) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        TextView tvDate = v.findViewById(R.id.tv_date);
        TextView tvDay = v.findViewById(R.id.tv_day);
        TextView tvMonth = v.findViewById(R.id.tv_month);
        DateTime date = mFragmentListData.get(position).getTitleDate();
        if (date != null) {
            // From the date, for example Tuesday 5 March gives "5", "TUE" and "MARCH", with the
            // names in the default locale's text.
            tvDate.setText(date.getDayOfMonth() + "");
            tvDay.setText(date.dayOfWeek().getAsText().substring(0, 3).toUpperCase());
            tvMonth.setText(date.monthOfYear().getAsText().toUpperCase());
        } else {
            // title holds date, day and month on separate lines
            try {
                String title = mFragmentListData.get(position).getTittle();
                // The title must hold three lines. "5\nTUE" sets the date and day, then reading
                // the third line throws; the exception is printed and the month keeps its layout
                // text.
                String arr[] = title.split("\n");
                tvDate.setText(arr[0]);
                tvDay.setText(arr[1]);
                tvMonth.setText(arr[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }
}
