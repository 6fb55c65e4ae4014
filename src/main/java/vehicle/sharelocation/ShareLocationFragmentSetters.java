/*
 * Static injection setters that assign the navigator and the location-link repository directly
 * into ShareLocationFragment's public fields. The fragment's getters throw if a field is still
 * unset, so these must run before either is used.
 */
package vehicle.sharelocation;

import app.provider.ActivityNavigator;
import dagger.MembersInjector;
import vehicle.history.repository.VehicleHistoryRepository;

public abstract class ShareLocationFragmentSetters implements MembersInjector {
   public static void setActivityNavigator(ShareLocationFragment fragment, ActivityNavigator activityNavigator) {
      fragment.activityNavigator = activityNavigator;
   }

   public static void setCardsHttpApiService(ShareLocationFragment fragment, VehicleHistoryRepository cardsHttpApiService) {
      fragment.cardsHttpApiService = cardsHttpApiService;
   }
}
