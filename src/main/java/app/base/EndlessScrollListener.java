/*
 * Adapts a PaginatedViewModel to RecyclerEndlessScrollListener: last-page and loading checks read
 * the view model, a load-more request fetches the next page, and onPreScroll posts true to
 * endReached. Built by PaginatedViewModel.createScrollListener.
 */
package app.base;

import androidx.recyclerview.widget.LinearLayoutManager;

import scroll.RecyclerEndlessScrollListener;

public final class EndlessScrollListener extends RecyclerEndlessScrollListener {
    final PaginatedViewModel viewModel;

    EndlessScrollListener(LinearLayoutManager linearLayoutManager, PaginatedViewModel paginatedViewModel) {
        super(linearLayoutManager, 5);
        this.viewModel = paginatedViewModel;
    }

    @Override
    public boolean isLastPage() {
        return !this.viewModel.hasMorePages();
    }

    @Override
    public boolean isLoading() {
        return this.viewModel.isLoading();
    }

    @Override
    public void onPreScroll() {
        this.viewModel.getEndReached().postValue(Boolean.TRUE);
    }

    @Override
    protected void loadMore() {
        this.viewModel.fetchDataFromServer(false);
    }
}
