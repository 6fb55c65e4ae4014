/*
 * Static setter that stores the ActivityNavigator that DeviceCategoryAdapter reads when a category
 * row is clicked.
 */
package app.syletia.ui;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class DeviceCategoryAdapterInjector implements MembersInjector<DeviceCategoryAdapter> {
    public static void injectActivityNavigator(DeviceCategoryAdapter deviceCategoryAdapter, ActivityNavigator activityNavigator) {
        deviceCategoryAdapter.activityNavigator = activityNavigator;
    }
}
