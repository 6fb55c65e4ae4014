package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposableRunner;

/**
 * Stateless singleton body for lambdaRecipientRowHeader; it draws the lambdaSessionChannelTitle
 * slot through ComposableRunner.
 */
final class ComposableLambdaRecipientRowHeader implements Function2 {

   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed are tested. A value of 2 with getSkipping() true takes the skipToGroupEnd()
      // branch.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1590243055, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$1590243055.<anonymous> (SelectRecipientsFragment.kt:260)");
         }

         ComposableRunner.run(
            SelectRecipientsComposables.INSTANCE.getLambdaSessionChannelTitle(),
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

   public ComposableLambdaRecipientRowHeader() {
      super();
   }

   /**
    * A second argument that is not a Number throws ClassCastException; returns Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   static {
      ComposableLambdaRecipientRowHeader instance = new ComposableLambdaRecipientRowHeader();
      INSTANCE = instance;
   }

   public static final ComposableLambdaRecipientRowHeader INSTANCE;
}
