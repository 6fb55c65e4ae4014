package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class OrderListButtonLambda implements p_2 {
   public static final OrderListButtonLambda instance = new OrderListButtonLambda();

   public final void render(j_2 composer, int changed) {
      // Same guard as the item lambda; otherwise composer.A() is called.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(1901064440, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$OrderListAdapterKt.lambda$1901064440.<anonymous> (OrderListAdapter.kt:52)");
         }

         // Reuses the order list's item lambda, so button and item render the same separator.
         AppThemeKt.AppTheme(OrderListComposables.instance.getItemLambda(), composer, 6);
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
