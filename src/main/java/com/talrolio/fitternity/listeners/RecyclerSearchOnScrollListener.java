/*
 * Loads the next page when a linear list is scrolled near its end. Each scroll rereads the layout
 * manager's counts, then dispatches on the runtime type of the held object; objects of any other
 * type are ignored.
 */
package com.talrolio.fitternity.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.fragments.FitnessSearchResultFragmnet;
import com.talrolio.fitternity.fragments.SearchingFragmnet;

public class RecyclerSearchOnScrollListener<T> extends RecyclerView.OnScrollListener {
    public RecyclerSearchOnScrollListener(T listener, LinearLayoutManager layoutManager) {

        mFragmnet = listener;
        mLayoutManager = layoutManager;

    }
    private T mFragmnet;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of items left past the last visible one that still triggers a load; with 20 items and
     * item 17 visible, 20 <= 17 + 3 fires.
     */
    private int visibleThreshold=3;
    private int totalItemCount, lastVisibleItem ;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        totalItemCount = mLayoutManager.getItemCount();
        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        if(mFragmnet instanceof SearchingFragmnet){
            // The isLoading check stops repeated scroll events inside the threshold from calling
            // again while a load is running.
            if (!((SearchingFragmnet) mFragmnet).isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                ((SearchingFragmnet) mFragmnet).createSuggestionList(((SearchingFragmnet) mFragmnet).getSearchText());
            }
        }else if(mFragmnet instanceof FitnessSearchResultFragmnet) {
            if (!((FitnessSearchResultFragmnet) mFragmnet).isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                ((FitnessSearchResultFragmnet) mFragmnet).callAppropriateAPI();
            }
        }

    }
}
