/*
 * Assigns dependencies supplied by Dagger to a UserProfileDataManager's fields one at a time;
 * injectService stores the coroutine dispatcher in defaultDispatcher, and injectRepository stores
 * the user repository in userHttpApiService.
 */
package app.dashboard.feature;

import kotlinx.coroutines.CoroutineDispatcher;

import app.user.sync.UserRepository;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class ManagerInjector implements MembersInjector {

    public static void injectService(UserProfileDataManager manager, CoroutineDispatcher dispatcher) {
        manager.defaultDispatcher = dispatcher;
    }

    public static void injectSharedPref(UserProfileDataManager manager, SharedPrefs sharedPrefs) {
        manager.sharedPref = sharedPrefs;
    }

    public static void injectRepository(UserProfileDataManager manager, UserRepository repository) {
        manager.userHttpApiService = repository;
    }
}
