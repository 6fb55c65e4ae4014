package app.orders;

import Oe.p_2;

/**
 * Holds the subscription list's item and button lambdas as shared single instances.
 */
public final class SubscriptionListComposables {
   public static final SubscriptionListComposables instance = new SubscriptionListComposables();
   /**
    * Each key must stay equal to the key used in its lambda.
    */
   private static p_2 itemLambda = M.c_2.c(-1966322730, false, SubscriptionListItemLambda.instance);
   private static p_2 buttonLambda = M.c_2.c(-802254894, false, SubscriptionListButtonLambda.instance);

   public final p_2 getItemLambda() {
      return itemLambda;
   }

   public final p_2 getButtonLambda() {
      return buttonLambda;
   }
}
