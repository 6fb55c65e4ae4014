package injection.receiver;

import dagger.MembersInjector;

import app.user.sync.UserRepository;

import app.util.LogoutManager;

/**
 * Field setters for ReceiverFragment. Each one assigns the passed value directly, without a null
 * check.
 */
public abstract class ReceiverMembersInjector implements MembersInjector<ReceiverFragment> {
    public static void injectDependency(ReceiverFragment dateRangeSelection, UserRepository userRepository) {
        dateRangeSelection.userRepository = userRepository;
    }

    public static void injectUserUtil(ReceiverFragment dateRangeSelection, LogoutManager logoutManager) {
        dateRangeSelection.userUtil = logoutManager;
    }
}
