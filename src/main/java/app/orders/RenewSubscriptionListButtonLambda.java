package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class RenewSubscriptionListButtonLambda implements p_2 {
   public static final RenewSubscriptionListButtonLambda instance = new RenewSubscriptionListButtonLambda();

   public final void render(j_2 composer, int changed) {
      // Same guard as the item lambda; the slot is left to composer.A() when it holds.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(1850656591, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$RenewSubscriptionListAdapterKt.lambda$1850656591.<anonymous> (RenewSubscriptionListAdapter.kt:70)");
         }

         // Renders this list's item lambda, so the button slot shows the item separator.
         AppThemeKt.AppTheme(RenewSubscriptionListComposables.instance.getItemLambda(), composer, 6);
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
