package injection.receiver;

import fe.MembersInjector;

import app.user.sync.UserRepository;

import app.util.LogoutManager;

/**
 * Field setters for DateRangeSelection. Each one assigns the passed value directly, without a null
 * check.
 */
public abstract class ReceiverMembersInjector implements MembersInjector<DateRangeSelection> {
    public static void injectDependency(DateRangeSelection dateRangeSelection, UserRepository userRepository) {
        dateRangeSelection.userRepository = userRepository;
    }

    public static void injectUserUtil(DateRangeSelection dateRangeSelection, LogoutManager logoutManager) {
        dateRangeSelection.userUtil = logoutManager;
    }
}
