/*
 * Lets dependency injection set CategoryAdapter's public activityNavigator field directly, without
 * a setter.
 */
package app.documents.ui;

import app.provider.ActivityNavigator;

public abstract class CategoryAdapterInjector implements dagger.MembersInjector<CategoryAdapter> {

    public static void injectActivityNavigator(CategoryAdapter categoryAdapter, ActivityNavigator activityNavigator) {
        categoryAdapter.activityNavigator = activityNavigator;
    }

}
