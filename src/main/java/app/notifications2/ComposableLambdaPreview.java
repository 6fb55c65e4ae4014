package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaPreview; it draws lambdaSoundToggle through ComposableRunner.
 */
final class ComposableLambdaPreview implements Function2 {

   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with getSkipping() true takes the else
      // branch.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1417649099, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-1417649099.<anonymous> (SelectRecipientsFragment.kt:272)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaSoundToggle(),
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

   public ComposableLambdaPreview() {
      super();
   }

   static {
      ComposableLambdaPreview instance = new ComposableLambdaPreview();
      INSTANCE = instance;
   }

   public static final ComposableLambdaPreview INSTANCE;

   /**
    * A second argument that is not a Number throws ClassCastException; the result is always Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      invoke((Composer)p1,((Number)p2).intValue());
      return Unit.INSTANCE;
   }
}
