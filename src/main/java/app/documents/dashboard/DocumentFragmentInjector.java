package app.documents.dashboard;

import af.E0_2;
import af.F_2;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

/**
 * Dagger member-injection helpers. Each one assigns a field directly, so these fields must stay
 * accessible from this package.
 */
public abstract class DocumentFragmentInjector implements MembersInjector<DocumentsHomeFragment> {
    public static void injectDefaultDispatcher(DocumentsHomeFragment documentsHomeFragment, F_2 coroutineDispatcher) {
        documentsHomeFragment.defaultDispatcher = coroutineDispatcher;
    }

    public static void injectMainDispatcher(DocumentsHomeFragment documentsHomeFragment, E0_2 mainDispatcher) {
        documentsHomeFragment.mainDispatcher = mainDispatcher;
    }

    public static void injectActivityNavigator(DocumentsHomeFragment documentsHomeFragment, ActivityNavigator activityNavigator) {
        documentsHomeFragment.activityNavigator = activityNavigator;
    }
}
