/*
 * Draws one LocoSeparator inside a trace section keyed -1646005251, which is the key
 * AddOnsListBottomSheetComposables uses when it wraps this instance. invoke casts the Function2
 * arguments, calls render and returns Unit.INSTANCE.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.compose.separator.LocoSeparatorKt;

final class AddOnsListBottomSheetItemLambda implements Function2 {
   /**
    * Holds no state, so one instance is shared.
    */
   public static final AddOnsListBottomSheetItemLambda instance = new AddOnsListBottomSheetItemLambda();

   public final void render(Composer composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.getSkipping() returns true;
      // then only composer.skipToGroupEnd() is called.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1646005251, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$AddOnsListBottomSheetAdapterKt.lambda$-1646005251.<anonymous> (AddOnsListBottomSheetAdapter.kt:58)");
         }

         // The trailing mask 31 has its five low bits set. Under Kotlin's default-argument mask,
         // each of the five leading arguments therefore falls back to its declared default. The
         // composer follows, with 0 as the changed flags.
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
