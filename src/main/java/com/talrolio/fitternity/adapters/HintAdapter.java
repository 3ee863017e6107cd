/*
 * Shows ExtraInfo hints as rows with an icon, a title that may be coloured, and an HTML
 * description. setExtraInfos replaces the whole content and redraws the list. The elements are
 * copied into the adapter's own list, so later changes to the caller's list don't show until the
 * next call.
 */
package com.talrolio.fitternity.adapters;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.vendor.ExtraInfo;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HintAdapter extends RecyclerView.Adapter<HintAdapter.ViewHolder> {

    private List<ExtraInfo> extraInfos = new ArrayList<ExtraInfo>();

    /**
     * Clears before adding, so every call fully replaces the previous hints.
     */
    public void setExtraInfos(List<ExtraInfo> extraInfos) {
        this.extraInfos.clear();
        this.extraInfos.addAll(extraInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_hint_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The description is rendered from HTML, while the title is shown as plain text.
        holder.hintDescription.setText(Html.fromHtml(extraInfos.get(position).getDescription()));
        holder.hintTitle.setText(extraInfos.get(position).getTitle());

        // Color.parseColor accepts forms such as "#RRGGBB" and throws on text it can't parse. With
        // a null colour the title keeps the colour from a previous bind of this holder.
        if (extraInfos.get(position).getTextColor() != null)
            holder.hintTitle.setTextColor(Color.parseColor(extraInfos.get(position).getTextColor()));

        // The placeholder colour shows while the icon loads.
        Picasso.get()
                .load(extraInfos.get(position).getIcon())
                .placeholder(Utilities.getColorDrawable())
                .into(holder.hintIcon);
    }

    @Override
    public int getItemCount() {
        return extraInfos.size();
    }

    /**
     * Looks up the three views once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView hintIcon;
        TextView hintTitle;
        TextView hintDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hintIcon = itemView.findViewById(R.id.hint_icon);
            hintTitle = itemView.findViewById(R.id.hint_title);

            hintDescription = itemView.findViewById(R.id.hint_description);
        }


    }

}
