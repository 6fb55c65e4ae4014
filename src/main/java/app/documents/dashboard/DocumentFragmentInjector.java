/*
 * Static helpers that write a default dispatcher, a main dispatcher and an activity navigator
 * directly into fields of DocumentsHomeFragment. The type implements the Dagger MembersInjector
 * contract; each helper only assigns its field, so the fields are set in whatever order callers
 * invoke them.
 */
package app.documents.dashboard;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class DocumentFragmentInjector implements MembersInjector<DocumentsHomeFragment> {
    public static void injectDefaultDispatcher(DocumentsHomeFragment documentsHomeFragment, CoroutineDispatcher coroutineDispatcher) {
        documentsHomeFragment.defaultDispatcher = coroutineDispatcher;
    }

    public static void injectMainDispatcher(DocumentsHomeFragment documentsHomeFragment, MainCoroutineDispatcher mainDispatcher) {
        documentsHomeFragment.mainDispatcher = mainDispatcher;
    }

    public static void injectActivityNavigator(DocumentsHomeFragment documentsHomeFragment, ActivityNavigator activityNavigator) {
        documentsHomeFragment.activityNavigator = activityNavigator;
    }
}
