package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import app.compose.separator.LocoSeparatorKt;

final class RenewSubscriptionListItemLambda implements p_2 {
   public static final RenewSubscriptionListItemLambda instance = new RenewSubscriptionListItemLambda();

   public final void render(j_2 composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.t() returns true;
      // then composer.A() runs instead.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(-830324909, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewSubscriptionListAdapterKt.lambda$-830324909.<anonymous> (RenewSubscriptionListAdapter.kt:71)");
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
      // Always returns u_2.a whatever the render did.
      this.render((j_2) composer, ((Number) changed).intValue());
      return u_2.a;
   }
}
