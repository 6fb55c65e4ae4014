/*
 * Composes the renewal payment line item list button content by wrapping
 * RenewalPaymentLineItemListComposables' item lambda in AppTheme, under trace key -144151677.
 * invoke unboxes its Function2 arguments into render. The composables holder wraps this single
 * instance under the same key.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class RenewalPaymentLineItemListButtonLambda implements Function2 {
   /**
    * Holds no state, so one instance serves all callers.
    */
   public static final RenewalPaymentLineItemListButtonLambda instance = new RenewalPaymentLineItemListButtonLambda();

   public final void render(Composer composer, int changed) {
      // Same guard as the item lambda; otherwise only composer.skipToGroupEnd() is called.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-144151677, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewalPaymentLineItemListAdapterKt.lambda$-144151677.<anonymous> (RenewalPaymentLineItemListAdapter.kt:124)");
         }

         // The item lambda is read through the singleton whenever this renders, and 6 is passed on
         // unchanged as AppTheme's changed flags.
         AppThemeKt.AppTheme(RenewalPaymentLineItemListComposables.instance.getItemLambda(), composer, 6);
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
