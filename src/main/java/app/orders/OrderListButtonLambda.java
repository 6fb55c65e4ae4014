/*
 * Composes the order list button content by wrapping OrderListComposables' item lambda in
 * AppTheme, inside a trace section keyed 1901064440. invoke unboxes its Function2 arguments into
 * render. OrderListComposables registers this single instance under that key.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class OrderListButtonLambda implements Function2 {
   /**
    * Holds no state, so one instance is shared by all compositions.
    */
   public static final OrderListButtonLambda instance = new OrderListButtonLambda();

   public final void render(Composer composer, int changed) {
      // Same guard as the item lambda; otherwise composer.skipToGroupEnd() is called.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1901064440, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$OrderListAdapterKt.lambda$1901064440.<anonymous> (OrderListAdapter.kt:52)");
         }

         // The item lambda is fetched through the singleton at render time. The value 6 goes to
         // AppTheme unchanged as its changed flags.
         AppThemeKt.AppTheme(OrderListComposables.instance.getItemLambda(), composer, 6);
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
