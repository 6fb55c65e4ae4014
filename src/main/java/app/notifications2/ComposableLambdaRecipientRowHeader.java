package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaRecipientRowHeader; it draws the lambdaSessionChannelTitle
 * slot through ComposableRunner.
 */
final class ComposableLambdaRecipientRowHeader implements p_2 {

   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with t() true takes the A()
      // branch.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(1590243055, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$1590243055.<anonymous> (SelectRecipientsFragment.kt:260)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaSessionChannelTitle(),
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

   public ComposableLambdaRecipientRowHeader() {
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
      ComposableLambdaRecipientRowHeader instance = new ComposableLambdaRecipientRowHeader();
      INSTANCE = instance;
   }

   public static final ComposableLambdaRecipientRowHeader INSTANCE;
}
