/*
 * Collects a vehicle's registration number, optional product code, subsidy flag and chosen icon,
 * then asks the install view model to attach the vehicle to the device whose serial number is kept
 * in the activity-scoped verification view model. onViewReady2 wires the submit button, starts
 * observing install results and fills the icon list, waiting for the icon manager's ready event if
 * the icons are not loaded yet. Submitting shows a progress overlay. The observed result hides it
 * and then either shows a reusable success sheet or sends the error to the registration field or a
 * toast, and may open a deeplink. The binding and sheet exist only between onCreateView and
 * onDestroyView, so each view access checks for null first.
 */
package com.ixlevio.syleTia.fragment;

import app.base.BaseNavigationFragment;

import app.binding.AddVehicleDeviceBinding;
import app.binding.IncludeBinding;

import app.syletia.ui.VehicleIconAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.provider.ActivityNavigator;

import app.image.AppResourceIds;

import app.onboard.DeviceInstallViewModel;
import app.onboard.DeviceVerificationViewModel;

import dashboard2.DashboardFragment;

import app.bottomsheet.StickyButtonSheet;
import app.bottomsheet.BaseBottomSheetFragment;

import app.injection2.AppComponentHolder;

import app.stepper.StepListener;

import app.util.ToastUtils;

import app.ui.extensions.ViewUtilsKt;

import contact.ContactInfoBinder;

import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.syleTia.model.PostDeviceInstallationData;
import com.ixlevio.syleTia.model.VehicleIconDeviceModel;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import vehicleicon.VehicleIconManager;

import events.InitialisedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that provides the user interface for adding a vehicle to an onboarded device.
 *
 * The user enters the vehicle's registration number and, optionally, a product code, marks
 * whether the installation is subsidised and picks a vehicle icon from a horizontal list. The
 * entered details are submitted through `DeviceInstallViewModel`, using the serial number held by
 * `DeviceVerificationViewModel`.
 *
 * Key responsibilities of this fragment:
 * - Display input fields for vehicle details like registration number.
 * - Require a registration number before submitting.
 * - Allow users to choose an icon for the vehicle from a horizontal list.
 * - Show error messages or a success bottom sheet based on the installation result.
 */
public final class AddVehicleDeviceFragment extends BaseNavigationFragment {

  /**
   * Created eagerly. The constructor taking the marker only forwards to the private one, so the
   * companion holds no state.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Non-null only from onCreateView until onDestroyView. Click, observer and event callbacks all
   * read it again and skip view work when it is null.
   */
  private AddVehicleDeviceBinding binding;
  /**
   * Rebuilt on each setupVehicleIcons call. Submit reads its selected model, so a null adapter
   * sends a null icon.
   */
  private VehicleIconAdapter adapter;
  private final kotlin.Lazy installViewModel;
  private final Lazy deviceViewModel;
  public static final int SPAN_COUNT = 8;
  /**
   * Built on the first successful result and reused for later shows until onDestroyView clears it.
   * A later result therefore keeps the first result's text and button.
   */
  private StickyButtonSheet bottomSheet = null;
  /**
   * Filled by the component injection in onCreateView. Read it through getActivityNavigator, which
   * fails loudly if injection has not happened.
   */
  public ActivityNavigator activityNavigator;

