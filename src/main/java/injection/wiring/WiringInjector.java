/*
 * Member injector for VtLookupManager: setPrimary stores the coroutine dispatcher and setSecondary
 * stores the VtRepository directly into the manager's matching fields.
 */
package injection.wiring;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.MembersInjector;

public abstract class WiringInjector implements MembersInjector<VtLookupManager> {
  public static void setPrimary(VtLookupManager input, CoroutineDispatcher defaultDispatcher) {
    input.defaultDispatcher = defaultDispatcher;
  }

  public static void setSecondary(VtLookupManager input, VtRepository vtRepository) {
    input.vtRepository = vtRepository;
  }
}
