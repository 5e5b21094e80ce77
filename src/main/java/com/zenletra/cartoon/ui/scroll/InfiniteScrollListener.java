package com.zenletra.cartoon.ui.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onScrolledToEnd when the list's last item is shown and the list holds at least the
 * itemCount items it held when this listener was made.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int itemCount;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(int itemCount, LinearLayoutManager layoutManager) {
        this.itemCount = itemCount;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total > 0 && total >= itemCount
                && layoutManager.findLastVisibleItemPosition() == total - 1) {
            onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
        }
    }

    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