  public AddVehicleDeviceFragment() {
    super();
    // Produces the fragment itself as the store owner for the install view model. The lazy below
    // resolves it on first use without locking, since fragment access stays on one thread.
    final Function0<? extends Fragment> ownerProducer = new Function0<Fragment>() {
      public final Fragment invoke() {
        return AddVehicleDeviceFragment.this;
      }
    };

    final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) (new Function0<ViewModelStoreOwner>() {
      public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
      }
    }));
    // Always null, so both extras lambdas fall through to the owner's default creation extras.
    final Function0 extrasOverride = null;
    // Scoped to this fragment
    this.installViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceInstallViewModel.class),
        new Function0<ViewModelStore>() {
          public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
          }
        },
        new Function0<CreationExtras>() {
          public final CreationExtras invoke() {
            if (extrasOverride != null) {
              CreationExtras extras = (CreationExtras) extrasOverride.invoke();
              if (extras != null) {
                return extras;
              }
            }
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            // A fragment normally implements this interface. If the owner does not, empty extras
            // are used instead.
            HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
          }
        },
        new Function0<ViewModelProvider.Factory>() {
          public final ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (factoryOwner != null) {
              ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
              if (factory != null) {
                return factory;
              }
            }

            // Fallback when the owner supplies no factory: the fragment's own default factory.
            ViewModelProvider.Factory factory = AddVehicleDeviceFragment.this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
          }
        });
    // Shared with the hosting activity
    this.deviceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceVerificationViewModel.class),
        new Function0<ViewModelStore>() {
          public final ViewModelStore invoke() {
            // requireActivity throws if the fragment is not attached. The lazy is resolved only
            // when the view model is first read, which happens after attachment.
            ViewModelStore store = AddVehicleDeviceFragment.this.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
          }
        },
        new Function0<CreationExtras>() {
          public final CreationExtras invoke() {
            if (extrasOverride != null) {
              CreationExtras extras = (CreationExtras) extrasOverride.invoke();
              if (extras != null) {
                return extras;
              }
            }
            CreationExtras extras = AddVehicleDeviceFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
          }
        },
        new Function0<ViewModelProvider.Factory>() {
          public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = AddVehicleDeviceFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
          }
        });
  }

  /**
   * Resolves and caches the activity-scoped view model on first call. The serial number it holds
   * was set before this screen.
   */
  private final DeviceVerificationViewModel getDeviceViewModel() {
    return (DeviceVerificationViewModel) this.deviceViewModel.getValue();
  }

  private final DeviceInstallViewModel getInstallViewModel() {
    return (DeviceInstallViewModel) this.installViewModel.getValue();
  }

  /**
   * Chooses the sheet's button from the result. Only an explicit FALSE for
   * showInstallInstructionButton gives the vehicle-help button. Null or TRUE gives the
   * install-instructions button. A null success text becomes an empty body.
   */
  private final void showSuccessBottomSheet(PostDeviceInstallationData data) {
    boolean hideInstallInstructions = Intrinsics.areEqual(data.getShowInstallInstructionButton(), Boolean.FALSE);
    String bottomSheetText = "";
    int buttonText1;
    View.OnClickListener clickListener;
    if (hideInstallInstructions) {
      String successBottomSheetText = data.getSuccessBottomSheetText();
      if (successBottomSheetText != null) {
        bottomSheetText = successBottomSheetText;
      }
      buttonText1 = AppResourceIds.vehicle_help;
      clickListener = view -> onSuccessDoneClick(this, view);
    } else {
      String successBottomSheetText = data.getSuccessBottomSheetText();
      if (successBottomSheetText != null) {
        bottomSheetText = successBottomSheetText;
      }
      buttonText1 = AppResourceIds.install_instructions;
      clickListener = view -> onB2cOnboardingClick(this, view);
    }
    // The sheet is built once per view. A repeated success calls show again on the same instance
    // instead of creating a second sheet.
    if (this.bottomSheet == null) {
      String title = getString(AppResourceIds.device_added_title);
      Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
      StickyButtonSheet sheet = StickyButtonSheet.Companion.newInstance(title, bottomSheetText, buttonText1);
      sheet.setClickListener(clickListener);
      this.bottomSheet = sheet;
    }

    BaseBottomSheetFragment shownSheet = this.bottomSheet;
    if (shownSheet != null) {
      FragmentManager childFragmentManager = getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
      shownSheet.show(childFragmentManager, "Acme Success Bottom Sheet Tag");
    }
  }

  /**
   * Opens vehicle help, flags the dashboard to refresh onboarding, then dismisses the sheet held
   * in the field, if one is held.
   */
  private static final void onSuccessDoneClick(AddVehicleDeviceFragment fragment, View view) {
    FragmentActivity activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
    ContactInfoBinder.INSTANCE.showVehicleHelp(activity);
    DashboardFragment.Companion.setOnboardingRefresh(true);
    BaseBottomSheetFragment bottomSheet = fragment.bottomSheet;
    if (bottomSheet != null) {
      bottomSheet.dismiss();
    }
  }

  /**
   * Opens install instructions using the device type and category from this fragment's arguments.
   * requireArguments throws if no bundle was passed, and a missing key yields null. It then flags
   * the dashboard refresh and dismisses the sheet.
   */
  private static final void onB2cOnboardingClick(AddVehicleDeviceFragment fragment, View view) {
    ActivityNavigator navigator = fragment.getActivityNavigator();
    Context context = fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
    navigator.openInstallInstructions(context, " device b2c onboarding", fragment.requireArguments().getString("install device type"),
        fragment.requireArguments().getString("device category"), false);
    DashboardFragment.Companion.setOnboardingRefresh(true);
    BaseBottomSheetFragment bottomSheet = fragment.bottomSheet;
    if (bottomSheet != null) {
      bottomSheet.dismiss();
    }
  }

  /**
   * Does nothing if the view is gone. Otherwise each tap runs onSubmitClick with this fragment.
   */
  private final void setupSubmitButton() {
    AddVehicleDeviceBinding currentBinding = this.binding;
    if (currentBinding != null) {
      View submitButton = currentBinding.btnSubmit;
      if (submitButton != null) {
        submitButton.setOnClickListener(view -> onSubmitClick(this, view));
      }
    }
  }

  /**
   * Validates before submitting. Only a non-empty registration text proceeds; whitespace counts as
   * text. An empty or missing field falls through to the error branch below.
   */
  private static final void onSubmitClick(AddVehicleDeviceFragment fragment, View view) {
    AddVehicleDeviceBinding binding = fragment.binding;
    if (binding != null) {
      LocoEditTextView registrationField = binding.etRegistrationNumber;
      if (registrationField != null) {
        CharSequence registrationText = registrationField.getText();
        if (registrationText != null && registrationText.length() != 0) {
          AddVehicleDeviceBinding progressBinding = fragment.binding;
          if (progressBinding != null) {
            IncludeBinding layoutProgress = progressBinding.layoutProgress;
            if (layoutProgress != null) {
              LinearLayout progressContainer = layoutProgress.loadingLayout;
              if (progressContainer != null) {
                // The overlay stays visible until handleInstallResult hides it, so a result must
                // arrive to clear it.
                ViewUtilsKt.makeVisible(progressContainer);
              }
            }
          }

          DeviceInstallViewModel installViewModel = fragment.getInstallViewModel();
          // Comes from the activity-scoped view model, so it is the serial verified on an earlier
          // step.
          String serialNumber = fragment.getDeviceViewModel().getSerialNumber();

          AddVehicleDeviceBinding registrationBinding = fragment.binding;
          LocoEditTextView registrationInput;
          String registrationNumber;
          if (registrationBinding != null && (registrationInput = registrationBinding.etRegistrationNumber) != null) {
            registrationNumber = registrationInput.getText();
          } else {
            registrationNumber = null;
          }

          AddVehicleDeviceBinding productBinding = fragment.binding;
          LocoEditTextView productField;
          CharSequence productText;
          AddVehicleDeviceBinding productCodeBinding;
          LocoEditTextView productCodeField;
          String productCode;
          // An empty product code is sent as null rather than as an empty string. For example, a
          // blank field gives productCode = null.
          if (productBinding != null && (productField = productBinding.etProductCode) != null
              && (productText = productField.getText()) != null && productText.length() != 0
              && (productCodeBinding = fragment.binding) != null && (productCodeField = productCodeBinding.etProductCode) != null) {
            productCode = productCodeField.getText();
          } else {
            productCode = null;
          }

          AddVehicleDeviceBinding subsidyBinding = fragment.binding;
          CompoundButton subsidisedCheckBox;
          boolean isSubsidised;
          // Defaults to not subsidised when the checkbox view is unavailable.
          if (subsidyBinding != null && (subsidisedCheckBox = subsidyBinding.cbSubsidised) != null) {
            isSubsidised = subsidisedCheckBox.isChecked();
          } else {
            isSubsidised = false;
          }

          VehicleIconAdapter adapter = fragment.adapter;
          // The icon is whatever the adapter reports as selected. setupVehicleIcons preselects the
          // first icon, so a user who never taps one submits that icon.
          installViewModel.installDevice(serialNumber, registrationNumber, productCode, isSubsidised,
              adapter != null ? adapter.getSelectedModel() : null);
          return;
        }
      }
    }

    // Registration number is missing
    AddVehicleDeviceBinding errorBinding = fragment.binding;
    if (errorBinding != null) {
      LocoEditTextView registrationField = errorBinding.etRegistrationNumber;
      if (registrationField != null) {
        registrationField.setError(fragment.getString(AppResourceIds.enter_registration_number));
      }
    }
  }

  /**
   * Attaches only when the LiveData has no observer yet, so repeated calls do not register a
   * duplicate handler. The observer is tied to the view lifecycle and is removed when the view is
   * destroyed.
   */
  private final void observeInstallData() {
    LiveData liveData = this.getInstallViewModel().getVehicleLiveDataView();
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
    Observer observer = given -> handleInstallResult(this, (PostDeviceInstallationData) given);
    if (!liveData.hasObservers()) {
      liveData.observe(viewLifecycleOwner, observer);
    }
  }

  /**
   * Runs for each emitted result. It first hides the progress overlay. A success shows the sheet
   * and stops. Otherwise the error goes to the registration field when fieldName is
   * "registration_number", or to a short toast for any other field. A non-null deeplink is then
   * opened, so deeplinks are followed only on failure.
   */
  private static final void handleInstallResult(AddVehicleDeviceFragment fragment, PostDeviceInstallationData it) {
    Intrinsics.checkNotNullParameter(it, "it");
    AddVehicleDeviceBinding binding = fragment.binding;
    if (binding != null) {
      IncludeBinding layoutProgress = binding.layoutProgress;
      if (layoutProgress != null) {
        LinearLayout progressContainer = layoutProgress.loadingLayout;
        if (progressContainer != null) {
          ViewUtilsKt.setGone(progressContainer);
        }
      }
    }

    if (Intrinsics.areEqual(it.getSuccess(), Boolean.TRUE)) {
      fragment.showSuccessBottomSheet(it);
      return;
    }
    // areEqual handles a null fieldName, which simply takes the toast branch.
    if (Intrinsics.areEqual(it.getFieldName(), "registration_number")) {
      AddVehicleDeviceBinding binding2 = fragment.binding;
      if (binding2 != null) {
        LocoEditTextView registrationField = binding2.etRegistrationNumber;
        if (registrationField != null) {
          registrationField.setError(it.getErrorMessage());
        }
      }
    } else {
      ToastUtils.showShortToast(it.getErrorMessage());
    }

    String deeplink = it.getDeeplink();
    if (deeplink != null) {
      fragment.getActivityNavigator().openDeeplink(fragment.requireContext(), deeplink, false);
    }
  }

  /**
   * Maps every sorted icon from the manager into a model with selected set to FALSE, then marks
   * the first as selected. The list must hold at least one icon, because taking the first element
   * of an empty list throws. A null detail produces a model whose fields are all null apart from
   * selected.
   */
  private final void setupVehicleIcons() {
    List iconList = new ArrayList<>();
    for (VehicleIconDetail detail : VehicleIconManager.Companion.getInstance().getSortedIcons()) {
      iconList.add(new VehicleIconDeviceModel(detail != null ? Boolean.valueOf(detail.isCustom()) : null,
          detail != null ? detail.getServiceUrl() : null, Boolean.FALSE, detail != null ? detail.getIconKind() : null,
          detail != null ? detail.getVehicleIconId() : null));
    }

    ((VehicleIconDeviceModel) CollectionsKt.first(iconList)).setSelected(Boolean.TRUE);
    // A new adapter replaces any previous one, so calling this again resets the selection to the
    // first icon.
    this.adapter = new VehicleIconAdapter(iconList);
    AddVehicleDeviceBinding layoutBinding = this.binding;
    if (layoutBinding != null) {
      RecyclerView iconRecycler = layoutBinding.rvVehicleIcons;
      if (iconRecycler != null) {
        // Orientation 0 is horizontal, and the final false keeps items in normal rather than
        // reversed order.
        iconRecycler.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
      }
    }

    AddVehicleDeviceBinding adapterBinding = this.binding;
    if (adapterBinding != null) {
      RecyclerView iconRecycler = adapterBinding.rvVehicleIcons;
      if (iconRecycler != null) {
        iconRecycler.setAdapter(this.adapter);
      }
    }
  }

  @Override
  public String getScreenTitle() {
    // Fixed label returned for this screen's title.
    return "Add Vehicle Device Fragment";
  }

  /**
   * After the base handling, walks two levels up, expecting a NavHostFragment whose parent is a
   * step container. If both casts match, that container goes back one step; otherwise nothing more
   * happens. requireParentFragment throws when this fragment has no parent fragment.
   */
  @Override
  public void finishIfNoBackStack() {
    super.finishIfNoBackStack();
    Fragment parent = this.requireParentFragment();
    NavHostFragment navHostFragment = parent instanceof NavHostFragment ? (NavHostFragment) parent : null;
    Fragment navHostParent = navHostFragment != null ? navHostFragment.requireParentFragment() : null;
    StepListener stepListener = navHostParent instanceof StepListener ? (StepListener) navHostParent : null;
    if (stepListener != null) {
      stepListener.onPreviousStep();
    }
  }

  /**
   * The submit button and observer are set up on every view. The icons are filled immediately, or
   * later by onVehicleIconsReady after registering on the event bus and starting the manager.
   */
  @Override
  public void onViewReady2() {
    this.setupSubmitButton();
    this.observeInstallData();
    // The icons are listed once the manager has loaded them (it posts its ready event).
    if (VehicleIconManager.Companion.getInstance().isInitialised()) {
      this.setupVehicleIcons();
    } else {
      ViewUtilsKt.registerEventBus(this);
      VehicleIconManager.Companion.getInstance().startIfNeeded();
    }
  }

  /**
   * Delivered on the main thread. It acts only on the manager's initialised message, and only
   * while the view exists, because setupVehicleIcons writes into the binding.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onVehicleIconsReady(InitialisedEvent event) {
    if ("vehicle_icon_manager_initialised".equals(event.getMessage()) && this.binding != null) {
      this.setupVehicleIcons();
    }
  }

  /**
   * Throws UninitializedPropertyAccessException when injection has not run. The return null after
   * it is never reached.
   */
  public final ActivityNavigator getActivityNavigator() {
    ActivityNavigator navigator = this.activityNavigator;
    if (navigator != null) {
      return navigator;
    }
    Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
    return null;
  }

  /**
   * Injection runs before inflation, so activityNavigator is set before any view callback can use
   * it. The layout is inflated without a parent container.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    AppComponentHolder.getInstance().getCommonComponent().inject(this);
    this.binding = AddVehicleDeviceBinding.inflate(inflater);
    AddVehicleDeviceBinding inflatedBinding = this.binding;
    return inflatedBinding != null ? inflatedBinding.getRoot() : null;
  }

  /**
   * Unregisters from the event bus so no icon event reaches a destroyed view. Clearing the binding
   * makes pending callbacks skip view work, and clearing the sheet makes the next view build a
   * fresh one.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ViewUtilsKt.unregisterEventBus(this);
    this.binding = null;
    this.bottomSheet = null;
  }

  /**
   * Holds no members besides its constructors.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

}
