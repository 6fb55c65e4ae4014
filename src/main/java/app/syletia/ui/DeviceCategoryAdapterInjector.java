package app.syletia.ui;

import inject.FieldInjector;

import app.provider.ActivityNavigator;

/**
 * Static setter that assigns the activity navigator field of a DeviceCategoryAdapter.
 */
public abstract class DeviceCategoryAdapterInjector implements FieldInjector<DeviceCategoryAdapter> {
    public static void injectActivityNavigator(DeviceCategoryAdapter deviceCategoryAdapter, ActivityNavigator activityNavigator) {
        deviceCategoryAdapter.activityNavigator = activityNavigator;
    }
}
