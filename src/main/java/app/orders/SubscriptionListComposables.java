/*
 * Builds the subscription list's two composable lambdas once, in static initialization. Each wraps
 * a stateless singleton under the key that its render traces. The button lambda calls
 * getItemLambda while rendering, which nests the separator in AppTheme.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class SubscriptionListComposables {
   public static final SubscriptionListComposables instance = new SubscriptionListComposables();
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(-1966322730, false, SubscriptionListItemLambda.instance);
   private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-802254894, false, SubscriptionListButtonLambda.instance);

   public final Function2 getItemLambda() {
      return itemLambda;
   }

   public final Function2 getButtonLambda() {
      return buttonLambda;
   }
}
