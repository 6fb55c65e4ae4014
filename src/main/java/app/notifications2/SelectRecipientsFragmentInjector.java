package app.notifications2;

import af.F_2;

import fe.b_2;

import com.ixlevio.common.selectRecipient.SelectRecipientsFragment;

public abstract class SelectRecipientsFragmentInjector implements b_2 {
    /**
     * Assigns the dispatcher field directly; a null fragment throws NullPointerException.
     */
    public static void injectDependency(SelectRecipientsFragment fragment, F_2 dependency) {
        fragment.dispatcher = dependency;
    }
}
