/*
 * Draws one LocoSeparator inside a trace section keyed -1323472129, which
 * RenewalPaymentLineItemListComposables also uses when wrapping this instance. invoke casts its
 * Function2 arguments, calls render and returns Unit.INSTANCE.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.compose.separator.LocoSeparatorKt;

final class RenewalPaymentLineItemListItemLambda implements Function2 {
   /**
    * Stateless; one shared instance.
    */
   public static final RenewalPaymentLineItemListItemLambda instance = new RenewalPaymentLineItemListItemLambda();

   public final void render(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() returns true.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1323472129, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewalPaymentLineItemListAdapterKt.lambda$-1323472129.<anonymous> (RenewalPaymentLineItemListAdapter.kt:125)");
         }

         // The mask 27 differs from the 31 used by the sibling lists only in the bit of value 4.
         // Under Kotlin's default-argument mask, the third argument, true, is therefore taken as
         // given while the other four fall back to their defaults. 384 is passed as the changed
         // flags.
         LocoSeparatorKt.LocoSeparator(null, 0, true, 0, false, composer, 384, 27);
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
