package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaDestroyToggle; it draws the lambdaValueField slot through
 * ComposableRunner.
 */
final class ComposableLambdaDestroyToggle implements p_2 {

   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with t() true skips to A().
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(-1891168042, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-1891168042.<anonymous> (SelectRecipientsFragment.kt:269)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaValueField(),
            $composer,
            6
         );
         if (l_2.M()) {
            l_2.W();
         }
      } else {
         $composer.A();
      }

   }

   public ComposableLambdaDestroyToggle() {
      super();
   }

   /**
    * A non-Number second argument throws ClassCastException; the result is always u_2.a.
    */
   @Override
   public Object d0(Object p1, Object p2) {
      this.invoke((j_2)p1, ((Number)p2).intValue());
      return u_2.a;
   }

   static {
      ComposableLambdaDestroyToggle instance = new ComposableLambdaDestroyToggle();
      INSTANCE = instance;
   }

   public static final ComposableLambdaDestroyToggle INSTANCE;
}
