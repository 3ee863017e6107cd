/*
 * Lists offering tags as tappable text rows. Tags found in the selected list are coloured with the
 * primary colour and all others are black. A tap only forwards the raw tag to UpdateSearchResult.
 * This adapter never changes the selected list, so the caller must update that list and rebind for
 * the colours to change.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.OfferingTagHolder;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class OfferingTagAdapter extends RecyclerView.Adapter<OfferingTagHolder> {

    private Context mContext;
    private List<String> mOfferinglist = new ArrayList<>();
    private UpdateSearchResult mUpdateSearchResult;
    private List<String > selectedList = new ArrayList<>();

    /**
     * Both lists are kept by reference, so changes the caller makes to them show up on the next
     * bind.
     */
    public OfferingTagAdapter(Context context, List<String> offering_list, UpdateSearchResult updateSearchResult, List<String > tagList){
        mContext = context;
        mOfferinglist = offering_list;
        mUpdateSearchResult = updateSearchResult;
        selectedList = tagList;
    }

    @Override
    public OfferingTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offering_tag_layout, parent, false);
        return new OfferingTagHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferingTagHolder holder, final int position) {
        holder.mOfferingTag.setText(Utilities.getFirstLetterFormattedString(mOfferinglist.get(position)));
        // If the selected list is null, every tag is black. The membership check uses the raw tag,
        // not the formatted text on screen.
        if (selectedList != null && selectedList.contains(mOfferinglist.get(position)))
            holder.mOfferingTag.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        else
            holder.mOfferingTag.setTextColor(Color.BLACK);

        holder.mOfferingTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateSearchResult.updateList(mOfferinglist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOfferinglist.size();
    }

    /**
     * Called with the raw, unformatted tag string of the tapped row.
     */
    public interface UpdateSearchResult{
        void updateList(String string);
    }
}
