package app.notifications2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import Ae.u_2;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaKeyField; it draws lambdaKindSelector through
 * ComposableRunner.
 */
final class ComposableLambdaKeyField implements p_2 {

   public void invoke(j_2 $composer, int $changed) {
      // Only the low two bits of $changed are tested. The value 2 with t() true takes the A()
      // branch.
      if (($changed & 3) != 2 || !$composer.t()) {
         if (l_2.M()) {
            l_2.X(1930280311, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$1930280311.<anonymous> (SelectRecipientsFragment.kt:266)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaKindSelector(),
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

   public ComposableLambdaKeyField() {
      super();
   }

   /**
    * A non-Number second argument throws ClassCastException; returns u_2.a.
    */
   @Override
   public Object d0(Object p1, Object p2) {
      this.invoke((j_2)p1, ((Number)p2).intValue());
      return u_2.a;
   }

   static {
      ComposableLambdaKeyField instance = new ComposableLambdaKeyField();
      INSTANCE = instance;
   }

   public static final ComposableLambdaKeyField INSTANCE;
}
