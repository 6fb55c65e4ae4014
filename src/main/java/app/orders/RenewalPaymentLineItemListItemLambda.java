package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import app.compose.separator.LocoSeparatorKt;

final class RenewalPaymentLineItemListItemLambda implements p_2 {
   public static final RenewalPaymentLineItemListItemLambda instance = new RenewalPaymentLineItemListItemLambda();

   public final void render(j_2 composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.t() returns true.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(-1323472129, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewalPaymentLineItemListAdapterKt.lambda$-1323472129.<anonymous> (RenewalPaymentLineItemListAdapter.kt:125)");
         }

         // Unlike the other lists, passes true as the third argument, with 384 and 27 as the
         // trailing ints instead of 0 and 31.
         LocoSeparatorKt.LocoSeparator(null, 0, true, 0, false, composer, 384, 27);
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
