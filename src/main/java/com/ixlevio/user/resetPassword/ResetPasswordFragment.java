/*
 * Shows a password-reset request screen with either an email field or a phone widget, chosen by
 * the isPhoneMode flag that both the submit handler and updateInputMode read. onCreateView
 * inflates the binding manually, and onViewCreated then sets the input mode, wires the clicks and
 * creates the phone controller, in that order. On submit, the view model validates the input and
 * returns LiveData for the request. The observer either opens the "verify_phone" deep link with
 * the inputs and response ids, or toasts an error. The "source" argument from newInstance is
 * forwarded to that link and also changes the header when it equals "profile".
 */
package com.ixlevio.user.resetPassword;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.binding.ForgotPasswordBinding;
import app.ui.extensions.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import app.injection2.AppComponentHolder;
import kotlin.jvm.internal.Reflection;
import app.provider.ActivityNavigator;
import app.password.ForgotPasswordViewModel;
import app.image.AppResourceIds;
import app.config2.ResultHolder;
import app.util.ToastUtils;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;

/**
 * Forgot Password screen.
 *
 * <p>Supports two input modes (email / phone) toggled via a text link.
 */
public final class ResetPasswordFragment extends BaseFragment {

    /**
     * Holds the newInstance factory, the way callers get a fragment with its "source" argument
     * already set.
     */
    public static final Companion Companion = new Companion();

    @Inject
    public ActivityNavigator activityNavigator;

    /**
     * Set in onCreateView; every view access below assumes the view exists.
     */
    private ForgotPasswordBinding binding;
    // true while the email input is shown
    private boolean isPhoneMode;
    /**
     * Stays null until setupPhoneController runs, which is after the first updateInputMode call,
     * so code that touches it must check for null.
     */
    private PhoneNumberController phoneController;
    private final Lazy<ForgotPasswordViewModel> viewModel;

