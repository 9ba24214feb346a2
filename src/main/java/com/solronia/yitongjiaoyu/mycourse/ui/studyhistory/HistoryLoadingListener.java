/*
 * Subclasses supply onLoadMore() and are added to a RecyclerView as its scroll listener. The
 * position check runs on every scroll event the view reports.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.studyhistory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down shows its last row.
 */
public abstract class HistoryLoadingListener extends RecyclerView.OnScrollListener {

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Upward scrolls (dy ≤ 0) are ignored. The check passes on every downward step while the
        // last row is visible, so onLoadMore() can run several times for one page and callers must
        // skip repeats. It works only with LinearLayoutManager or its subclasses.
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
