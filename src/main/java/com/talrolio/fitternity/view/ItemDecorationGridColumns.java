package com.talrolio.fitternity.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with the given number of columns: the same gap
 * between columns and between rows, none at the outer edges.
 */
public class ItemDecorationGridColumns extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final int mColumns;

    public ItemDecorationGridColumns(int spacingPx, int columns) {
        mSpacing = spacingPx;
        mColumns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mColumns;
        // Each column gives up the same total width, so the cells stay equally wide.
        outRect.left = column * mSpacing / mColumns;
        outRect.right = mSpacing - (column + 1) * mSpacing / mColumns;
        outRect.top = position < mColumns ? 0 : mSpacing;
    }
}
