package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaRecipientListEmpty; it draws the lambdaSendButton slot
 * through ComposableRunner.
 */
final class ComposableLambdaRecipientListEmpty implements p_2 {

   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with t() true takes the A()
      // branch.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(1456761368, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$1456761368.<anonymous> (SelectRecipientsFragment.kt:263)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaSendButton(),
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

   public ComposableLambdaRecipientListEmpty() {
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
      ComposableLambdaRecipientListEmpty instance = new ComposableLambdaRecipientListEmpty();
      INSTANCE = instance;
   }

   public static final ComposableLambdaRecipientListEmpty INSTANCE;
}
