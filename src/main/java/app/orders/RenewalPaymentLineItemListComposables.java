/*
 * Creates the renewal payment line item list's item and button composable lambdas once, in static
 * initialization. Each wraps a stateless singleton with composableLambdaInstance under the key
 * that its render traces. Unlike the sibling lists, the item lambda here passes true as the
 * separator's third argument.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class RenewalPaymentLineItemListComposables {
   public static final RenewalPaymentLineItemListComposables instance = new RenewalPaymentLineItemListComposables();
   private static Function2 itemLambda = ComposableLambdaKt.composableLambdaInstance(-1323472129, false, RenewalPaymentLineItemListItemLambda.instance);
   private static Function2 buttonLambda = ComposableLambdaKt.composableLambdaInstance(-144151677, false, RenewalPaymentLineItemListButtonLambda.instance);

   public final Function2 getItemLambda() {
      return itemLambda;
   }

   public final Function2 getButtonLambda() {
      return buttonLambda;
   }
}
