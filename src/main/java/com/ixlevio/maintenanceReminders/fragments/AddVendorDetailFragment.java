/*
 * Form for adding a service vendor with a name and a phone number. The submit button is enabled
 * only while the name is non-empty and the phone controller reports a valid number. Submitting
 * sends the request through a view model shared with the host activity, shows a loader and
 * observes the returned LiveData. On success the vendor id is set on the current service record,
 * the vendor is cached and posted on EventBus, and the fragment navigates on; on error a toast
 * shows the message. Both flags start false, and the text watcher and the phone callback each
 * update their flag and then recompute the button.
 */
package com.ixlevio.maintenanceReminders.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.BaseNavigationFragment;
import app.binding.CountryCodeSpinner;
import app.binding.FragmentAddVendorDetailBinding;
import app.callback.ResponseListener;
import app.config2.ResultHolder;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.injection.MaintenanceDataManager;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.maintenanceReminders.models.AddVendorRequest;
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent;
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel;
import com.ixlevio.maintenanceReminders.models.VendorModel;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;

import kotlin.Lazy;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

public final class AddVendorDetailFragment extends BaseNavigationFragment {
   /**
    * Built from the three providers, so the view model comes from the host activity's store and
    * factory and is the same instance other fragments of that activity get.
    */
   private final Lazy viewModel;
   private boolean vendorNameFilled;
   private boolean phoneValid;
   /**
    * One listener, attached each time the button is enabled and removed when it is disabled.
    */
   private View.OnClickListener clickListener;
   private PhoneNumberController phoneController;
   public FragmentAddVendorDetailBinding binding;

   public AddVendorDetailFragment() {
      // CreationExtrasProvider gets no producer, so it always falls back to the activity's default
      // extras.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServiceRecordActivityViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
      this.clickListener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            AddVendorDetailFragment.this.submitVendor();
         }
      };
   }

   @Override
   public String getScreenTitle() {
      return "Add Vendor Fragment";
   }

   /**
    * The phone controller is attached before the name is prefilled from the entity_value argument.
    * The watcher is added only after setText, so it does not fire for the prefill, and the flag
    * has to be set by hand first.
    */
   @Override
   public void onViewReady2() {
      this.setupPhoneController();
      this.getBinding().vendorName.setText(this.requireArguments().getString("entity_value"));
      CharSequence text = this.getBinding().vendorName.getText();
      // A null or empty prefill leaves the name flag false.
      this.vendorNameFilled = (text != null ? text.length() : 0) > 0;
      TextView vendorName = this.getBinding().vendorName;
      vendorName.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            AddVendorDetailFragment.this.vendorNameFilled = (s != null ? s.length() : 0) > 0;
            AddVendorDetailFragment.this.updateSubmitButton();
         }
      });
      // Sets the starting state; the button stays disabled until the phone callback reports true
      // and the name is non-empty.
      this.updateSubmitButton();
   }

   /**
    * Enabling attaches the submit listener and disabling passes null, so a disabled button cannot
    * start a request.
    */
   private final void updateSubmitButton() {
      if (this.vendorNameFilled && this.phoneValid) {
         LocoButton button = this.getBinding().addVendorButton;
         ViewUtilsKt.setEnabledAndListen(button, true, this.clickListener);
         return;
      }
      LocoButton button = this.getBinding().addVendorButton;
      ViewUtilsKt.setEnabledAndListen(button, false, null);
   }

   /**
    * Works like a Kotlin lateinit: reading before onCreateView assigns the binding throws
    * UninitializedPropertyAccessException.
    */
   public final FragmentAddVendorDetailBinding getBinding() {
      FragmentAddVendorDetailBinding binding = this.binding;
      if (binding != null) {
         return binding;
      }
      throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
   }

   public final void setBinding(FragmentAddVendorDetailBinding binding) {
      this.binding = binding;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the fragment's own layout inflater and no parent; the inflater and container
      // passed in go unused.
      this.setBinding(FragmentAddVendorDetailBinding.inflate(this.getLayoutInflater()));
      return this.getBinding().getRoot();
   }

   private final ServiceRecordActivityViewModel getViewModel() {
      return (ServiceRecordActivityViewModel) this.viewModel.getValue();
   }

   private final void submitVendor() {
      LinearLayout llLoader = this.getBinding().loader.llLoader;
      ViewUtilsKt.makeVisible(llLoader);
      LiveData result = this.getViewModel().addVendor(new AddVendorRequest(String.valueOf(this.getBinding().vendorName.getText()), String.valueOf(this.getBinding().countrySpinner.etPhoneNumber.getText())));
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Observer<ResultHolder> observer = it -> this.onVendorResult(it);
      // Adds an observer only when the returned LiveData has none, so a LiveData that already has
      // an observer does not get a second one and the handler runs once per emission.
      if (!result.hasObservers()) {
         result.observe(viewLifecycleOwner, observer);
      }
   }

   /**
    * Checks success and error separately: a result holding both a value and an error would
    * navigate and also show a toast, and a result holding neither leaves the loader visible.
    */
   private final void onVendorResult(ResultHolder it) {
      VendorModel vendor = (VendorModel) it.getValue();
      if (vendor != null) {
         ServiceRecordModel serviceRecord = this.getViewModel().getServiceRecord();
         if (serviceRecord != null) {
            // Links the new vendor to the service record held by the shared view model, when one
            // exists.
            serviceRecord.setVendorId(vendor.getId());
         }
         LinearLayout llLoader = this.getBinding().loader.llLoader;
         ViewUtilsKt.setGone(llLoader);
         this.navigateWithVendor(vendor);
      }

      Throwable e = it.getError();
      if (e != null) {
         LinearLayout llLoader = this.getBinding().loader.llLoader;
         ViewUtilsKt.setGone(llLoader);
         ToastUtils.showShortToast(e.getMessage());
      }
   }

   private final void navigateWithVendor(VendorModel vendor) {
      Bundle bundle = new Bundle();
      // Carries entity_type forward from this fragment's arguments and marks the entry source as
      // the vendor-selection path for the next destination.
      bundle.putString("entity_type", this.requireArguments().getString("entity_type"));
      bundle.putString("entry_source", "SOURCE_SELECT_SERVICE_VENDOR");
      // The vendor is cached and the SELECTED_VENDOR_RECEIVED event is posted before navigation
      // starts.
      MaintenanceDataManager.Companion.getInstance().addVendor(vendor);
      EventBus.getDefault().post(new MaintenanceReminderEvent("SELECTED_VENDOR_RECEIVED", vendor));
      this.navigateTo(ResourceIds.vendorSelectedAction, bundle);
   }

   private final void setupPhoneController() {
      FragmentManager fragmentManager = this.getChildFragmentManager();
      int phoneHintTextId = AppResourceIds.phoneNumberHint;
      CountryCodeSpinner countrySpinner = this.getBinding().countrySpinner;
      ResponseListener<Boolean> callback = valid -> onPhoneValidated(this, valid);
      PhoneNumberController controller = new PhoneNumberController(fragmentManager, null, null, phoneHintTextId, countrySpinner, callback);
      // Removes any earlier controller from the lifecycle first, so repeated setup leaves only one
      // controller observing.
      if (this.phoneController != null) {
         this.getLifecycle().removeObserver(this.phoneController);
      }
      this.getLifecycle().addObserver(controller);
      this.phoneController = controller;
   }

   /**
    * valid must not be null, because it is unboxed into the primitive phoneValid field.
    */
   private static void onPhoneValidated(AddVendorDetailFragment fragment, Boolean valid) {
      fragment.phoneValid = valid;
      fragment.updateSubmitButton();
   }
}
