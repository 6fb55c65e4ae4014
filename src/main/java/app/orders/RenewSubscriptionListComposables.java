/*
 * Builds the renew subscription list's two composable lambdas once, during static initialization.
 * Each wraps a stateless singleton with composableLambdaInstance under the key that its render
 * traces. The button lambda reads getItemLambda while composing, so the separator ends up inside
 * AppTheme.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class RenewSubscriptionListComposables {
   public static final RenewSubscriptionListComposables instance = new RenewSubscriptionListComposables();
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(-830324909, false, RenewSubscriptionListItemLambda.instance);
   private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(1850656591, false, RenewSubscriptionListButtonLambda.instance);

   public final Function2 getItemLambda() {
      return itemLambda;
   }

   public final Function2 getButtonLambda() {
      return buttonLambda;
   }
}
