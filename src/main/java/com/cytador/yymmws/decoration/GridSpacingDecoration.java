/*
 * Spaces grid items evenly. Each column takes a share of the horizontal gap so that every cell's
 * left plus right offset is equal, and every row after the first gets topSpacing above it.
 */
package com.cytador.yymmws.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // spanCount must be non-zero or the modulo throws. Items are taken to fill rows left to
        // right, one span each.
        int column = pos % spanCount; // item column

        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 0, 10, 20 and right
        // 20, 10, 0, so the outer edges get no gap and every cell gives up 20.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (pos >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
