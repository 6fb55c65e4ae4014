/*
 * Dialog that lets the user pick an expiry time for a vehicle's location-sharing link, request
 * that link, then copy or share it. onCreate inflates the binding, and onCreateView runs setupView
 * to register on the default EventBus, read the vehicle id, inject dependencies and wire the first
 * listeners. The expiry picker and the link request both answer asynchronously through EventBus
 * events handled on the main thread, which update expiryTimestamp or switch views and listeners to
 * the shared-link state. onDestroyView unregisters and clears the vehicle component, undoing
 * setupView.
 */
package vehicle.sharelocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.InputFormBinding;
import app.common.DateFormats;
import app.dialog.BaseDialogFragment;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import app.util.ClipboardHelper;
import app.util.ToastUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixlevio.datetimepicker.DateTimePickerEventBus;
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse;

import events.VehicleDetailEvent;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import vehicle.history.repository.VehicleHistoryRepository;

public final class ShareLocationFragment extends BaseDialogFragment {
   /**
    * Shared factory instance; Kotlin's synthetic-constructor marker is passed as null.
    */
   public static final ShareLocationFragment.Factory Factory = new ShareLocationFragment.Factory(null);
   public static final int COLUMN_COUNT = 8;
   /**
    * Filled in onCreate; getBinding throws if it is read earlier.
    */
   public InputFormBinding binding;
   /**
    * Stays null when no arguments were supplied, and is then passed as null to both the component
    * lookup and link generation.
    */
   private Long vehicleId;
   /**
    * Last picked expiry in epoch milliseconds; reset to null by a picker event whose payload is
    * not a Long.
    */
   private Long expiryTimestamp;
   /**
    * Both public fields are filled by ShareLocationFragmentSetters during the injection done in
    * loadVehicleData.
    */
   public VehicleHistoryRepository cardsHttpApiService;
   public ActivityNavigator activityNavigator;
   /**
    * Listeners are created once per instance, so the same objects are reused when the header
    * buttons are rewired.
    */
   private final View.OnClickListener dismissClickListener;
   private final View.OnClickListener setExpiryClickListener;
   private final View.OnClickListener generateLinkClickListener;
   private final View.OnClickListener copyLinkClickListener;
   private final View.OnClickListener shareClickListener;

   public ShareLocationFragment() {
      this.dismissClickListener = view -> this.closeDialog();
      this.setExpiryClickListener = view -> this.onSetExpiryClicked();
      this.generateLinkClickListener = view -> this.onGenerateLinkClicked();
      this.copyLinkClickListener = view -> this.onCopyLinkClicked();
      this.shareClickListener = view -> this.onShareClicked();
   }

   /** For Kotlin callers, which see the nested Factory class rather than the field. */
   public static ShareLocationFragment newInstance(long vehicleId) {
      return Factory.newInstance(vehicleId);
   }

