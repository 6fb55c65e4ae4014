package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaPreview; it draws lambdaSoundToggle through ComposableRunner.
 */
final class ComposableLambdaPreview implements p_2 {

   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with t() true takes the else
      // branch.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(-1417649099, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-1417649099.<anonymous> (SelectRecipientsFragment.kt:272)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaSoundToggle(),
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

   public ComposableLambdaPreview() {
      super();
   }

   static {
      ComposableLambdaPreview instance = new ComposableLambdaPreview();
      INSTANCE = instance;
   }

   public static final ComposableLambdaPreview INSTANCE;

   /**
    * A second argument that is not a Number throws ClassCastException; the result is always u_2.a.
    */
   @Override
   public Object d0(Object p1, Object p2) {
      invoke((j_2)p1,((Number)p2).intValue());
      return u_2.a;
   }
}
