package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.compose.separator.LocoSeparatorKt;

final class RenewSubscriptionListItemLambda implements Function2 {
   public static final RenewSubscriptionListItemLambda instance = new RenewSubscriptionListItemLambda();

   public final void render(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() returns true;
      // then composer.skipToGroupEnd() runs instead.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-830324909, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewSubscriptionListAdapterKt.lambda$-830324909.<anonymous> (RenewSubscriptionListAdapter.kt:71)");
         }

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
      // Always returns Unit.INSTANCE whatever the render did.
      this.render((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
