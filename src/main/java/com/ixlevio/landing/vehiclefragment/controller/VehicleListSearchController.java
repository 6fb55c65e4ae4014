/*
 * Connects a SearchView to a vehicle list: setSearchView applies the hint and the query listener,
 * and each search that runs stores the query and passes it to the doOnSearch callback.
 * activateSearch and deactivateSearch keep a local searchActive flag alongside the base class's
 * enabled state. The SearchView reference can be replaced through setSearchView and is dropped on
 * destroy, so each use of it is null-checked.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import app.injection2.AppComponentHolder;

import databinding.FragmentVehicleListBinding;

import kotlin.jvm.functions.Function1;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.AppResourceIds;

import com.ixlevio.common.controller.BaseSearchController;
import com.ixlevio.initlializer.notify.VehicleManagerNotifier;

public final class VehicleListSearchController extends BaseSearchController
        implements DefaultLifecycleObserver {
    private final FragmentVehicleListBinding binding;
    private SearchView searchView;
    private final Function1 doOnSearch;
    private final Context context;
    private boolean searchActive;
    private boolean initialized;
    private String currentQuery;

    public VehicleListSearchController(
            FragmentVehicleListBinding binding,
            SearchView searchView,
            Function1 doOnSearch
    ) {
        super();
        this.binding = binding;
        this.searchView = searchView;
        this.doOnSearch = doOnSearch;
        // The context comes from the binding's root view and is used to resolve the hint string.
        context = binding.getRoot().getContext();
    }

    @Override
    public void init() {
        // Dependencies are injected through the shared common component.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    @Override
    public VehicleManagerNotifier getLatestEvent() {
        // Builds a new UPDATE_VEHICLE_UI event on each call.
        return new VehicleManagerNotifier(VehicleManagerNotifier.UPDATE_VEHICLE_UI);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        searchView = null;
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void refreshData() {}

    public final void setSearchView(SearchView view) {
        searchView = view;
        applyQueryHint();
        attachSearchView();
        // Set only after the hint and listener are in place.
        initialized = true;
    }

    private void applyQueryHint() {
        if (searchView != null) {
            searchView.setQueryHint(context.getString(AppResourceIds.vehicle_search_hint));
        }
    }

    private void attachSearchView() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(createSearchListener());
        }
        if (searchView != null) {
            ViewUtilsKt.adjustSearchViewMargins(searchView);
        }
    }

    public final boolean isSearchActive() {
        return searchActive;
    }

    /**
     * Reads the base class's enabled state rather than the searchActive flag.
     */
    public final boolean isSearchExpanded() {
        return isSearchEnabled();
    }

    public final void activateSearch() {
        searchActive = true;
        enableSearch();
    }

    public final void deactivateSearch() {
        searchActive = false;
        disableSearch();
        if (searchView != null) {
            // Passing false clears the text without submitting it as a query.
            searchView.setQuery("", false);
        }
    }

    @Override
    public void performSearch(String query) {
        // The query is stored before the callback runs.
        currentQuery = query;
        doOnSearch.invoke(query);
    }
}
