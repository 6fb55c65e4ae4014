/*
 * Same pattern as the other wrapper lambdas: unless the composer may skip, it passes the lambda
 * from getLambdaKindSelector(), which draws a single ColorRes.SEPARATOR separator, with the
 * composer to ComposableRunner.run. SelectRecipientsComposables stores INSTANCE as lambdaKeyField
 * under key 1930280311, which matches the trace key used here.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposableRunner;

final class ComposableLambdaKeyField implements Function2 {

   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed are tested. The value 2 with getSkipping() true takes the skipToGroupEnd()
      // branch.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1930280311, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$1930280311.<anonymous> (SelectRecipientsFragment.kt:266)");
         }

         // The kind-selector lambda is fetched on each run, not captured, so the static block of
         // SelectRecipientsComposables must have run or this getter yields null.
         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaKindSelector(),
            $composer,
            6
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   public ComposableLambdaKeyField() {
      super();
   }

   /**
    * A non-Number second argument throws ClassCastException; returns Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   static {
      ComposableLambdaKeyField instance = new ComposableLambdaKeyField();
      INSTANCE = instance;
   }

   /**
    * The static block fills this field with the instance that SelectRecipientsComposables wraps.
    */
   public static final ComposableLambdaKeyField INSTANCE;
}
