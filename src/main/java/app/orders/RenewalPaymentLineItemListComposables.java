package app.orders;

import Oe.p_2;

/**
 * Holds the payment line item list's item and button lambdas as shared single instances.
 */
public final class RenewalPaymentLineItemListComposables {
   public static final RenewalPaymentLineItemListComposables instance = new RenewalPaymentLineItemListComposables();
   /**
    * Keys must match those passed to l_2.X inside each lambda.
    */
   private static p_2 itemLambda = M.c_2.c(-1323472129, false, RenewalPaymentLineItemListItemLambda.instance);
   private static p_2 buttonLambda = M.c_2.c(-144151677, false, RenewalPaymentLineItemListButtonLambda.instance);

   public final p_2 getItemLambda() {
      return itemLambda;
   }

   public final p_2 getButtonLambda() {
      return buttonLambda;
   }
}
