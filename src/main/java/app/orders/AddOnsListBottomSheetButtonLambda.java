/*
 * Composes the add-ons bottom sheet button content by wrapping the item lambda from
 * AddOnsListBottomSheetComposables in AppTheme, inside a trace section keyed 915056513. invoke
 * unboxes the two Function2 arguments and passes them to render. AddOnsListBottomSheetComposables
 * wraps the single instance of this class under that same key.
 */
package app.orders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class AddOnsListBottomSheetButtonLambda implements Function2 {
   /**
    * Holds no state, so this one shared instance serves every composition.
    */
   public static final AddOnsListBottomSheetButtonLambda instance = new AddOnsListBottomSheetButtonLambda();

   public final void render(Composer composer, int changed) {
      // Same guard as the item lambda: the body is bypassed only when the low bits equal 2 and
      // composer.getSkipping() is true.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(915056513, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$AddOnsListBottomSheetAdapterKt.lambda$915056513.<anonymous> (AddOnsListBottomSheetAdapter.kt:57)");
         }

         // The item lambda is read through the singleton on each render rather than kept in a
         // field. The value 6 is passed on unchanged as AppTheme's changed flags.
         AppThemeKt.AppTheme(AddOnsListBottomSheetComposables.instance.getItemLambda(), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The casts throw ClassCastException for any other argument types, and the result is
      // Unit.INSTANCE whatever render did.
      this.render((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
