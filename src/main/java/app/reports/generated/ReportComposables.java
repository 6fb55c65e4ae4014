/*
 * Holds two composable lambdas as static singletons and exposes them through getters on INSTANCE.
 * The header lambda wraps the item lambda in AppTheme, and the item lambda draws a single
 * LocoSeparator, so using the header as a view's content renders a themed separator. Both bodies
 * follow the same pattern: skip when allowed, otherwise wrap the call in trace events while
 * tracing is on.
 */
package app.reports.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import theme.AppThemeKt;

public final class ReportComposables {
   public static final ReportComposables INSTANCE = new ReportComposables();
   /**
    * Created once at class load, and the key passed here matches the one given to traceEventStart
    * in headerContent.
    */
   private static Function2 headerLambda = ComposableLambdaKt.composableLambdaInstance(
      -642893814, false, (Function2<Composer, Integer, Unit>) ReportComposables::headerContent
   );
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(
      -710788986, false, (Function2<Composer, Integer, Unit>) ReportComposables::itemContent
   );

   private static final Unit headerContent(Composer composer, int changed) {
      // Skip recomposition when nothing changed and the composer allows skipping.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -642893814,
               changed,
               -1,
               "com.ixlevio.newReports.adapter.ComposableSingletons$ReportBottomSheetAdapterKt.lambda$-642893814.<anonymous> (ReportBottomSheetAdapter.kt:34)"
            );
         }

         // getItemLambda reads the static itemLambda, which class initialisation sets before any
         // composition can run this body.
         AppThemeKt.AppTheme(INSTANCE.getItemLambda(), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }

   private static final Unit itemContent(Composer composer, int changed) {
      // Skip recomposition when nothing changed and the composer allows skipping.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               -710788986,
               changed,
               -1,
               "com.ixlevio.newReports.adapter.ComposableSingletons$ReportBottomSheetAdapterKt.lambda$-710788986.<anonymous> (ReportBottomSheetAdapter.kt:35)"
            );
         }

         LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }

   public final Function2 getHeaderLambda() {
      return headerLambda;
   }

   public final Function2 getItemLambda() {
      return itemLambda;
   }
}
