/*
 * Dagger member-injection helpers for LocationFragment: each static method writes one dependency
 * straight into the fragment's field, so those fields have to stay reachable from this package.
 */
package com.ixlevio.vehicle1.location.fragment;

import app.provider.ActivityNavigator;

import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class LocationFragmentBinder implements MembersInjector {
    public static void injectActivityNavigator(LocationFragment locationFragment, ActivityNavigator activityNavigator) {
        locationFragment.activityNavigator = activityNavigator;
    }

    public static void injectMapUtils(LocationFragment locationFragment, MapMarkerHelper mapUtils) {
        locationFragment.mapUtils = mapUtils;
    }
}
