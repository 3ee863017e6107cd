/*
 * Hosts one of two filter screens in a single container, chosen from the FILTER_TYPE intent extra,
 * and passes selections made in the detail screens back to whichever filter fragment is attached.
 * onCreate attaches the fragment only on a fresh start and gives it arguments taken from the
 * intent. When setTitle runs, it checks what the container holds and sets showTick and the reset
 * text's visibility to match. It then calls invalidateOptionsMenu so onPrepareOptionsMenu applies
 * showTick to the done item.
 */
package com.talrolio.fitternity.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.QuickBookFilterDetailsFragment;
import com.talrolio.fitternity.fragments.QuickBookFilterFragment;
import com.talrolio.fitternity.fragments.SearchFilterDetailsFragment;
import com.talrolio.fitternity.fragments.SearchFilterFragment;
import com.talrolio.fitternity.models.guavapass.result.Aggregationlist;
import com.talrolio.fitternity.models.search.Location;

import java.util.List;

public class QuickBookFilterActivity extends BaseActivity implements
        QuickBookFilterDetailsFragment.OnFilterDetailsSelectedListener,
        SearchFilterDetailsFragment.OnFilterDetailsSelectedListener {

    Toolbar toolbar;
    /**
     * Values of FILTER_TYPE; the switch in onCreate has no default, so any other value attaches no
     * fragment.
     */
    public static final int QUICK_BOOK_FILTER = 0;
    public static final int SEARCH_FILTER = 1;

    MenuItem item;
    QuickBookFilterFragment quickBookFilterFragment;
    private SearchFilterFragment searchFilterFragment;

    /**
     * Read by onPrepareOptionsMenu and set only in setTitle, so the done item follows whichever
     * screen last set a title.
     */
    boolean showTick = false;
    int whichFilter = 0;

    @BindView(R.id.menu)
    TextView resetMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_book_filter);
        ButterKnife.bind(this);

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.cross_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // A missing extra yields 0, which opens the quick-book filter.
        whichFilter = getIntent().getIntExtra("FILTER_TYPE", 0);

        // After recreation the fragment manager restores the attached fragment itself, so it is
        // attached only when there is no saved state.
        if (savedInstanceState == null) {
            switch (whichFilter) {
                case QUICK_BOOK_FILTER:
                    if (quickBookFilterFragment == null) {
                        this.quickBookFilterFragment = new QuickBookFilterFragment();

                        Bundle bundle = new Bundle();
                        // Values come from the nested "QUICKBOOKFILTER" bundle; if absent,
                        // CLAIMREWARDS falls back to false and COST_OF_SERVICE to 500.
                        bundle.putParcelable("QUICKBOOKFILTER", (Aggregationlist) getIntent().getBundleExtra("QUICKBOOKFILTER").getParcelable("QUICKBOOKFILTER"));
                        bundle.putParcelable("QUICKBOOKFILTER_INPUT", getIntent().getBundleExtra("QUICKBOOKFILTER").getParcelable("QUICKBOOKFILTER_INPUT"));
                        bundle.putBoolean("CLAIMREWARDS", getIntent().getBundleExtra("QUICKBOOKFILTER").getBoolean("CLAIMREWARDS", false));
                        bundle.putInt("COST_OF_SERVICE", getIntent().getBundleExtra("QUICKBOOKFILTER").getInt("COST_OF_SERVICE", 500));
                        quickBookFilterFragment.setArguments(bundle);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, quickBookFilterFragment, "QUICKBOOKFILTER").commit();
                    break;

                case SEARCH_FILTER:
                    if (searchFilterFragment == null) {
                        this.searchFilterFragment = new SearchFilterFragment();

                        // The search fragment gets all the intent extras as-is, FILTER_TYPE
                        // included.
                        Bundle bundle = getIntent().getExtras();
                        searchFilterFragment.setArguments(bundle);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, searchFilterFragment, "SEARCHFRAGMENT").commit();
                    break;
            }
        }


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.filter_menu, menu);
        // The done item is hidden while a filter fragment is shown and visible on other screens.
        item = menu.findItem(R.id.filter_done);
        item.setVisible(showTick);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The cross icon reports a cancelled result before leaving, so the caller can ignore
            // the selection.
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.menu)
    public void reset(View view) {
        // Only the fragment now in the container is reset, and only if it is one of the two filter
        // fragments.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QuickBookFilterFragment) {
            ((QuickBookFilterFragment) fragment).reset();
        }
        if (fragment instanceof SearchFilterFragment) {
            ((SearchFilterFragment) fragment).reset();
        }
    }

    @Override
    public void onFilteredDataReceived(List<String> selectedFilters, int whichFilter) {
        // The selection goes to the first filter fragment in the attached list, and the break
        // stops after one. The parameter whichFilter hides the field of the same name.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment: fragmentList) {
            if (fragment instanceof QuickBookFilterFragment) {
                ((QuickBookFilterFragment) fragment).updateValues(selectedFilters, whichFilter);
                break;
            }
            if (fragment instanceof SearchFilterFragment) {
                ((SearchFilterFragment) fragment).updateValue(selectedFilters, whichFilter);
                break;
            }
        }

    }

    @Override
    public void onFilteredLocationReceived(List<Location> locationList) {
        // Locations are only ever sent to the search filter fragment; on the quick-book path the
        // call does nothing.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchFilterFragment) {
                ((SearchFilterFragment) fragment).updateValue(locationList);
                break;
            }
        }
    }


    @Override
    public void setTitle(String title) {

        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText(title);

        // For example, while a detail fragment fills the container the reset text is hidden and
        // the tick shows. Going back to a filter fragment reverses both.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof QuickBookFilterFragment || fragment instanceof SearchFilterFragment) {
            resetMenu.setVisibility(View.VISIBLE);
            showTick = false;
        } else {
            showTick = true;
            resetMenu.setVisibility(View.GONE);
        }

        invalidateOptionsMenu();
    }

}
