/*
 * Collects billing details for a subscription renewal: a GST choice and number, a contact field, a
 * phone number, region and district text, and a chained country, state, city and pincode picker.
 * Selections live in a GeoSelectionViewModel held by a navigation back stack entry, and LiveData
 * observers copy regionSelection, zoneSelection and citySelection into the country, state and city
 * drop-downs. Each drop-down after the country opens its bottom sheet only once the level before
 * it has a value. onCreateView inflates the binding, onViewReady2 wires fields and observers, and
 * onDestroyView clears the binding, so every view access checks for null. submitBillingDetails
 * runs validateForm and copies field values into the view model only when the form passes.
 */
package com.ixlevio.renewSubscription.fragments;

import kotlin.collections.CollectionsKt;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.base.BaseNavigationFragment;

import app.bottomsheet.BaseBottomSheetFragment;
import app.bottomsheet.ItemSelectionListener;
import app.bottomsheet.SearchableBottomSheet;
import app.bottomsheet.SelectableItem;
import app.bottomsheet.TitleDescriptionDialog;

import com.ixlevio.common.controller.LocoPhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel;
import com.ixlevio.renewSubscription.dataModels.PinCodeSelectionModel;

import config.BillingConfig;

import databinding.AddBillingDetailsBinding;
import binding.PhoneNumberLayoutBinding;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.extensions.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.image.AppResourceIds;
import app.image.ResourceIds;

import app.renewal.viewmodel.GeoSelectionViewModel;


/**
 * Hosting code must call submitBillingDetails and act on its boolean, because this fragment never
 * calls it.
 */
