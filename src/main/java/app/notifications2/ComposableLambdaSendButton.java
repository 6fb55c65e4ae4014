package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

/**
 * Stateless singleton body for lambdaSendButton; it draws one separator.
 */
final class ComposableLambdaSendButton implements p_2 {
   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. The value 2 with t() true takes the A()
      // branch.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(-72225132, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-72225132.<anonymous> (SelectRecipientsFragment.kt:263)");
         }

         LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, $composer, 0, 29);
         if (l_2.M()) {
            l_2.W();
         }
      } else {
         $composer.A();
      }

   }

   public ComposableLambdaSendButton() {
      super();
   }

   /**
    * A second argument that is not a Number throws ClassCastException; returns u_2.a.
    */
   @Override
   public Object d0(Object p1, Object p2) {
      this.invoke((j_2)p1, ((Number)p2).intValue());
      return u_2.a;
   }

   static {
      ComposableLambdaSendButton instance = new ComposableLambdaSendButton();
      INSTANCE = instance;
   }

   public static final ComposableLambdaSendButton INSTANCE;
}
