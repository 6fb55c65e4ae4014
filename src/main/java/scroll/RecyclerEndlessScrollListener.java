/*
 * RecyclerView listener for paged loading with a LinearLayoutManager. onScrolled calls loadMore
 * when the visible items reach within visibleThreshold of the end and the subclass reports neither
 * loading nor last page. onStateChanged and onPreScroll are empty hooks for subclasses.
 */
package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;
    int visibleThreshold = 0;

    public RecyclerEndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerEndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public void onStateChanged(RecyclerView recyclerView, int newState) {

    }

    public void onPreScroll() {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onStateChanged(recyclerView, newState);
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        onPreScroll();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();

        // Example: first visible 10, 5 visible, 20 items and threshold 5 give 15 >= 15, so
        // loadMore runs. There is no scroll direction check, so this can also run on layout
        // passes, where RecyclerView reports dx and dy as 0.
        if (!isLastPage() && !isLoading() && firstVisibleItem + visibleItemCount >= totalItemCount - visibleThreshold && visibleItemCount >= 0) {
            loadMore();
        }
    }

    abstract protected void loadMore();

    abstract public boolean isLastPage();

    abstract public boolean isLoading();
}