public final class AddBillingDetailsFragment extends BaseNavigationFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists and
    * each use checks it first.
    */
   private AddBillingDetailsBinding binding;
   /**
    * Replaced on each setupPhoneController call, which first detaches the previous instance from
    * the lifecycle; also read by validateForm and submitBillingDetails.
    */
   private LocoPhoneNumberController phoneController;
   /**
    * Lazily resolved through getViewModel, so the navigation lookup runs on first access rather
    * than at construction.
    */
   private final Lazy viewModel$delegate;
   /**
    * Tag for the GST info sheet, passed to FragmentManager.show so the sheet can be found by tag
    * in the child fragment manager.
    */
   private final String gstInfoSheetTag = "gst_number_info_bottom_sheet_tag";

   /**
    * Builds the view model lazy so the instance comes from the store, extras and factory of the
    * back stack entry for navGraphId, not from this fragment. It therefore outlives this
    * fragment's view and is shared with any other code that resolves the same entry. The back
    * stack entry is itself lazy, because findNavController only works once the fragment is
    * attached.
    */
   public AddBillingDetailsFragment() {
      int navGraphId = ResourceIds.navDestinationId;
      // The view model is scoped to the back stack entry of the navigation graph
      Lazy backStackEntry = LazyKt.lazy(() -> NavHostFragment.findNavController(this).getBackStackEntry(navGraphId));
      // Always null here, so the extras lambda below always falls through to the back stack
      // entry's default creation extras.
      Function0 extrasProducer = null;
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GeoSelectionViewModel.class),
              () -> ((NavBackStackEntry) backStackEntry.getValue()).getViewModelStore(),
              () -> {
                 // This branch runs only if a producer is supplied; with the null producer above
                 // it is skipped.
                 if (extrasProducer != null) {
                    CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                    if (extras != null) {
                       return extras;
                    }
                 }
                 return ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras();
              },
              () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelProviderFactory());
   }

   /**
    * Creates a phone number controller bound to the included phone layout, using the child
    * fragment manager and a fixed "+91" string as arguments. If the binding is null, the
    * controller gets a null layout.
    */
   private final void setupPhoneController() {
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      AddBillingDetailsBinding binding = this.binding;
      PhoneNumberLayoutBinding phoneNumberLayout = binding != null ? binding.phoneNumberLayout : null;
      LocoPhoneNumberController controller = new LocoPhoneNumberController(childFragmentManager, null, "+91", phoneNumberLayout);
      LocoPhoneNumberController previous = this.phoneController;
      // Removing the old controller before adding the new one keeps a second setup from leaving
      // two controllers receiving lifecycle events.
      if (previous != null) {
         this.getLifecycle().removeObserver(previous);
      }
      this.getLifecycle().addObserver(controller);
      this.phoneController = controller;
   }

   /**
    * With GST enabled in BillingConfig, the radio group is shown, "without GST" is preselected,
    * and the number field is hidden through syncGstFieldState. With GST disabled, the group,
    * number field and info text are all hidden. In both cases the radio click listeners are set
    * afterwards.
    */
   private final void setupGstSection() {
      if (BillingConfig.Companion.isGstEnabled()) {
         AddBillingDetailsBinding binding = this.binding;
         if (binding != null) {
            RadioGroup gstRadioGroup = binding.gstRadioGroup;
            if (gstRadioGroup != null) {
               ViewUtilsKt.makeVisible(gstRadioGroup);
            }
         }

         binding = this.binding;
         if (binding != null) {
            CompoundButton withoutGstRadio = binding.withoutGstRadio;
            if (withoutGstRadio != null) {
               // Preselecting "without GST" before the sync call means the GST number field starts
               // hidden on every setup.
               withoutGstRadio.setChecked(true);
            }
         }

         // Must run after the radio state is set, because it reads withGstRadio.isChecked to
         // decide visibility.
         this.syncGstFieldState();
         binding = this.binding;
         if (binding != null) {
            View gstInfoText = binding.gstInfoText;
            if (gstInfoText != null) {
               gstInfoText.setOnClickListener(view -> openGstInfoSheet(this, view));
            }
         }
      } else {
         AddBillingDetailsBinding binding = this.binding;
         if (binding != null) {
            RadioGroup gstRadioGroup = binding.gstRadioGroup;
            if (gstRadioGroup != null) {
               ViewUtilsKt.setGone(gstRadioGroup);
            }
         }

         binding = this.binding;
         if (binding != null) {
            LocoEditTextView gstNumberInput = binding.gstNumberInput;
            if (gstNumberInput != null) {
               ViewUtilsKt.setGone(gstNumberInput);
            }
         }

         binding = this.binding;
         if (binding != null) {
            LocoTextView gstInfoText = binding.gstInfoText;
            if (gstInfoText != null) {
               ViewUtilsKt.setGone(gstInfoText);
            }
         }
      }

      // These listeners are attached even when GST is disabled; then the radios are inside the
      // gone group and cannot be clicked.
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         View withGstRadio = binding.withGstRadio;
         if (withGstRadio != null) {
            withGstRadio.setOnClickListener(view -> onWithGstClicked(this, view));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View withoutGstRadio = binding.withoutGstRadio;
         if (withoutGstRadio != null) {
            withoutGstRadio.setOnClickListener(view -> onWithoutGstClicked(this, view));
         }
      }
   }

   /**
    * Opens a title and description sheet built from string resources, in the child fragment
    * manager under gstInfoSheetTag.
    */
   private static final void openGstInfoSheet(AddBillingDetailsFragment fragment, View view) {
      String title = fragment.getString(AppResourceIds.gstInfoTitle);
      String message = fragment.getString(AppResourceIds.gstInfoMessage);
      BaseBottomSheetFragment sheet = TitleDescriptionDialog.Companion.newInstance(title, message);
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      sheet.show(childFragmentManager, fragment.gstInfoSheetTag);
   }

   /**
    * Both radio handlers only resync the field, since syncGstFieldState reads the checked state
    * itself.
    */
   private static final void onWithGstClicked(AddBillingDetailsFragment fragment, View view) {
      fragment.syncGstFieldState();
   }

   private static final void onWithoutGstClicked(AddBillingDetailsFragment fragment, View view) {
      fragment.syncGstFieldState();
   }

   // Shows the GST number field only while the "with GST" option is checked
   private final void syncGstFieldState() {
      // Visibility follows withGstRadio.isChecked, and a missing radio counts as unchecked, so the
      // field hides. Example: tapping "with GST" checks it and passes true, showing the field;
      // tapping "without GST" passes false, hiding it.
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         LocoEditTextView gstNumberInput = binding.gstNumberInput;
         if (gstNumberInput != null) {
            CompoundButton withGstRadio = binding.withGstRadio;
            boolean visible = withGstRadio != null && withGstRadio.isChecked();
            ViewUtilsKt.animateVisibility(gstNumberInput, visible);
         }
      }
   }

   /**
    * The first call triggers the back stack entry lookup built in the constructor.
    */
   private final GeoSelectionViewModel getViewModel() {
      return (GeoSelectionViewModel) this.viewModel$delegate.getValue();
   }

   /**
    * Sets the country hint from hintFormat filled with the country label, and opens the country
    * sheet on click. Unlike state, city and pincode, the country sheet has no prerequisite.
    */
   private final void setupCountryField() {
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         LocoEditTextView countryDropDown = binding.countryDropDown;
         if (countryDropDown != null) {
            countryDropDown.setHintText(this.getString(AppResourceIds.hintFormat, this.getString(AppResourceIds.countryLabel)));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View countryDropDown = binding.countryDropDown;
         if (countryDropDown != null) {
            countryDropDown.setOnClickListener(view -> openCountrySheet(this, view));
         }
      }
   }

   /**
    * Shows the sheet from GeoSelectionFragment.Factory under the "SELECT_COUNTRY_TAG" tag. The
    * state and city sheets come from the same factory with no arguments and differ only by tag.
    */
   private static final void openCountrySheet(AddBillingDetailsFragment fragment, View view) {
      BaseBottomSheetFragment sheet = GeoSelectionFragment.Factory.create();
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      sheet.show(childFragmentManager, "SELECT_COUNTRY_TAG");
   }

   private final void setupStateField() {
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         LocoEditTextView stateDropDown = binding.stateDropDown;
         if (stateDropDown != null) {
            stateDropDown.setHintText(this.getString(AppResourceIds.hintFormat, this.getString(AppResourceIds.stateLabel)));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View stateDropDown = binding.stateDropDown;
         if (stateDropDown != null) {
            stateDropDown.setOnClickListener(view -> openStateSheet(this, view));
         }
      }
   }

   /**
    * Gates the state sheet on regionSelection, which is the value shown in the country drop-down.
    */
   private static final void openStateSheet(AddBillingDetailsFragment fragment, View view) {
      // A country has to be picked before a state
      if (fragment.getViewModel().getRegionSelection().getValue() == null) {
         AddBillingDetailsBinding binding = fragment.binding;
         if (binding != null) {
            LocoEditTextView countryDropDown = binding.countryDropDown;
            if (countryDropDown != null) {
               countryDropDown.setError(fragment.getString(AppResourceIds.errorFormat, fragment.getString(AppResourceIds.countryLabel)));
            }
         }
         // Returns without opening a sheet; the country error stays on the field until a later
         // successful open or a full form pass clears it.
         return;
      }

      // Clears any country error left by an earlier blocked attempt, since a country is now set.
      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoEditTextView countryDropDown = binding.countryDropDown;
         if (countryDropDown != null) {
            countryDropDown.clearError();
         }
      }

      BaseBottomSheetFragment sheet = GeoSelectionFragment.Factory.create();
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      sheet.show(childFragmentManager, "SELECT_STATE_TAG");
   }

   private final void setupCityField() {
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         LocoEditTextView cityDropDown = binding.cityDropDown;
         if (cityDropDown != null) {
            cityDropDown.setHintText(this.getString(AppResourceIds.hintFormat, this.getString(AppResourceIds.cityLabel)));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View cityDropDown = binding.cityDropDown;
         if (cityDropDown != null) {
            cityDropDown.setOnClickListener(view -> openCitySheet(this, view));
         }
      }
   }

   /**
    * Gates the city sheet on zoneSelection, which is the value shown in the state drop-down; a
    * missing value puts the error on the state field instead.
    */
   private static final void openCitySheet(AddBillingDetailsFragment fragment, View view) {
      // A state has to be picked before a city
      if (fragment.getViewModel().getZoneSelection().getValue() == null) {
         AddBillingDetailsBinding binding = fragment.binding;
         if (binding != null) {
            LocoEditTextView stateDropDown = binding.stateDropDown;
            if (stateDropDown != null) {
               stateDropDown.setError(fragment.getString(AppResourceIds.errorFormat, fragment.getString(AppResourceIds.stateLabel)));
            }
         }
         return;
      }

      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoEditTextView stateDropDown = binding.stateDropDown;
         if (stateDropDown != null) {
            stateDropDown.clearError();
         }
      }

      // Opened under "SELECT_CITY_TAG"; the chosen city is expected to arrive through
      // citySelection, which observePrimaryGeo shows in the city field.
      BaseBottomSheetFragment sheet = GeoSelectionFragment.Factory.create();
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      sheet.show(childFragmentManager, "SELECT_CITY_TAG");
   }

   private final void setupPincodeField() {
      AddBillingDetailsBinding binding = this.binding;
      if (binding != null) {
         LocoEditTextView pincodeDropDown = binding.pincodeDropDown;
         if (pincodeDropDown != null) {
            pincodeDropDown.setHintText(this.getString(AppResourceIds.hintFormat, this.getString(AppResourceIds.pincodeLabel)));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View pincodeDropDown = binding.pincodeDropDown;
         if (pincodeDropDown != null) {
            pincodeDropDown.setOnClickListener(view -> openPincodeSheet(this, view));
         }
      }
   }

   /**
    * Gates the pincode sheet on citySelection, then builds the pincode list from the selected
    * city's getPincodes. Unlike the other levels, it uses a SearchableBottomSheet whose listener
    * writes the choice here directly.
    */
   private static final void openPincodeSheet(AddBillingDetailsFragment fragment, View view) {
      // A city has to be picked before a pincode
      if (fragment.getViewModel().getCitySelection().getValue() == null) {
         AddBillingDetailsBinding binding = fragment.binding;
         if (binding != null) {
            LocoEditTextView cityDropDown = binding.cityDropDown;
            if (cityDropDown != null) {
               cityDropDown.setError(fragment.getString(AppResourceIds.errorFormat, fragment.getString(AppResourceIds.cityLabel)));
            }
         }
         return;
      }

      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoEditTextView cityDropDown = binding.cityDropDown;
         if (cityDropDown != null) {
            cityDropDown.clearError();
         }
      }

      // Read again after the null check; it can still be null only if the LiveData changes in
      // between.
      GeoSelectionModel city = fragment.getViewModel().getCitySelection().getValue();
      List<String> pincodes;
      ArrayList<PinCodeSelectionModel> pincodeItems;
      // The assignment inside the condition runs only when city is non-null, so a city with null
      // pincodes also gives a null item list.
      if (city != null && (pincodes = city.getPincodes()) != null) {
         // collectionSizeOrDefault returns the list size for a collection, so a city with two
         // pincode strings gives a list sized 2 holding two PinCodeSelectionModel items.
         pincodeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pincodes, 10));
         for (String pincode : pincodes) {
            pincodeItems.add(new PinCodeSelectionModel(pincode));
         }
      } else {
         // A null list is passed to SearchableBottomSheet as is; what the sheet shows for it is up
         // to that class.
         pincodeItems = null;
      }

      // Passes the current getPinCodeSelection value, presumably so the sheet can mark the
      // previous choice, and the pincode label as its title.
      BaseBottomSheetFragment sheet = new SearchableBottomSheet(pincodeItems, new ItemSelectionListener() {
         @Override
         public void onItemSelected(SelectableItem item) {
            // The cast holds because every item given to this sheet is a PinCodeSelectionModel
            // built above.
            PinCodeSelectionModel selectedItem = (PinCodeSelectionModel) item;
            AddBillingDetailsBinding binding = fragment.binding;
            if (binding != null) {
               LocoDropDown pincodeDropDown = binding.pincodeDropDown;
               if (pincodeDropDown != null) {
                  pincodeDropDown.setText(selectedItem.getPinCode());
               }
            }

            // The pincode text is set directly here, since no observer shows the pincode
            // selection.
            fragment.getViewModel().setPinCodeSelection(selectedItem);
         }
      }, fragment.getViewModel().getPinCodeSelection(), fragment.getString(AppResourceIds.pincodeLabel));
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      sheet.show(childFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET");
   }

   /**
    * Shows citySelection in the city drop-down. The observer is registered with this fragment as
    * lifecycle owner, and only when the LiveData has no observers at all.
    */
   private final void observePrimaryGeo() {
      LiveData citySelection = this.getViewModel().getCitySelection();
      Observer<GeoSelectionModel> observer = model -> showPrimaryGeoName(this, model);
      // When any observer already exists, including one from an earlier view of this fragment,
      // none is added. After view recreation the field then only gets the immediate push below,
      // plus whatever the existing observer does.
      if (!citySelection.hasObservers()) {
         citySelection.observe(this, observer);
      }
      // Pushes the current value at once, so the field is filled even when no observer is added or
      // none has fired yet.
      showPrimaryGeoName(this, (GeoSelectionModel) citySelection.getValue());
   }

   /**
    * A null model clears the drop-down text. This matters because validateForm treats blank
    * drop-down text as missing.
    */
   private static final void showPrimaryGeoName(AddBillingDetailsFragment fragment, GeoSelectionModel model) {
      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoDropDown cityDropDown = binding.cityDropDown;
         if (cityDropDown != null) {
            cityDropDown.setText(model != null ? model.getName() : null);
         }
      }
   }

   /**
    * Same pattern as observePrimaryGeo, but maps regionSelection into the country drop-down.
    */
   private final void observeSecondaryGeo() {
      LiveData regionSelection = this.getViewModel().getRegionSelection();
      Observer<GeoSelectionModel> observer = model -> showSecondaryGeoName(this, model);
      if (!regionSelection.hasObservers()) {
         regionSelection.observe(this, observer);
      }
      showSecondaryGeoName(this, (GeoSelectionModel) regionSelection.getValue());
   }

   /**
    * Writes the region selection's name into countryDropDown, or clears it when the model is null.
    */
   private static final void showSecondaryGeoName(AddBillingDetailsFragment fragment, GeoSelectionModel model) {
      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoDropDown countryDropDown = binding.countryDropDown;
         if (countryDropDown != null) {
            countryDropDown.setText(model != null ? model.getName() : null);
         }
      }
   }

   /**
    * Same pattern again, mapping zoneSelection into the state drop-down.
    */
   private final void observeTertiaryGeo() {
      LiveData zoneSelection = this.getViewModel().getZoneSelection();
      Observer<GeoSelectionModel> observer = model -> showTertiaryGeoName(this, model);
      if (!zoneSelection.hasObservers()) {
         zoneSelection.observe(this, observer);
      }
      showTertiaryGeoName(this, (GeoSelectionModel) zoneSelection.getValue());
   }

   /**
    * Writes the zone selection's name into stateDropDown, or clears it when the model is null.
    */
   private static final void showTertiaryGeoName(AddBillingDetailsFragment fragment, GeoSelectionModel model) {
      AddBillingDetailsBinding binding = fragment.binding;
      if (binding != null) {
         LocoDropDown stateDropDown = binding.stateDropDown;
         if (stateDropDown != null) {
            stateDropDown.setText(model != null ? model.getName() : null);
         }
      }
   }

   /**
    * Returns false and writes nothing when validation fails. Otherwise it pushes each field value
    * through the view model setters named below, then returns true.
    */
   public final boolean submitBillingDetails() {
      if (!this.validateForm()) {
         return false;
      }

      GeoSelectionViewModel viewModel = this.getViewModel();
      AddBillingDetailsBinding binding = this.binding;
      LocoEditTextView contactInput = binding != null ? binding.contactInput : null;
      // The contactInput text is passed to setZoneName.
      viewModel.setZoneName(contactInput != null ? contactInput.getText() : null);

      CompoundButton withGstRadio = binding != null ? binding.withGstRadio : null;
      String gstNumber = null;
      // The GST number is taken only while "with GST" is checked; otherwise setRegionName receives
      // null, which clears any earlier value.
      if (withGstRadio != null && withGstRadio.isChecked()) {
         AddBillingDetailsBinding current = this.binding;
         LocoEditTextView gstNumberInput = current != null ? current.gstNumberInput : null;
         if (gstNumberInput != null) {
            gstNumber = gstNumberInput.getText();
         }
      }
      viewModel.setRegionName(gstNumber);

      LocoPhoneNumberController controller = this.phoneController;
      // Runs the phone validation again and keeps only the second element, a CountryCodesModel,
      // whose country code goes to setStateName.
      Triple phoneResult = controller != null ? controller.validatePhoneNumber(false) : null;
      CountryCodesModel countryCodesModel = phoneResult != null ? (CountryCodesModel) phoneResult.getSecond() : null;
      viewModel.setStateName(countryCodesModel != null ? countryCodesModel.getCountry_code() : null);

      LocoPhoneNumberController numberController = this.phoneController;
      // A second validatePhoneNumber call, whose third element, the number string, goes to
      // setCountryName.
      Triple numberResult = numberController != null ? numberController.validatePhoneNumber(false) : null;
      viewModel.setCountryName(numberResult != null ? (String) numberResult.getThird() : null);

      binding = this.binding;
      LocoEditTextView regionInput = binding != null ? binding.regionInput : null;
      // regionInput text goes to setCityName and districtInput text to setDistrictName. The
      // district is stored even when blank, since validateForm does not check it.
      viewModel.setCityName(regionInput != null ? regionInput.getText() : null);

      binding = this.binding;
      LocoEditTextView districtInput = binding != null ? binding.districtInput : null;
      viewModel.setDistrictName(districtInput != null ? districtInput.getText() : null);
      return true;
   }

   /**
    * Stores the "billing_email" argument through setTalukaName. requireArguments throws
    * IllegalStateException when the fragment has no arguments bundle, so it must be created with
    * one.
    */
   private final void loadBillingEmail() {
      this.getViewModel().setTalukaName(this.requireArguments().getString("billing_email"));
   }

   /**
    * Checks fields in a fixed order: GST number, contact, phone, region, country, state, city,
    * pincode. It stops at the first failure and sets an error only on that field.
    */
   private final boolean validateForm() {
      AddBillingDetailsBinding binding = this.binding;
      // The GST number is required only when the GST option is shown and checked
      if (binding != null) {
         CompoundButton withGstRadio = binding.withGstRadio;
         // Checking visibility as well as the checked state means a hidden radio, as when GST is
         // disabled, never makes the GST number required.
         if (withGstRadio != null && withGstRadio.getVisibility() == View.VISIBLE && withGstRadio.isChecked()) {
            LocoEditTextView gstNumberInput = binding.gstNumberInput;
            String gstNumber = gstNumberInput != null ? gstNumberInput.getText() : null;
            // Blank counts as missing, so a value of only spaces fails like an empty one.
            if (gstNumber == null || StringsKt.isBlank(gstNumber)) {
               if (gstNumberInput != null) {
                  gstNumberInput.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.gstLabel)));
               }
               return false;
            }
         }
      }

      // The contact field is always required; blank text sets the phone label error on
      // contactInput.
      LocoEditTextView contactInput = binding != null ? binding.contactInput : null;
      String contact = contactInput != null ? contactInput.getText() : null;
      if (contact == null || StringsKt.isBlank(contact)) {
         if (contactInput != null) {
            contactInput.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.phoneLabel)));
         }
         return false;
      }

      // An invalid phone number only fails the form when the number itself is empty
      LocoPhoneNumberController controller = this.phoneController;
      if (controller != null) {
         Triple phoneResult = controller.validatePhoneNumber(false);
         // A null result or a valid first element passes. Otherwise the number is fetched again:
         // for example, result (false, code, "") fails the form, while (false, code, "123")
         // passes. No error message is set here.
         if (phoneResult != null && !(Boolean) phoneResult.getFirst()) {
            LocoPhoneNumberController numberController = this.phoneController;
            Triple numberResult = numberController != null ? numberController.validatePhoneNumber(false) : null;
            String phoneNumber = numberResult != null ? (String) numberResult.getThird() : null;
            // This return leaves any error display to the phone controller itself.
            if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
               return false;
            }
         }
      }

      // Region text is required, and a failure sets the region label error on regionInput.
      LocoEditTextView regionInput = binding != null ? binding.regionInput : null;
      String region = regionInput != null ? regionInput.getText() : null;
      if (region == null || StringsKt.isBlank(region)) {
         if (regionInput != null) {
            regionInput.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.regionLabel)));
         }
         return false;
      }

      // The country, state and city checks read the drop-down text, which the geo observers fill
      // from the view model, so an empty selection fails here.
      LocoEditTextView countryDropDown = binding != null ? binding.countryDropDown : null;
      String country = countryDropDown != null ? countryDropDown.getText() : null;
      if (country == null || StringsKt.isBlank(country)) {
         if (countryDropDown != null) {
            countryDropDown.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.countryLabel)));
         }
         return false;
      }

      LocoEditTextView stateDropDown = binding != null ? binding.stateDropDown : null;
      String state = stateDropDown != null ? stateDropDown.getText() : null;
      if (state == null || StringsKt.isBlank(state)) {
         if (stateDropDown != null) {
            stateDropDown.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.stateLabel)));
         }
         return false;
      }

      LocoEditTextView cityDropDown = binding != null ? binding.cityDropDown : null;
      String city = cityDropDown != null ? cityDropDown.getText() : null;
      if (city == null || StringsKt.isBlank(city)) {
         if (cityDropDown != null) {
            cityDropDown.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.cityLabel)));
         }
         return false;
      }

      LocoEditTextView pincodeDropDown = binding != null ? binding.pincodeDropDown : null;
      String pincode = pincodeDropDown != null ? pincodeDropDown.getText() : null;
      if (pincode == null || StringsKt.isBlank(pincode)) {
         if (pincodeDropDown != null) {
            pincodeDropDown.setError(this.getString(AppResourceIds.errorFormat, this.getString(AppResourceIds.pincodeLabel)));
         }
         return false;
      }

      // Errors are cleared only when every check passes; after a failure, errors set on earlier
      // attempts stay visible.
      if (binding != null) {
         if (binding.gstNumberInput != null) {
            binding.gstNumberInput.clearError();
         }
         if (binding.contactInput != null) {
            binding.contactInput.clearError();
         }
         if (binding.regionInput != null) {
            binding.regionInput.clearError();
         }
         if (binding.stateDropDown != null) {
            binding.stateDropDown.clearError();
         }
         if (binding.countryDropDown != null) {
            binding.countryDropDown.clearError();
         }
         if (binding.cityDropDown != null) {
            binding.cityDropDown.clearError();
         }
         if (binding.pincodeDropDown != null) {
            binding.pincodeDropDown.clearError();
         }
      }
      // districtInput is never checked, so a blank district still passes.
      return true;
   }

   /**
    * A fixed title string returned for the base navigation fragment.
    */
   @Override
   public String getScreenTitle() {
      return "Add Billing Details Fragment";
   }

   /**
    * The order matters: loadBillingEmail may throw first if arguments are missing. The phone
    * controller is set before the GST section, and the observers fill the drop-downs before their
    * click handlers are attached.
    */
   @Override
   public void onViewReady2() {
      this.loadBillingEmail();
      this.setupPhoneController();
      this.setupGstSection();
      // City, state, then country observers are wired here; each also pushes its current value
      // once.
      this.observePrimaryGeo();
      this.observeTertiaryGeo();
      this.observeSecondaryGeo();
      // Field setup adds hints and click listeners only; the sheet prerequisites are checked on
      // each click.
      this.setupCountryField();
      this.setupStateField();
      this.setupCityField();
      this.setupPincodeField();
   }

   /**
    * Inflates without a parent view group, so layout params from the container are not applied at
    * inflation.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      AddBillingDetailsBinding inflated = AddBillingDetailsBinding.inflate(inflater);
      this.binding = inflated;
      // The null check is defensive; a null binding would return a null view.
      return inflated != null ? inflated.getRoot() : null;
   }

   /**
    * Runs super first, then drops the binding, so callbacks arriving after view destruction find
    * null and do nothing.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }
}
