/*
 * Holds ten composable lambdas, created once in the static initializer and returned by instance
 * getters on the shared INSTANCE. Five draw a single separator; each of the other five fetches one
 * of those through a getter when run: DestroyToggle uses ValueField, KeyField uses KindSelector,
 * Preview uses SoundToggle, RecipientListEmpty uses SendButton and RecipientRowHeader uses
 * SessionChannelTitle.
 */
package app.notifications2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SelectRecipientsComposables {

   public final Function2 getLambdaPreview() {
      return lambdaPreview;
   }

   public final Function2 getLambdaDestroyToggle() {
      return lambdaDestroyToggle;
   }

   public final Function2 getLambdaSessionChannelTitle() {
      return lambdaSessionChannelTitle;
   }

   public final Function2 getLambdaSendButton() {
      return lambdaSendButton;
   }

   public final Function2 getLambdaSoundToggle() {
      return lambdaSoundToggle;
   }

   public final Function2 getLambdaRecipientListEmpty() {
      return lambdaRecipientListEmpty;
   }

   public final Function2 getLambdaRecipientRowHeader() {
      return lambdaRecipientRowHeader;
   }

   public final Function2 getLambdaKeyField() {
      return lambdaKeyField;
   }

   public final Function2 getLambdaKindSelector() {
      return lambdaKindSelector;
   }

   public final Function2 getLambdaValueField() {
      return lambdaValueField;
   }

   public static final SelectRecipientsComposables INSTANCE;

   /**
    * These fields are private and set only in the static block below, so after class
    * initialisation each getter returns the same wrapper every time.
    */
   private static Function2 lambdaSessionChannelTitle;

   private static Function2 lambdaRecipientRowHeader;
   private static Function2 lambdaSendButton;
   private static Function2 lambdaRecipientListEmpty;
   private static Function2 lambdaKindSelector;
   private static Function2 lambdaKeyField;
   private static Function2 lambdaValueField;
   private static Function2 lambdaDestroyToggle;
   private static Function2 lambdaSoundToggle;
   private static Function2 lambdaPreview;

   static {
      // INSTANCE is assigned first; the wrappers read the inner fields only when invoked, so the
      // assignment order below does not matter to them.
      SelectRecipientsComposables instance = new SelectRecipientsComposables();
      INSTANCE = instance;
      // Each key equals the traceEventStart key inside the wrapped class, and false goes to the
      // tracked parameter; changing one key without the other makes them disagree.
      lambdaSessionChannelTitle = ComposableLambdaKt.composableLambdaInstance(-587881877, false, ComposableLambdaSessionChannelTitle.INSTANCE);
      lambdaRecipientRowHeader = ComposableLambdaKt.composableLambdaInstance(1590243055, false, ComposableLambdaRecipientRowHeader.INSTANCE);
      lambdaSendButton = ComposableLambdaKt.composableLambdaInstance(-72225132, false, ComposableLambdaSendButton.INSTANCE);
      lambdaRecipientListEmpty = ComposableLambdaKt.composableLambdaInstance(1456761368, false, ComposableLambdaRecipientListEmpty.INSTANCE);
      lambdaKindSelector = ComposableLambdaKt.composableLambdaInstance(401293811, false, ComposableLambdaKindSelector.INSTANCE);
      lambdaKeyField = ComposableLambdaKt.composableLambdaInstance(1930280311, false, ComposableLambdaKeyField.INSTANCE);
      lambdaValueField = ComposableLambdaKt.composableLambdaInstance(874812754, false, ComposableLambdaValueField.INSTANCE);
      lambdaDestroyToggle = ComposableLambdaKt.composableLambdaInstance(-1891168042, false, ComposableLambdaDestroyToggle.INSTANCE);
      lambdaSoundToggle = ComposableLambdaKt.composableLambdaInstance(1348331697, false, ComposableLambdaSoundToggle.INSTANCE);
      lambdaPreview = ComposableLambdaKt.composableLambdaInstance(-1417649099, false, ComposableLambdaPreview.INSTANCE);
   }
}
