package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import app.compose.separator.LocoSeparatorKt;

final class SubscriptionListItemLambda implements p_2 {
   public static final SubscriptionListItemLambda instance = new SubscriptionListItemLambda();

   public final void render(j_2 composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.t() returns true.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(-1966322730, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$SubscriptionListAdapterKt.lambda$-1966322730.<anonymous> (SubscriptionListAdapter.kt:42)");
         }

         LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
         if (l_2.M()) {
            l_2.W();
         }

      } else {
         composer.A();
      }
   }

   @Override
   public Object d0(Object composer, Object changed) {
      // Null or non-Number changed fails here before rendering.
      this.render((j_2) composer, ((Number) changed).intValue());
      return u_2.a;
   }
}
