package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

/**
 * Stateless singleton body for lambdaValueField; it draws one separator.
 */
final class ComposableLambdaValueField implements Function2 {

   public void invoke(Composer $composer, int $changed) {
      // Only the low two bits of $changed are tested. The value 2 with getSkipping() true takes the skipToGroupEnd()
      // branch.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(874812754, $changed, -1, "com.example.common.selectRecipient.ComposableSingletons$SelectRecipientsFragmentKt.lambda$874812754.<anonymous> (SelectRecipientsFragment.kt:269)");
         }

         LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, $composer, 0, 29);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   public ComposableLambdaValueField() {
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
      ComposableLambdaValueField instance = new ComposableLambdaValueField();
      INSTANCE = instance;
   }

   public static final ComposableLambdaValueField INSTANCE;
}
