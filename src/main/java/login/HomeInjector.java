/*
 * Static Dagger member-injection helpers for PhoneVerifyFragment. One stores a LoginRepository in
 * its httpService field and the other sets its activity navigator.
 */
package login;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class HomeInjector implements MembersInjector<PhoneVerifyFragment> {
  public static void injectRepository(PhoneVerifyFragment fragment, LoginRepository repository) {
      fragment.httpService=repository;
  }
  public static void injectClient(PhoneVerifyFragment fragment, ActivityNavigator navigator) {
      fragment.activityNavigator=navigator;
  }
}
