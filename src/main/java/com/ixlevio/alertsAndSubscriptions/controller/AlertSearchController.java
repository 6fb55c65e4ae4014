/*
 * Connects a SearchView to an AlertsAdapter so that queries filter the alert list. The constructor
 * adjusts the view's margins, turns on filtering in the adapter and attaches the query listener
 * that BaseSearchController creates. performSearch trims each query, keeps it as currentQuery and
 * hands it to the adapter. Either collaborator may be null; any step that needs the missing one is
 * skipped.
 */
package com.ixlevio.alertsAndSubscriptions.controller;

import alerts.ui.adapters.AlertsAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.base.FilterableListAdapter;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.controller.BaseSearchController;
import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlertSearchController extends BaseSearchController implements DefaultLifecycleObserver {
   private final AlertsAdapter searchListener;
   private final SearchView searchView;
   private String currentQuery;

   public AlertSearchController(AlertsAdapter searchListener, SearchView searchView) {
      this.searchListener = searchListener;
      this.searchView = searchView;
      this.currentQuery = "";
      this.configureSearchView();
      this.setupListeners();
   }

   private final void configureSearchView() {
      SearchView view = this.searchView;
      if (view != null) {
         ViewUtilsKt.adjustSearchViewMargins(view);
      }

   }

   @Override
   public void performSearch(String query) {
      Intrinsics.checkNotNullParameter(query, "query");
      // Leading and trailing whitespace is removed, so "  bus " filters as "bus" and a blank query
      // becomes empty.
      this.currentQuery = StringsKt.trim(query).toString();
      FilterableListAdapter listAdapter = this.searchListener;
      if (listAdapter != null) {
         listAdapter.setSearchQuery(String.valueOf(this.currentQuery));
      }

   }

   private final void setupListeners() {
      FilterableListAdapter listAdapter = this.searchListener;
      if (listAdapter != null) {
         // Filtering is enabled before the query listener is attached.
         listAdapter.setFiltering(true);
      }

      SearchView view = this.searchView;
      if (view != null) {
         view.setOnQueryTextListener(this.createSearchListener());
      }

   }

   /**
    * No reload, init work or event is provided; getLatestEvent always returns null.
    */
   @Override
   public void refreshData() {
   }

   @Override
   public BaseEvent getLatestEvent() {
      return null;
   }

   @Override
   public void init() {
   }
}
