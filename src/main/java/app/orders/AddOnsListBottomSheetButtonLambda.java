package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class AddOnsListBottomSheetButtonLambda implements p_2 {
   public static final AddOnsListBottomSheetButtonLambda instance = new AddOnsListBottomSheetButtonLambda();

   public final void render(j_2 composer, int changed) {
      // Same guard as the item lambda: the body is bypassed only when the low bits equal 2 and
      // composer.t() is true.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(915056513, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$AddOnsListBottomSheetAdapterKt.lambda$915056513.<anonymous> (AddOnsListBottomSheetAdapter.kt:57)");
         }

         // Draws this sheet's item lambda, so the button slot shows the same separator as an item.
         AppThemeKt.AppTheme(AddOnsListBottomSheetComposables.instance.getItemLambda(), composer, 6);
         if (l_2.M()) {
            l_2.W();
         }

      } else {
         composer.A();
      }
   }

   @Override
   public Object d0(Object composer, Object changed) {
      this.render((j_2) composer, ((Number) changed).intValue());
      return u_2.a;
   }
}
