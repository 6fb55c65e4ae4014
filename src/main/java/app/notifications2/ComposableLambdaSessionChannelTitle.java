package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

/**
 * Stateless singleton body for lambdaSessionChannelTitle; it draws one separator.
 */
final class ComposableLambdaSessionChannelTitle implements p_2 {
   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed matter. The value 2 together with t() true skips
      // drawing.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(-587881877, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-587881877.<anonymous> (SelectRecipientsFragment.kt:260)");
         }

         LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, $composer, 0, 29);
         if (l_2.M()) {
            l_2.W();
         }
      } else {
         $composer.A();
      }

   }

   /**
    * A non-Number second argument throws ClassCastException; always returns u_2.a.
    */
   @Override
   public Object d0(Object p1, Object p2) {
      this.invoke((j_2)p1, ((Number)p2).intValue());
      return u_2.a;
   }

   static {
      ComposableLambdaSessionChannelTitle instance = new ComposableLambdaSessionChannelTitle();
      INSTANCE = instance;
   }

   public static final ComposableLambdaSessionChannelTitle INSTANCE;
}
