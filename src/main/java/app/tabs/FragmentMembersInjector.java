/*
 * Sets the two coroutine dispatcher fields of MainTabsFragment for dependency injection. Each
 * static method writes one field and nothing else.
 */
package app.tabs;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class FragmentMembersInjector implements MembersInjector<MainTabsFragment> {
  public static void injectProvider(MainTabsFragment instance, CoroutineDispatcher provider) {
    instance.defaultDispatcher = provider;
  }

  public static void injectRepository(MainTabsFragment instance, MainCoroutineDispatcher repository) {
    instance.mainDispatcher = repository;
  }
}
