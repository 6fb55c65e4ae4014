/*
 * Static Dagger member-injection helpers for OtpFragment. Two methods store a SharedPrefs into two
 * separate fields, provider and dataProvider, and a third sets the fragment's activity navigator.
 */
package login;

import app.provider.ActivityNavigator;

import app.di.SharedPrefs;
import dagger.MembersInjector;

public abstract class DataInjector implements MembersInjector<OtpFragment> {
  public static void injectFirstListener(OtpFragment sharedPref, SharedPrefs shared ) {
    sharedPref.provider=shared;
  }
  /**
   * Writes dataProvider, while injectFirstListener writes provider.
   */
  public static void injectSecondListener(OtpFragment sharedPrefNonDeleting, SharedPrefs shared ) {
    sharedPrefNonDeleting.dataProvider=shared;
  }
  public static void injectClient(OtpFragment fragment, ActivityNavigator activityNavigator) {
    fragment.activityNavigator=activityNavigator;
  }
}
