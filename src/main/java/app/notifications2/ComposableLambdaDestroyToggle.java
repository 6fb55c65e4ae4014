/*
 * Unless the composer may skip, hands the lambda from getLambdaValueField(), which draws one
 * ColorRes.SEPARATOR separator, to ComposableRunner.run with the composer, inside an optional
 * trace event; otherwise it skips to the group end. SelectRecipientsComposables wraps INSTANCE as
 * lambdaDestroyToggle under key -1891168042, the same key traced here.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposableRunner;

final class ComposableLambdaDestroyToggle implements Function2 {

   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with getSkipping() true skips to skipToGroupEnd().
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1891168042, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-1891168042.<anonymous> (SelectRecipientsFragment.kt:269)");
         }

         // The getter reads a static field of SelectRecipientsComposables at call time, so that
         // class's static block must have finished; before it assigns the field, the getter
         // returns null.
         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaValueField(),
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

   public ComposableLambdaDestroyToggle() {
      super();
   }

   /**
    * A non-Number second argument throws ClassCastException; the result is always Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   static {
      ComposableLambdaDestroyToggle instance = new ComposableLambdaDestroyToggle();
      INSTANCE = instance;
   }

   /**
    * Assigned once in the static block above; this shared instance is the one
    * SelectRecipientsComposables wraps.
    */
   public static final ComposableLambdaDestroyToggle INSTANCE;
}
