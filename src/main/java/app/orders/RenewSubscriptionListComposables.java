package app.orders;

import Oe.p_2;

/**
 * Holds the renewal list's item and button lambdas as shared single instances.
 */
public final class RenewSubscriptionListComposables {
   public static final RenewSubscriptionListComposables instance = new RenewSubscriptionListComposables();
   /**
    * Each key must match the key passed to l_2.X in its lambda.
    */
   private static p_2 itemLambda = M.c_2.c(-830324909, false, RenewSubscriptionListItemLambda.instance);
   private static p_2 buttonLambda = M.c_2.c(1850656591, false, RenewSubscriptionListButtonLambda.instance);

   public final p_2 getItemLambda() {
      return itemLambda;
   }

   public final p_2 getButtonLambda() {
      return buttonLambda;
   }
}
