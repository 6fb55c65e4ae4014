/*
 * Creates the order list's item and button composable lambdas once, in static initialization. Each
 * wraps a stateless singleton under the key its own render traces. The button lambda pulls
 * getItemLambda while rendering to nest the separator in AppTheme.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class OrderListComposables {
   public static final OrderListComposables instance = new OrderListComposables();
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(-1555920900, false, OrderListItemLambda.instance);
   private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(1901064440, false, OrderListButtonLambda.instance);

   public final Function2 getItemLambda() {
      return itemLambda;
   }

   public final Function2 getButtonLambda() {
      return buttonLambda;
   }
}
