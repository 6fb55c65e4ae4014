package app.orders;

import Oe.p_2;

/**
 * Holds the add-ons bottom sheet's item and button lambdas as single shared instances.
 */
public final class AddOnsListBottomSheetComposables {
   public static final AddOnsListBottomSheetComposables instance = new AddOnsListBottomSheetComposables();
   /**
    * Each key here must match the key passed to l_2.X inside the wrapped lambda.
    */
   private static p_2 itemLambda = M.c_2.c(-1646005251, false, AddOnsListBottomSheetItemLambda.instance);
   private static p_2 buttonLambda = M.c_2.c(915056513, false, AddOnsListBottomSheetButtonLambda.instance);

   public final p_2 getItemLambda() {
      return itemLambda;
   }

   public final p_2 getButtonLambda() {
      return buttonLambda;
   }
}
