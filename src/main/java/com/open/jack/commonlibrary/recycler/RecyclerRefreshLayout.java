/*
 * Extends SwipeRefreshLayout so that pull-down refresh and automatic load-more both work on one
 * RecyclerView. The constructor registers the layout as its own refresh listener. onLayout finds
 * the list lazily and attaches a scroll listener. dispatchTouchEvent records where the finger went
 * down and where it last moved. Each scroll event then checks bottom position, drag direction and
 * the loading flags before calling loadMore. That call sets isLoading, and the flag blocks further
 * loads and refreshes until finishLoading or setOnLoading(false) clears it.
 */
package com.open.jack.commonlibrary.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import generated.app.resources.ids.ViewIdRes;

/**
 * 说明：下拉刷新可自动加载更多
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * True from loadMore until setOnLoading(false). While true, shouldLoadMore is false and
     * onRefresh cancels the spinner instead of refreshing.
     */
    public boolean isLoading = false;
    /**
     * Checked only by the scroll listener, separately from loadEnabled. Both must allow loading
     * before a scroll can start a load.
     */
    public boolean canLoadMore = true;
    /**
     * Raw screen Y of the last ACTION_DOWN. It is zeroed whenever loading ends.
     */
    public int downY;
    /**
     * Raw screen Y of the last ACTION_MOVE. It is zeroed whenever loading ends.
     */
    public int lastY;
    public RecyclerView recyclerView;
    /**
     * Minimum upward drag distance, in pixels, that isDraggingUp accepts.
     */
    public int touchSlop;
    public SuperRefreshListener refreshListener;
    public boolean loadEnabled = true;

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(this);
    }

    /**
     * Uses the first child if it is a RecyclerView, otherwise looks it up by id. If nothing is
     * found, recyclerView stays null and onLayout retries on the next layout pass. Once the field
     * is set, onLayout stops calling this, so the scroll listener is attached only once.
     */
    private void getRecycleView() {
        if (getChildCount() > 0) {
            View v = this.getChildAt(0);
            if (!(v instanceof RecyclerView)) {
                v = findViewById(ViewIdRes.recyclerView);
            }
            if (null == v) {
                return;
            }
            if (v instanceof RecyclerView) {
                recyclerView = (RecyclerView) v;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Runs on every scroll step. isLoading turns true inside loadMore, and
                        // that keeps repeated scroll steps from starting a second load.
                        if (canAutoLoad(RecyclerRefreshLayout.this)
                                && isCanLoadMore(RecyclerRefreshLayout.this)) {
                            triggerLoadMore(RecyclerRefreshLayout.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * All four conditions must hold. For example, the last item is visible, no load is running,
     * the finger moved up at least touchSlop, and load-more is enabled.
     */
    public final boolean shouldLoadMore() {
        return isAtBottom() && !isLoading
                && isDraggingUp() && loadEnabled;
    }

    public static boolean canAutoLoad(RecyclerRefreshLayout srl) {
        return srl.shouldLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are stored before passing the event on to super, so scroll callbacks
                // caused by this same event see its position.
                this.downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                this.lastY = (int) event.getRawY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns the largest entry. For example, [5, 7, 6] gives 7. An empty array gives
     * Integer.MIN_VALUE.
     */
    public final int findMax(int[] lastPosition) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPosition) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public final boolean isDraggingUp() {
        // Raw Y shrinks as the finger moves up. With downY 800, lastY 760 and touchSlop 24, the
        // difference is 40, which is at least 24, so the result is true.
        return downY - lastY >= touchSlop;
    }

    /**
     * False when there is no list or adapter yet. With 20 items, the result is true only when the
     * last visible position is 19.
     */
    public final boolean isAtBottom() {
        return (null != recyclerView) && (null != recyclerView.getAdapter())
                && (getLastVisiblePosition() ==
                (recyclerView.getAdapter().getItemCount()) - 1);
    }

    public int getLastVisiblePosition() {
        int lastVisiblePosition;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView
                    .getLayoutManager();
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            // A staggered grid reports one last position per span. The largest one is the
            // bottom-most visible item.
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisiblePosition = findMax(lastPositions);
        } else {
            // For any other layout manager, the last item is treated as visible.
            lastVisiblePosition = layoutManager.getItemCount() - 1;
        }
        return lastVisiblePosition;
    }

    public static void triggerLoadMore(RecyclerRefreshLayout srl) {
        srl.loadMore();
    }

    public void setOnLoading(boolean isLoading) {
        this.isLoading = isLoading;
        if (!isLoading) {
            lastY = 0;
            downY = 0;
        }
    }

    public void setSuperRefreshListener(SuperRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Does nothing without a listener, and isLoading then stays unchanged. It does not check
     * canLoadMore or loadEnabled itself.
     */
    public final void loadMore() {
        if (null != refreshListener) {
            setOnLoading(true);
            refreshListener.onLoadMore();
        }
    }

    /**
     * Ends both a load and a refresh. It also turns loadEnabled back on, even after an earlier
     * setEnableLoadMore(false).
     */
    public void finishLoading() {
        setOnLoading(false);
        setRefreshing(false);
        loadEnabled = true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (null == recyclerView) {
            getRecycleView();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while a load-more is running. setRefreshing(false) then hides the
        // spinner that the pull gesture showed.
        if (null != refreshListener && !isLoading) {
            refreshListener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        loadEnabled = enable;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        setmCanLoadMore(canLoadMore);
    }

    public static boolean isCanLoadMore(RecyclerRefreshLayout srl) {
        return srl.canLoadMore;
    }

    public void setmCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * description：下拉刷新回调
     */
    public interface SuperRefreshListener {
        void onRefreshSizeChange(int size);

        /**
         * Called from onRefresh only when no load-more is running.
         */
        void onRefreshing();

        /**
         * Called after isLoading is set. No further load or refresh happens until finishLoading or
         * setOnLoading(false) runs.
         */
        void onLoadMore();
    }
}
