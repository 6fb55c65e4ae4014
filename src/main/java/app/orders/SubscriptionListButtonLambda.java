package app.orders;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class SubscriptionListButtonLambda implements p_2 {
   public static final SubscriptionListButtonLambda instance = new SubscriptionListButtonLambda();

   public final void render(j_2 composer, int changed) {
      // Same guard as the item lambda; otherwise composer.A() runs.
      if ((changed & 3) != 2 || !composer.t()) {
         if (l_2.M()) {
            l_2.X(-802254894, changed, -1, "com.sampleapp.renewSubscription.adapter.ComposableSingletons$SubscriptionListAdapterKt.lambda$-802254894.<anonymous> (SubscriptionListAdapter.kt:41)");
         }

         // Renders this list's item lambda, so button and item share the separator.
         AppThemeKt.AppTheme(SubscriptionListComposables.instance.getItemLambda(), composer, 6);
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
