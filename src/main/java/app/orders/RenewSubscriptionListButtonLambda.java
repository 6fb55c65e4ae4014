/*
 * Composes the renew subscription list button content by wrapping the item lambda from
 * RenewSubscriptionListComposables in AppTheme, under trace key 1850656591. invoke casts the
 * Function2 arguments for render and returns Unit.INSTANCE. The composables holder wraps this one
 * instance under the same key.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class RenewSubscriptionListButtonLambda implements Function2 {
   /**
    * Stateless, so one shared instance is enough.
    */
   public static final RenewSubscriptionListButtonLambda instance = new RenewSubscriptionListButtonLambda();

   public final void render(Composer composer, int changed) {
      // Same guard as the item lambda; the slot is left to composer.skipToGroupEnd() when it holds.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1850656591, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewSubscriptionListAdapterKt.lambda$1850656591.<anonymous> (RenewSubscriptionListAdapter.kt:70)");
         }

         // The item lambda is looked up through the singleton on every render. The value 6 is
         // forwarded as AppTheme's changed flags.
         AppThemeKt.AppTheme(RenewSubscriptionListComposables.instance.getItemLambda(), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
