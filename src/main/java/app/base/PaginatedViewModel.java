/*
 * Tracks offset-based paging for a list screen and publishes its loading states as LiveData.
 * fetchDataFromServer moves the [start, end) window one page forward, or back to 0 on refresh,
 * marks loading and hands the window to the subclass's fetchPage. The subclass reports results
 * through onDataLoaded, which clears the loading flags, sets empty and appends rows to the
 * adapter. Scroll listeners from createScrollListener or createLoadMoreCallback call back into
 * hasMorePages, isLoading and fetchDataFromServer(false).
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import scroll.RecyclerEndlessScrollListener;

public abstract class PaginatedViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * End of the last requested window; the next non-refresh fetch starts here.
     */
    private int endIndex;
    private int startIndex;
    private int totalItems;
    /**
     * Set by each fetch and cleared by onDataLoaded or setLoading; scroll listeners read it
     * through isLoading.
     */
    private boolean loading;
    private androidx.lifecycle.MutableLiveData<Boolean> initialLoading = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> refreshing = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> loadingMore = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> empty = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> endReached = new androidx.lifecycle.MutableLiveData<>();

    static {
        $stable = 8;
    }

    public abstract PaginatedAdapter getAdapter();

    public abstract int getPageSize();

    public abstract boolean hasMorePages();

    public abstract void fetchPage(int start, int end, boolean isRefresh);

    /**
     * Bit 1 defaults isRefreshing to true; refresh passes mask 1, so it always refetches from 0.
     */
    public static void fetchDataFromServer$default(PaginatedViewModel paginatedViewModel, boolean isRefreshing, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchDataFromServer");
        }
        if ((mask & 1) != 0) {
            isRefreshing = true;
        }
        paginatedViewModel.fetchDataFromServer(isRefreshing);
    }

    /**
     * Sets the window to [0, pageSize) and clears the loading flag.
     */
    protected final void resetPagination() {
        this.startIndex = 0;
        this.endIndex = getPageSize();
        this.loading = false;
    }

    public final void fetchDataFromServer(boolean isRefreshing) {
        this.loading = true;
        // Example with page size 20: a refresh fetches [0, 20); a later fetch(false) takes start
        // 20 and end 40. Before any fetch or reset endIndex is 0, so a first non-refresh fetch
        // also starts at 0.
        int start = isRefreshing ? 0 : this.endIndex;
        this.startIndex = start;
        this.endIndex = start + getPageSize();
        // loadingMore is posted only for pages after the first, so initial loads and refreshes
        // never set it to true.
        if (this.startIndex != 0) {
            this.loadingMore.postValue(Boolean.TRUE);
        }
        fetchPage(this.startIndex, this.endIndex, isRefreshing);
    }

    public final void refresh() {
        resetPagination();
        // The reset's window is overwritten at once by the refresh fetch, which sets start 0 and
        // end pageSize itself and marks loading again.
        fetchDataFromServer$default(this, false, 1, null);
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getEndReached() {
        return this.endReached;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getInitialLoading() {
        return this.initialLoading;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    /**
     * Same wiring as EndlessScrollListener but built on scroll.EndlessScrollListener, with
     * prepareLoad posting true to endReached.
     */
    public final scroll.EndlessScrollListener createLoadMoreCallback() {
        return new scroll.EndlessScrollListener() {
            @Override
            public boolean isLastPage() {
                return !PaginatedViewModel.this.hasMorePages();
            }

            @Override
            public boolean isLoading() {
                return PaginatedViewModel.this.isLoading();
            }

            @Override
            protected void loadMore() {
                PaginatedViewModel.this.fetchDataFromServer(false);
            }

            @Override
            public void prepareLoad() {
                PaginatedViewModel.this.getEndReached().postValue(Boolean.TRUE);
            }
        };
    }

    public RecyclerEndlessScrollListener createScrollListener(LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        return new EndlessScrollListener(layoutManager, this);
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getLoadingMore() {
        return this.loadingMore;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void onDataLoaded(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // postValue may be called off the main thread; observers receive the values later on the
        // main thread.
        this.loading = false;
        this.loadingMore.postValue(Boolean.FALSE);
        this.refreshing.postValue(Boolean.FALSE);
        this.initialLoading.postValue(Boolean.FALSE);
        PaginatedAdapter adapter = getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Empty is reported only when this page is empty and the adapter holds nothing, or there
        // is no adapter; an empty page after earlier rows posts empty false and adds nothing,
        // though onItemsLoaded still runs.
        if (dataList.isEmpty() && itemCount == 0) {
            this.empty.postValue(Boolean.TRUE);
            return;
        }
        this.empty.postValue(Boolean.FALSE);
        PaginatedAdapter adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.addItems(dataList);
        }
    }

    /**
     * Stored for getTotalItems; the paging steps above never read it.
     */
    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
