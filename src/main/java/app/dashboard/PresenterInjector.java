/*
 * Sets a DashboardViewModel's sharedPref field to a lazily resolved dependency after the view
 * model is built.
 */
package app.dashboard;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PresenterInjector implements MembersInjector {
  public static void injectDependency(DashboardViewModel instance, Lazy sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
