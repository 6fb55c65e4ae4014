/*
 * Stores the given UserRepository into the view model's userHttpApiService field, as Dagger member
 * injection does.
 */
package userTimezone;

import app.user.sync.UserRepository;

public abstract class UserTimezoneInjector implements dagger.MembersInjector<UserTimezoneViewModel> {
    public static void injectUserHttpApiService(UserTimezoneViewModel userTimezoneViewModel, UserRepository userRepository) {
        userTimezoneViewModel.userHttpApiService = userRepository;
    }
}
