/*
 * Draws one separator in ColorRes.SEPARATOR inside a Compose group, or skips the group when the
 * composer allows it. SelectRecipientsComposables wraps INSTANCE as lambdaSessionChannelTitle,
 * which ComposableLambdaRecipientRowHeader runs.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class ComposableLambdaSessionChannelTitle implements Function2 {
   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed matter. The value 2 together with getSkipping() true skips
      // drawing.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-587881877, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$-587881877.<anonymous> (SelectRecipientsFragment.kt:260)");
         }

         // Every separator-drawing lambda in this package passes these same fixed constants; only
         // the composer varies.
         LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, $composer, 0, 29);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Reached only when ($changed & 3) == 2 and getSkipping() is true; no trace event was
         // started, so none is ended.
         $composer.skipToGroupEnd();
      }

   }

   /**
    * A non-Number second argument throws ClassCastException; always returns Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      this.invoke((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   static {
      // No constructor is declared, so the implicit one builds this shared instance.
      ComposableLambdaSessionChannelTitle instance = new ComposableLambdaSessionChannelTitle();
      INSTANCE = instance;
   }

   public static final ComposableLambdaSessionChannelTitle INSTANCE;
}