   /**
    * Returns the binding or throws UninitializedPropertyAccessException; the trailing return null
    * is never reached.
    */
   public final InputFormBinding getBinding() {
      InputFormBinding currentBinding = this.binding;
      if (currentBinding != null) {
         return currentBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final void setBinding(InputFormBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final VehicleHistoryRepository getCardsHttpApiService() {
      VehicleHistoryRepository service = this.cardsHttpApiService;
      if (service != null) {
         return service;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cardsHttpApiService");
         return null;
      }
   }

   public final ActivityNavigator getActivityNavigator() {
      ActivityNavigator navigator = this.activityNavigator;
      if (navigator != null) {
         return navigator;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
         return null;
      }
   }

   /**
    * Replaces the dismiss action that bindClickListeners put on the primary header button with
    * copy-link, and makes a tap on the link container copy as well.
    */
   private final void bindShareListeners() {
      this.getBinding().includedHeader.primaryButton.setOnClickListener(null);
      this.getBinding().includedHeader.primaryButton.setOnClickListener(this.copyLinkClickListener);
      this.getBinding().includedHeader.secondaryButton.setOnClickListener(this.shareClickListener);
      this.getBinding().container.setOnClickListener(this.copyLinkClickListener);
   }

   /**
    * Initial state: submit requests a link, tapping the input opens the expiry picker, and the
    * primary header button closes the dialog.
    */
   private final void bindClickListeners() {
      this.getBinding().submitButton.setOnClickListener(this.generateLinkClickListener);
      this.getBinding().inputField.setOnClickListener(this.setExpiryClickListener);
      this.getBinding().includedHeader.primaryButton.setOnClickListener(this.dismissClickListener);
   }

   private final void setupView() {
      // Registered before anything can open the picker or request a link, so their result events
      // are not missed.
      EventBus.getDefault().register(this);
      // Arguments are read before loadVehicleData because the vehicle component is looked up by
      // this id.
      if (this.getArguments() != null) {
         this.vehicleId = this.requireArguments().getLong("vehicle_id");
      }

      this.loadVehicleData();
      this.showInitialState();
      this.bindClickListeners();
   }

   @Override
   public View createContentView() {
      LinearLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   /**
    * Hides the share button and link container until a link exists, and shows the title in
    * localized upper case.
    */
   private final void showInitialState() {
      this.getBinding().includedHeader.secondaryButton.setVisibility(View.GONE);
      this.getBinding().container.setVisibility(View.GONE);
      TextView titleView = this.getBinding().includedHeader.titleText;
      String title = this.getString(AppResourceIds.share_location_title);
      Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
      titleView.setText(ViewUtilsKt.toUpperCaseLocalized(title));
   }

   private final void generateLink(long expiryTime) {
      // The loader stays visible until onLinkGeneratedStatus receives a success or failure event;
      // the repository call returns nothing here.
      this.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
      this.getCardsHttpApiService().generateShareLocationLink(this.vehicleId, expiryTime);
   }

   private final void loadVehicleData() {
      // Injection supplies cardsHttpApiService and activityNavigator, whose getters throw if they
      // are used before this runs.
      AppComponentHolder.getInstance().getVehicleComponent(this.vehicleId, this.getContext()).inject(this);
   }

   private final void onShareClicked() {
      ActivityNavigator navigator = this.getActivityNavigator();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Shares whatever text brandText currently shows, which is the generated URL once a link
      // succeeds.
      navigator.shareText(activity, this.getBinding().brandText.getText().toString(), this.getString(AppResourceIds.share_chooser_title));
   }

   private final void scheduleReminder() {
      // Preselected time is 15 minutes from now
      long reminderTime = (new Date()).getTime() + 900000L;
      long reminderInterval = 1000L;
      // 29030400000 ms equals 336 days.
      long expiryDuration = 29030400000L;
      ActivityNavigator.AlertDetailsLauncher launcher = ActivityNavigator.AlertDetailsLauncher;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // The picked time comes back as a date_selected event handled by onDateTimeReceived, not as
      // a return value.
      launcher.openDateTimePicker(activity, reminderTime, reminderInterval, expiryDuration, true);
   }

   private final void showLinkGeneratedViews() {
      this.getBinding().includedHeader.secondaryButton.setVisibility(View.VISIBLE);
      this.getBinding().includedHeader.secondaryButtonText.setText(this.getString(AppResourceIds.share_label));
      this.getBinding().includedHeader.primaryButton.setVisibility(View.VISIBLE);
      this.getBinding().includedHeader.titleText.setText(this.getString(AppResourceIds.link_generated_title));
      this.getBinding().container.setVisibility(View.VISIBLE);
      this.getBinding().loadingIndicator.setVisibility(View.GONE);
      // Cancelable is switched on only here, after a link exists; isCancelableDialog returns false
      // for the earlier states.
      this.setDialogCancelable(true);
   }

   private final void setLinkText(String link) {
      this.getBinding().brandText.setText(link);
   }

   @Override
   public int getLayoutResId() {
      return LayoutIds.fragment_share_location;
   }

   @Override
   public boolean isCancelableDialog() {
      return false;
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // setupView can touch views before super.onCreateView because onCreate has already inflated
      // the binding.
      this.setupView();
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onDateTimeReceived(DateTimePickerEventBus dateTimePickerEventBus) {
      Intrinsics.checkNotNullParameter(dateTimePickerEventBus, "dateTimePickerEventBus");
      // Other picker messages are ignored, leaving expiryTimestamp untouched.
      if (Intrinsics.areEqual(dateTimePickerEventBus.getMessage(), "date_selected")) {
         Object eventObject = dateTimePickerEventBus.getObject();
         Long selectedTime;
         // A non-Long payload stores null while the input field keeps its older text, so Generate
         // then shows the select-expiry toast.
         if (eventObject instanceof Long) {
            selectedTime = (Long)eventObject;
         } else {
            selectedTime = null;
         }

         this.expiryTimestamp = selectedTime;
         if (selectedTime != null) {
            long millis = selectedTime.longValue();
            this.getBinding().inputField.setText(DateFormats.INSTANCE.getDateTimeDoubleSpace().format(new Date(millis)));
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Inflated before super.onCreate so the binding exists when onCreateView and
      // createContentView read it.
      this.setBinding(InputFormBinding.inflate(this.requireActivity().getLayoutInflater()));
      super.onCreate(savedInstanceState);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onLinkGeneratedStatus(VehicleDetailEvent vehicleDetailEventBus) {
      Intrinsics.checkNotNullParameter(vehicleDetailEventBus, "vehicleDetailEventBus");
      // On success the views switch even if the payload is not a ShareLocationResponse or has no
      // URL; brandText then keeps its previous text.
      if (Intrinsics.areEqual(vehicleDetailEventBus.getMessage(), "link_generation_success")) {
         this.showLinkGeneratedViews();
         Object eventObject = vehicleDetailEventBus.getObject();
         ShareLocationResponse response;
         if (eventObject instanceof ShareLocationResponse) {
            response = (ShareLocationResponse)eventObject;
         } else {
            response = null;
         }

         if (response != null) {
            String url = response.getUrl();
            if (url != null) {
               this.setLinkText(url);
            }
         }

         this.bindShareListeners();
      } else if (Intrinsics.areEqual(vehicleDetailEventBus.getMessage(), "link_generation_failure")) {
         ToastUtils.showShortToast(this.getString(AppResourceIds.link_generation_failed));
         this.getBinding().loadingIndicator.setVisibility(View.GONE);
      }

   }

   @Override
   public void onDestroyView() {
      // Mirrors setupView: unregistering stops events reaching a destroyed view, and
      // clearVehicleComponent pairs with the getVehicleComponent lookup in loadVehicleData.
      EventBus.getDefault().unregister(this);
      AppComponentHolder.getInstance().clearVehicleComponent();
      super.onDestroyView();
   }

   private final void onCopyLinkClicked() {
      // The confirmation toast is shown before the copy is made.
      Toast.makeText(this.getContext(), this.getString(AppResourceIds.link_copied), Toast.LENGTH_SHORT).show();
      String link = this.getBinding().brandText.getText().toString();
      ClipboardHelper.copyToClipboard(this.getContext(), link);
   }

   private final void onSetExpiryClicked() {
      this.scheduleReminder();
   }

   private final void onGenerateLinkClicked() {
      // Generates only when the field has text and expiryTimestamp is non-null and non-zero; for
      // example, empty text, a null expiry or an expiry of 0 each end in the select-expiry toast,
      // while a picked value of 5000 calls generateLink(5000).
      if (String.valueOf(this.getBinding().inputField.getText()).length() > 0) {
         Long expiry = this.expiryTimestamp;
         // A zero expiry skips this block and falls through to the toast below, the same as an
         // empty field.
         if (expiry == null || expiry.longValue() != 0L) {
            expiry = this.expiryTimestamp;
            if (expiry != null) {
               this.generateLink(expiry.longValue());
            } else {
               ToastUtils.showLongToast(this.getString(AppResourceIds.select_expiry_time));
            }

            return;
         }
      }

      ToastUtils.showLongToast(this.getString(AppResourceIds.select_expiry_time));
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Stores the id under the vehicle_id key that setupView reads back.
       */
      public final ShareLocationFragment newInstance(long vehicleId) {
         Bundle args = new Bundle();
         args.putLong("vehicle_id", vehicleId);
         ShareLocationFragment fragment = new ShareLocationFragment();
         fragment.setArguments(args);
         return fragment;
      }
   }
}
