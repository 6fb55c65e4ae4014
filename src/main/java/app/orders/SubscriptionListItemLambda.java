/*
 * Draws one LocoSeparator inside a trace section keyed -1966322730, the key
 * SubscriptionListComposables uses when it wraps this instance. invoke casts its two Function2
 * arguments, calls render and returns Unit.INSTANCE.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.compose.separator.LocoSeparatorKt;

final class SubscriptionListItemLambda implements Function2 {
   /**
    * Holds no state, so one instance is shared.
    */
   public static final SubscriptionListItemLambda instance = new SubscriptionListItemLambda();

   public final void render(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() returns true.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1966322730, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$SubscriptionListAdapterKt.lambda$-1966322730.<anonymous> (SubscriptionListAdapter.kt:42)");
         }

         // The mask 31 sets all five low bits, so under Kotlin's default-argument mask each of the
         // five leading arguments uses its default. 0 is passed as the changed flags.
         LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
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
