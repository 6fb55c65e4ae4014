/*
 * Static helper in Dagger's MembersInjector form that stores the given CoroutineDispatcher
 * straight into the fragment's dispatcher field, unchecked.
 */
package app.notifications2;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

import com.ixlevio.common.selectRecipient.SelectRecipientsFragment;

public abstract class SelectRecipientsFragmentInjector implements MembersInjector {
    public static void injectDependency(SelectRecipientsFragment fragment, CoroutineDispatcher dependency) {
        fragment.dispatcher = dependency;
    }
}