    /**
     * The view model is only built on its first getValue, which happens in a click handler.
     * Injection runs here in the constructor, so activityNavigator is filled before any lifecycle
     * callback.
     */
    public ResetPasswordFragment() {
        // View model scoped to this fragment, created on first access
        Function0<Fragment> ownerProducer = () -> this;
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    // Supplies the owner's default creation extras when it offers them, and
                    // CreationExtras.Empty otherwise. The owner here is the fragment itself.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner =
                            storeOwner instanceof HasDefaultViewModelProviderFactory
                                    ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        return factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    // Uses the owner's own factory when it has a non-null one, and otherwise falls
                    // back to this fragment's default factory.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner =
                            storeOwner instanceof HasDefaultViewModelProviderFactory
                                    ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    return getDefaultViewModelProviderFactory();
                });
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    private ForgotPasswordViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final ActivityNavigator getActivityNavigator() {
        return activityNavigator;
    }

    @Override
    public int getLayoutResId() {
        return 0; // inflated manually in onCreateView
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewReady() {
    }

    public void setClickListeners() {
        // Reset button: validates the input and requests the reset
        binding.submitButton.setOnClickListener(v -> {
            String email = null;
            String code = null;
            String number = null;

            // Despite its name, a true flag reads the email field. In the other mode, country code
            // and number are filled only when the controller's first element is true. Otherwise
            // all three stay null and validateInput decides.
            if (isPhoneMode) {
                email = String.valueOf(binding.emailInput.getText());
            } else {
                Triple<Boolean, CountryCodesModel, String> info = phoneController != null
                        ? phoneController.getValidatedPhone(false) : null;
                if (info != null && info.getFirst()) {
                    CountryCodesModel country = info.getSecond();
                    code = country != null ? country.getCountry_code() : null;
                    number = info.getThird();
                }
            }

            // Copies into final locals because the observer lambda below captures them, and the
            // three variables above are assigned more than once.
            final String emailId = email;
            final String countryCode = code;
            final String phoneNumber = number;

            boolean isValid = getViewModel().validateInput(
                    emailId, countryCode, phoneNumber, isPhoneMode);
            if (isValid) {
                // The button stays disabled and the progress bar shown until the observer receives
                // a result. A second tap therefore cannot start another request meanwhile.
                binding.submitButton.setEnabled(false);
                ViewUtilsKt.makeVisible(binding.progressBar);

                LiveData<ResultHolder<ResetPasswordResponse>> liveData =
                        getViewModel().submitRequest(emailId, countryCode, phoneNumber);
                if (liveData != null) {
                    // The observer is bound to the view lifecycle, so it stops when the view is
                    // destroyed. Each result restores the button and hides progress, whether or
                    // not it carries data.
                    liveData.observe(getViewLifecycleOwner(), (ResultHolder<ResetPasswordResponse> result) -> {
                        binding.submitButton.setEnabled(true);
                        ViewUtilsKt.setGone(binding.progressBar);
                        ResetPasswordResponse data = result.getValue();
                        if (data != null) {
                            ActivityNavigator navigator = getActivityNavigator();
                            FragmentActivity activity = requireActivity();
                            Bundle bundle = new Bundle();
                            // The fields not used by the chosen mode go in as null. For example,
                            // in email mode both "phone_no" and "country_code" are null.
                            bundle.putString("source", getArguments() != null
                                    ? getArguments().getString("source") : null);
                            bundle.putString("USER_ID", data.getData() != null
                                    ? data.getData().getUserID() : null);
                            bundle.putString("PHONE", data.getData() != null
                                    ? data.getData().getPhoneNumber() : null);
                            bundle.putString("email_id", emailId);
                            bundle.putString("phone_no", phoneNumber);
                            bundle.putString("country_code", countryCode);
                            navigator.openDeepLink(activity, "verify_phone", bundle);
                        } else if (result.getError() != null) {
                            // If the error has no message, the generic error string is shown
                            // instead. A result with neither data nor error shows nothing.
                            String msg = result.getError().getMessage();
                            if (msg == null) {
                                msg = getString(AppResourceIds.genericError);
                            }
                            ToastUtils.showShortToast(msg);
                        }
                    });
                }
            }
        });

        // Toggle email/phone
        binding.toggleInputTv.setOnClickListener(v -> {
            // Flipping the flag and then refreshing means updateInputMode clears the field that
            // becomes hidden.
            isPhoneMode = !isPhoneMode;
            updateInputMode();
        });

        // Back arrow
        binding.backArrowIv.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @NotNull
    @Override
    public String getScreenName() {
        return "Forgot Password";
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here rather than through getLayoutResId, because that method
        // returns 0.
        binding = ForgotPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateInputMode();
        setClickListeners();
        setupPhoneController();
        // When the screen is opened from "profile", the title moves to the host toolbar if the
        // host is a BaseActivity. The fragment's own back arrow and heading are then hidden.
        if ("profile".equals(getArguments() != null ? getArguments().getString("source") : null)) {
            FragmentActivity activity = requireActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setToolbarTitle(getString(AppResourceIds.forgotPasswordTitle));
            }
            ViewUtilsKt.setGone(binding.backArrowIv);
            ViewUtilsKt.setGone(binding.forgotPwdHeading);
        }
    }

    private void setupPhoneController() {
        FragmentManager fm = getChildFragmentManager();
        phoneController = new PhoneNumberController(fm, null, null, AppResourceIds.phoneNumberText, binding.phoneWidget);
        // The controller observes the view lifecycle rather than the fragment's. A new controller
        // is made each time the view is created.
        getViewLifecycleOwner().getLifecycle().addObserver(phoneController);
    }

    private void updateInputMode() {
        boolean isPhone = isPhoneMode;
        ConstraintLayout cl = binding.phoneWidget.phoneWidgetLayout;
        // The phone widget and the email layout always have opposite visibility. With the flag
        // false, which is the start state, the phone widget shows.
        ViewUtilsKt.setVisible(cl, !isPhone, true);
        ViewUtilsKt.setVisible(binding.inputLayout, isPhone, true);
        if (isPhone) {
            if (phoneController != null) phoneController.clearPhoneInput();
            binding.toggleInputTv.setText(getString(AppResourceIds.emailModeToggleText));
        } else {
            binding.emailInput.setText(null);
            binding.toggleInputTv.setText(getString(AppResourceIds.phoneModeToggleText));
        }
    }

    public static final class Companion {
        /**
         * The given source is stored in the arguments. onViewCreated and the success navigation
         * read it back later.
         */
        public final ResetPasswordFragment newInstance(String source) {
            ResetPasswordFragment fragment = new ResetPasswordFragment();
            Bundle args = new Bundle();
            args.putString("source", source);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
