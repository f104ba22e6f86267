/*
 * Scroll listener that asks a subclass for the next page when the user nears the end of a
 * RecyclerView list. On each scroll it reads the item count and the last visible position from the
 * layout manager. It treats each growth of the list as the end of a load. Once the last visible
 * position comes within visibleThreshold of the end, it calls onLoadMore with an increasing page
 * number. The loading flag stops a second request from firing until the count grows again.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How close, in items, the last visible position must come to the end before a load is
     * requested.
     */
    private int visibleThreshold = 2;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * True while a page is awaited. It starts true so the first count seen becomes the baseline
     * instead of triggering a load.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Largest of the per-span last visible positions that a staggered grid reports. An empty array
     * gives 0.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }

    /**
     * Returns to the starting state for when the data is replaced, so the next count seen becomes
     * the new baseline.
     */
    public void reset() {
        this.currentPage = startingPageIndex;
        this.previousTotal = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // The list shrank, so it was replaced and the page counter restarts. An emptied list
        // re-arms loading so that its next growth is taken as a baseline.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with 20 items and a threshold of 2, position 18 gives 20, which is not above
        // 20, so nothing happens. Position 19 gives 21, so page 1 is requested, and loading stays
        // true until the count passes 20.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }
}
