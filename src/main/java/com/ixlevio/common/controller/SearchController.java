/*
 * Connects an AndroidX SearchView to a search callback supplied at construction. performSearch
 * records the latest query and hands it to that callback. The view-related methods do nothing
 * until attachSearchView has run. That method stores the view, installs the listener from
 * createSearchListener and can also apply the hint, style and margins. On ON_DESTROY the view
 * reference is dropped, after which setSearchHint and clearSearch become no-ops.
 */
package com.ixlevio.common.controller;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cache.CacheEntry;

import com.ixlevio.common.eventbus.BaseEvent;

import app.ui.extensions.ViewUtilsKt;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.image.AppResourceIds;

public final class SearchController<T> extends BaseSearchController implements LifecycleObserver {
    private SearchView searchView;
    /**
     * Last query passed to performSearch; starts as an empty string.
     */
    private String query;
    private final Function1 searchListener;

    // Falls back to running the search view setup when its bit is set in mask.
    public static void attachSearchViewDefault(
            SearchController controller,
            SearchView searchView,
            boolean isRequiredSearchViewSetup,
            int mask,
            Object marker
    ) {
        // Bit 2 forces setup on, so mask 2 runs setupSearchView even when false was passed; marker
        // is ignored.
        controller.attachSearchView(searchView, (mask & 2) != 0 ? true : isRequiredSearchViewSetup);
    }

    private final void bindListener() {
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(createSearchListener());
        }
    }

    private final void setupSearchView() {
        SearchView searchView = this.searchView;
        if (searchView != null) {
            // Applies the hint from app resources; a later setSearchHint call replaces it.
            searchView.setQueryHint(ViewUtilsKt.getAppString(this, AppResourceIds.searchHint));
        }
        if (searchView != null) {
            ViewUtilsKt.applySearchViewStyle(searchView);
        }
        if (searchView != null) {
            ViewUtilsKt.adjustSearchViewMargins(searchView);
        }
    }

    @Override
    public void performSearch(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // The query is stored before the listener runs, and a null query is rejected before either
        // step.
        this.query = query;
        this.searchListener.invoke(query);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, so later hint or clear calls no longer reach a
        // destroyed view.
        this.searchView = null;
    }

    public SearchController(Function1<? super String, ?> searchListener) {
        Intrinsics.checkNotNullParameter(searchListener, "searchListener");
        this.searchListener = searchListener;
        this.query = "";
    }

    @Override
    public BaseEvent getLatestEvent() {
        return null;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void init() {

    }
    public final void setSearchHint(String searchHintText) {
        Intrinsics.checkNotNullParameter(searchHintText, "searchHintText");
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setQueryHint(searchHintText);
        }
    }

    public final void clearSearch() {
        SearchView searchView = this.searchView;
        if (searchView != null) {
            // Passing false empties the text without submitting it; clearFocus then takes focus
            // away from the field.
            searchView.setQuery("", false);
        }
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    public final void attachSearchView(SearchView searchView, boolean isRequiredSearchViewSetup) {
        // Replaces any earlier view; the old view keeps the listener it was given.
        this.searchView = searchView;
        bindListener();
        if (isRequiredSearchViewSetup) {
            setupSearchView();
        }
    }
}
