/*
 * Holds the add-ons bottom sheet's two composable lambdas, each built once during static
 * initialization. Each one wraps a stateless singleton with composableLambdaInstance under the
 * same key its render traces. The button lambda reads getItemLambda while rendering, so it nests
 * the item content inside AppTheme.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class AddOnsListBottomSheetComposables {
   public static final AddOnsListBottomSheetComposables instance = new AddOnsListBottomSheetComposables();
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(-1646005251, false, AddOnsListBottomSheetItemLambda.instance);
   private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(915056513, false, AddOnsListBottomSheetButtonLambda.instance);

   public final Function2 getItemLambda() {
      return itemLambda;
   }

   public final Function2 getButtonLambda() {
      return buttonLambda;
   }
}
