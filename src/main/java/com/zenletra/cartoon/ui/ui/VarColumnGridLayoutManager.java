package com.zenletra.cartoon.ui.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A grid with as many columns of columnWidth pixels as the RecyclerView's width holds, at least one.
 */
public class VarColumnGridLayoutManager extends GridLayoutManager {
    private final int columnWidth;

    public VarColumnGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getWidth() > 0) {
            setSpanCount(Math.max(1, getWidth() / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
