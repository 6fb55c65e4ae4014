/*
 * Composes the subscription list button content by wrapping SubscriptionListComposables' item
 * lambda in AppTheme, under trace key -802254894. invoke casts the Function2 arguments into
 * render. SubscriptionListComposables wraps this instance under that key.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class SubscriptionListButtonLambda implements Function2 {
   /**
    * Holds no state, so one instance is shared.
    */
   public static final SubscriptionListButtonLambda instance = new SubscriptionListButtonLambda();

   public final void render(Composer composer, int changed) {
      // Same guard as the item lambda; otherwise composer.skipToGroupEnd() runs.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-802254894, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$SubscriptionListAdapterKt.lambda$-802254894.<anonymous> (SubscriptionListAdapter.kt:41)");
         }

         // The item lambda comes from the singleton on each render, and AppTheme receives 6
         // unchanged as its changed flags.
         AppThemeKt.AppTheme(SubscriptionListComposables.instance.getItemLambda(), composer, 6);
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
