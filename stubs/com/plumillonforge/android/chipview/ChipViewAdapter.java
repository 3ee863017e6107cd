// Stand-in for ChipView's ChipViewAdapter (not served).
// Makes one view per chip: the layout the subclass names for it (or a plain TextView with the
// chip's text when it names none), with the background it names, then lets the subclass fill it
// in onLayout. The ChipView showing this adapter is told when the chip list changes.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ChipViewAdapter {

    private final Context context;
    private final List<Chip> chips = new ArrayList<>();
    private Runnable onChanged;

    public ChipViewAdapter(Context context) {
        this.context = context;
    }

    /** A layout resource for the chip's view, or 0 for a plain TextView. */
    public abstract int getLayoutRes(int position);

    /** A background resource for the chip's view, or 0 for none. */
    public abstract int getBackgroundRes(int position);

    public abstract int getBackgroundColor(int position);

    public abstract int getBackgroundColorSelected(int position);

    public abstract void onLayout(View view, int position);

    public Chip getChip(int position) {
        return chips.get(position);
    }

    public int getCount() {
        return chips.size();
    }

    public void setChipList(List<Chip> chipList) {
        chips.clear();
        if (chipList != null) {
            chips.addAll(chipList);
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    View getView(ViewGroup parent, int position) {
        int layout = getLayoutRes(position);
        View view;
        if (layout != 0) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        } else {
            TextView text = new TextView(context);
            text.setText(getChip(position).getText());
            view = text;
        }
        int background = getBackgroundRes(position);
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        onLayout(view, position);
        return view;
    }
}
