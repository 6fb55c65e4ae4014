package app.orders;

import Oe.p_2;

/**
 * Holds the order list's item and button lambdas as shared single instances.
 */
public final class OrderListComposables {
   public static final OrderListComposables instance = new OrderListComposables();
   /**
    * Keys here must stay equal to the keys used inside each lambda.
    */
   private static p_2 itemLambda = M.c_2.c(-1555920900, false, OrderListItemLambda.instance);
   private static p_2 buttonLambda = M.c_2.c(1901064440, false, OrderListButtonLambda.instance);

   public final p_2 getItemLambda() {
      return itemLambda;
   }

   public final p_2 getButtonLambda() {
      return buttonLambda;
   }
}
