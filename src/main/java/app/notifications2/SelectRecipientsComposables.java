package app.notifications2;

import M.c_2;

import Oe.p_2;

/**
 * One shared composable lambda per UI slot, all built once when this class loads.
 */
public final class SelectRecipientsComposables {

   public final p_2 getLambdaPreview() {
      return lambdaPreview;
   }

   public final p_2 getLambdaDestroyToggle() {
      return lambdaDestroyToggle;
   }

   public final p_2 getLambdaSessionChannelTitle() {
      return lambdaSessionChannelTitle;
   }

   public final p_2 getLambdaSendButton() {
      return lambdaSendButton;
   }

   public final p_2 getLambdaSoundToggle() {
      return lambdaSoundToggle;
   }

   public final p_2 getLambdaRecipientListEmpty() {
      return lambdaRecipientListEmpty;
   }

   public final p_2 getLambdaRecipientRowHeader() {
      return lambdaRecipientRowHeader;
   }

   public final p_2 getLambdaKeyField() {
      return lambdaKeyField;
   }

   public final p_2 getLambdaKindSelector() {
      return lambdaKindSelector;
   }

   public final p_2 getLambdaValueField() {
      return lambdaValueField;
   }

   public static final SelectRecipientsComposables INSTANCE;

   private static p_2 lambdaSessionChannelTitle;

   private static p_2 lambdaRecipientRowHeader;
   private static p_2 lambdaSendButton;
   private static p_2 lambdaRecipientListEmpty;
   private static p_2 lambdaKindSelector;
   private static p_2 lambdaKeyField;
   private static p_2 lambdaValueField;
   private static p_2 lambdaDestroyToggle;
   private static p_2 lambdaSoundToggle;
   private static p_2 lambdaPreview;

   static {
      SelectRecipientsComposables instance = new SelectRecipientsComposables();
      // INSTANCE is assigned first. Several bodies read other slots through INSTANCE getters, for
      // example RecipientRowHeader drawing lambdaSessionChannelTitle. They read them when invoked,
      // after this block has run, so the assignment order below does not matter.
      INSTANCE = instance;
      // Each integer key here equals the key its body passes to l_2.X; keep the two in step when
      // editing either.
      lambdaSessionChannelTitle = c_2.c(-587881877, false, ComposableLambdaSessionChannelTitle.INSTANCE);
      lambdaRecipientRowHeader = c_2.c(1590243055, false, ComposableLambdaRecipientRowHeader.INSTANCE);
      lambdaSendButton = c_2.c(-72225132, false, ComposableLambdaSendButton.INSTANCE);
      lambdaRecipientListEmpty = c_2.c(1456761368, false, ComposableLambdaRecipientListEmpty.INSTANCE);
      lambdaKindSelector = c_2.c(401293811, false, ComposableLambdaKindSelector.INSTANCE);
      lambdaKeyField = c_2.c(1930280311, false, ComposableLambdaKeyField.INSTANCE);
      lambdaValueField = c_2.c(874812754, false, ComposableLambdaValueField.INSTANCE);
      lambdaDestroyToggle = c_2.c(-1891168042, false, ComposableLambdaDestroyToggle.INSTANCE);
      lambdaSoundToggle = c_2.c(1348331697, false, ComposableLambdaSoundToggle.INSTANCE);
      lambdaPreview = c_2.c(-1417649099, false, ComposableLambdaPreview.INSTANCE);
   }
}
