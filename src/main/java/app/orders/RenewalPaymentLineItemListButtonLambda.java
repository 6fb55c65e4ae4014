package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class RenewalPaymentLineItemListButtonLambda implements p_2 {
   public static final RenewalPaymentLineItemListButtonLambda instance = new RenewalPaymentLineItemListButtonLambda();

   public final void render(j_2 composer, int changed) {
      // Same guard as the item lambda; otherwise only composer.A() is called.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(-144151677, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewalPaymentLineItemListAdapterKt.lambda$-144151677.<anonymous> (RenewalPaymentLineItemListAdapter.kt:124)");
         }

         // Renders this list's item lambda, so the button shows the same separator as each line
         // item.
         AppThemeKt.AppTheme(RenewalPaymentLineItemListComposables.instance.getItemLambda(), composer, 6);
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
