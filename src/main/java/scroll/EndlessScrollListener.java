/*
 * NestedScrollView listener for paged loading. Subclasses report paging state and supply loadMore,
 * which fires on downward scrolls near the bottom. prepareLoad runs on every scroll event before
 * the check.
 */
package scroll;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {
    private int threshold = 100;

    // Loads more once the last child is scrolled down to within the threshold of the bottom.
    @Override
    public void onScrollChange(NestedScrollView v,
                  int scrollX,
                  int scrollY,
                  int oldScrollX,
                  int oldScrollY) {
        Intrinsics.checkNotNullParameter(v, "v");
        prepareLoad();
        View view = v.getChildAt(v.getChildCount() - 1);
        if (view != null) {
            // diff is the largest reachable scrollY. For example, a 2000 px child in an 800 px
            // view gives 1200, so with threshold 100, loading starts at scrollY 1100.
            int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
            if (scrollY > oldScrollY && scrollY >= diff - threshold && (
                    !isLastPage() && !isLoading()
            )) {
                loadMore();
            }
        }
    }

    abstract public boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadMore();

    public abstract void prepareLoad();
}
