/*
 * Runs the change-password screen. onCreate injects dependencies, onCreateView inflates
 * ChangePasswordBinding, and onViewCreated sets the forgot-password link's visibility, wires the
 * click listeners and sets the toolbar title when the source is "profile". On submit, the handler
 * reads the stored username and the three password fields, asks ChangePasswordViewModel to
 * validate them, then calls resetPassword and observes the returned LiveData. The observer
 * restores the button and spinner, then shows a LogoutDialog on success or a toast on error. The
 * constructor builds the view model lazily through the supplier classes, and they all share one
 * cached owner.
 */
package com.ixlevio.user.resetPassword;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.binding.ChangePasswordBinding;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.password.ChangePasswordViewModel;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import app.util.LogoutManager;
import app.util.ToastUtils;
import app.config2.ResultHolder;
import dialogs.LogoutDialog;
import prefs.PrefsManager;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChangePasswordFragment extends BaseFragment {

    /**
     * Holds newInstance, the factory that stores the source argument. onViewCreated, the
     * forgot-password navigation and the success dialog all read that argument later.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by the injector in initViews, which onCreate calls. getActivityNavigator throws if it is
     * read before then.
     */
    @Inject
    public ActivityNavigator activityNavigator;

    /**
     * Created in the constructor, but it looks up the view model only on its first getValue call.
     * Building the fragment therefore touches no view model store.
     */
    private final Lazy viewModel$delegate;
    /**
     * Assigned in onCreateView. Every read goes through a null check that throws
     * UninitializedPropertyAccessException, so the helpers and listeners below only work after the
     * view has been inflated.
     */
    private ChangePasswordBinding binding;

    public ChangePasswordFragment() {
        // The owner chain starts from this fragment itself. FragmentOwnerSupplier returns it, and
        // ViewModelStoreOwnerSupplier casts it to ViewModelStoreOwner.
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // Caching the owner in one lazy lets the store, extras and factory suppliers share a
        // single owner lookup. NONE mode takes no lock.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerSupplier));
        // The null extras producer makes CreationExtrasSupplier use the owner's default extras.
        // ViewModelFactorySupplier likewise prefers the owner's default factory and falls back to
        // this fragment's.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(null, ownerLazy),
                new ViewModelFactorySupplier(this, ownerLazy));
    }

    /**
     * The first call resolves the view model from the owner's store and caches it. Later calls
     * return the same instance, so validation and the request use one view model.
     */
    private final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Wires six views. Each listener hands the fragment to a static helper, so binding is read
     * when the click happens, not while the listeners are being wired.
     */
    private final void setupClickListeners() {
        ChangePasswordBinding changePasswordBinding = this.binding;
        ChangePasswordBinding changePasswordBinding2 = null;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        changePasswordBinding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$5(ChangePasswordFragment.this, view);
            }
        });
        ChangePasswordBinding changePasswordBinding3 = this.binding;
        if (changePasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding3 = null;
        }
        changePasswordBinding3.imgShowCurrentPass.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$6(ChangePasswordFragment.this, view);
            }
        });
        ChangePasswordBinding changePasswordBinding4 = this.binding;
        if (changePasswordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding4 = null;
        }
        changePasswordBinding4.imgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$7(ChangePasswordFragment.this, view);
            }
        });
        ChangePasswordBinding changePasswordBinding5 = this.binding;
        if (changePasswordBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding5 = null;
        }
        changePasswordBinding5.imgShowConfirmPass.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$8(ChangePasswordFragment.this, view);
            }
        });
        ChangePasswordBinding changePasswordBinding6 = this.binding;
        if (changePasswordBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding6 = null;
        }
        changePasswordBinding6.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$13(ChangePasswordFragment.this, view);
            }
        });
        ChangePasswordBinding changePasswordBinding7 = this.binding;
        if (changePasswordBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            changePasswordBinding2 = changePasswordBinding7;
        }
        changePasswordBinding2.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordFragment.setupClickListeners$lambda$14(ChangePasswordFragment.this, view);
            }
        });
    }

    /**
     * Forwards this fragment's own arguments bundle, including source, to the "forgot_password"
     * destination. requireArguments throws if the fragment has no arguments, and newInstance
     * always sets them.
     */
    private static final void setupClickListeners$lambda$5(ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityNavigator activityNavigator = this$0.getActivityNavigator();
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        Bundle requireArguments = this$0.requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");
        activityNavigator.navigate(requireActivity, "forgot_password", requireArguments);
    }

    /**
     * Toggles masking of the current-password field and passes in its eye icon. The next two
     * helpers do the same for the new-password and confirm-password fields, each paired with its
     * own icon.
     */
    private static final void setupClickListeners$lambda$6(ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChangePasswordBinding changePasswordBinding = this$0.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        LocoTextInputEditText locoTextInputEditText = changePasswordBinding.currPassword;
        Intrinsics.checkNotNullExpressionValue(locoTextInputEditText, "currPassword");
        ChangePasswordBinding changePasswordBinding2 = this$0.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        ImageView imageView = changePasswordBinding2.imgShowCurrentPass;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgShowCurrentPass");
        ViewUtilsKt.togglePasswordVisibility(locoTextInputEditText, imageView);
    }

    /**
     * New-password field paired with imgShowPassword.
     */
    private static final void setupClickListeners$lambda$7(ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChangePasswordBinding changePasswordBinding = this$0.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        LocoTextInputEditText locoTextInputEditText = changePasswordBinding.password;
        Intrinsics.checkNotNullExpressionValue(locoTextInputEditText, "password");
        ChangePasswordBinding changePasswordBinding2 = this$0.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        ImageView imageView = changePasswordBinding2.imgShowPassword;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgShowPassword");
        ViewUtilsKt.togglePasswordVisibility(locoTextInputEditText, imageView);
    }

    /**
     * Confirm-password field paired with imgShowConfirmPass.
     */
    private static final void setupClickListeners$lambda$8(ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChangePasswordBinding changePasswordBinding = this$0.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        LocoTextInputEditText locoTextInputEditText = changePasswordBinding.confirmPassword;
        Intrinsics.checkNotNullExpressionValue(locoTextInputEditText, "confirmPassword");
        ChangePasswordBinding changePasswordBinding2 = this$0.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        ImageView imageView = changePasswordBinding2.imgShowConfirmPass;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgShowConfirmPass");
        ViewUtilsKt.togglePasswordVisibility(locoTextInputEditText, imageView);
    }

    /**
     * Submit handler. str serves both as the username and as the go-ahead flag: it is null
     * whenever the request must not be sent.
     */
    private static final void setupClickListeners$lambda$13(final ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = PrefsManager.getInstance().getString("username", "");
        // An empty or missing stored username ends the click here, and no validation or request
        // takes place.
        if (str != null && str.length() > 0) {
            ChangePasswordViewModel viewModel = this$0.getViewModel();
            ChangePasswordBinding changePasswordBinding = this$0.binding;
            ChangePasswordBinding changePasswordBinding2 = null;
            if (changePasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changePasswordBinding = null;
            }
            String valueOf = String.valueOf(changePasswordBinding.currPassword.getText());
            ChangePasswordBinding changePasswordBinding3 = this$0.binding;
            if (changePasswordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changePasswordBinding3 = null;
            }
            String valueOf2 = String.valueOf(changePasswordBinding3.password.getText());
            ChangePasswordBinding changePasswordBinding4 = this$0.binding;
            if (changePasswordBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                changePasswordBinding4 = null;
            }
            // Arguments go to validatePasswords in the order current, new, confirm. A false result
            // nulls str, which skips the request block below.
            if (!viewModel.validatePasswords(valueOf, valueOf2, String.valueOf(changePasswordBinding4.confirmPassword.getText()))) {
                str = null;
            }
            if (str != null) {
                ChangePasswordBinding changePasswordBinding5 = this$0.binding;
                if (changePasswordBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changePasswordBinding5 = null;
                }
                // The button is disabled before the request so it cannot be sent twice while one
                // is in flight. The observer re-enables the button on every emission.
                changePasswordBinding5.btnSubmit.setEnabled(false);
                ChangePasswordBinding changePasswordBinding6 = this$0.binding;
                if (changePasswordBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changePasswordBinding6 = null;
                }
                LoadingIndicatorView loadingIndicatorView = changePasswordBinding6.progressBar;
                Intrinsics.checkNotNullExpressionValue(loadingIndicatorView, "progressBar");
                ViewUtilsKt.makeVisible(loadingIndicatorView);
                ChangePasswordViewModel viewModel2 = this$0.getViewModel();
                ChangePasswordBinding changePasswordBinding7 = this$0.binding;
                if (changePasswordBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    changePasswordBinding7 = null;
                }
                String valueOf3 = String.valueOf(changePasswordBinding7.password.getText());
                ChangePasswordBinding changePasswordBinding8 = this$0.binding;
                if (changePasswordBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    changePasswordBinding2 = changePasswordBinding8;
                }
                // Argument order differs from validatePasswords: username, new password, then
                // current password. Each accepted click calls resetPassword again and attaches a
                // new observer to the LiveData it returns.
                LiveData<ResultHolder<ChangePasswordResponse>> resetPassword = viewModel2.resetPassword(str, valueOf3, String.valueOf(changePasswordBinding2.currPassword.getText()));
                // Observing with the view lifecycle owner stops delivery once the view is
                // destroyed, so the observer does not run against a torn-down screen.
                LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                resetPassword.observe(viewLifecycleOwner, new Observer() {
                    @Override // androidx.lifecycle.Observer
                    public final void onChanged(Object obj) {
                        ChangePasswordFragment.setupClickListeners$lambda$13$lambda$12$lambda$11(this$0, (ResultHolder) obj);
                    }
                });
            }
        }
    }

    /**
     * Runs on every emission and first restores the button and hides the progress bar. If the
     * value is non-null, it shows LogoutDialog and returns. Otherwise it toasts the error's
     * message when an error is present. A holder with neither a value nor an error only restores
     * the button and spinner.
     */
    private static final void setupClickListeners$lambda$13$lambda$12$lambda$11(ChangePasswordFragment this$0, ResultHolder resultHolder) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChangePasswordBinding changePasswordBinding = this$0.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        changePasswordBinding.btnSubmit.setEnabled(true);
        ChangePasswordBinding changePasswordBinding2 = this$0.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        LoadingIndicatorView loadingIndicatorView = changePasswordBinding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(loadingIndicatorView, "progressBar");
        ViewUtilsKt.setGone(loadingIndicatorView);
        if (((ChangePasswordResponse) resultHolder.getValue()) != null) {
            LogoutDialog.Companion companion = LogoutDialog.Companion;
            // A missing source argument becomes an empty string before it reaches the dialog.
            String string = this$0.requireArguments().getString("source");
            // Shown through the child fragment manager, so the dialog is tied to this fragment
            // rather than to the activity.
            companion.newInstance(string == null ? "" : string).show(this$0.getChildFragmentManager(), "success_change_password_dialog_tag");
            return;
        }
        Throwable error = resultHolder.getError();
        if (error != null) {
            ToastUtils.showShortToast(error.getMessage());
        }
    }

    /**
     * Hands the back press to the host activity's own back handling instead of managing this
     * fragment's back stack directly.
     */
    private static final void setupClickListeners$lambda$14(ChangePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity().onBackPressed();
    }

    /**
     * Called once from onViewCreated, so the link reflects the login state at that moment. A later
     * change in login state does not update it.
     */
    private final void updateForgotPasswordVisibility() {
        ChangePasswordBinding changePasswordBinding = this.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        LocoBrandColorTextView locoBrandColorTextView = changePasswordBinding.forgotPassword;
        Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "forgotPassword");
        boolean isLoggedIn = LogoutManager.Companion.isLoggedIn();
        // Passes the inverse of LogoutManager's login state as the visibility flag. A logged-in
        // user therefore gets false for the forgot-password link.
        ViewUtilsKt.setVisible(locoBrandColorTextView, !isLoggedIn, true);
    }

    /**
     * Throws UninitializedPropertyAccessException until initViews has injected the field. It is
     * reached only from the forgot-password click.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    @Override // app.base.BaseFragment
    public int getLayoutResId() {
        return 0;
    }

    @Override // app.base.BaseFragment
    public String getScreenName() {
        return "Change Password";
    }

    @Override // app.base.BaseFragment
    public void initViews() {
        // Fills this fragment's @Inject fields, activityNavigator among them, from the common
        // component.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here means activityNavigator is set before any view exists. So it is set
        // before the forgot-password listener can fire.
        initViews();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false to inflate means the container only supplies layout parameters. The
        // fragment manager attaches the returned root itself.
        ChangePasswordBinding inflate = ChangePasswordBinding.inflate(layoutInflater, container, false);
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both calls read binding, which onCreateView has assigned before this callback runs.
        updateForgotPasswordVisibility();
        setupClickListeners();
        BaseBundle arguments = getArguments();
        // The toolbar title changes only when source is "profile" and the host is a BaseActivity.
        // Other sources or hosts keep their current title. getArguments is null-checked here,
        // unlike the helpers that use requireArguments.
        if (Intrinsics.areEqual(arguments != null ? arguments.getString("source") : null, "profile")) {
            FragmentActivity requireActivity = requireActivity();
            BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
            if (baseActivity != null) {
                baseActivity.setToolbarTitle(getString(AppResourceIds.CHANGE_PASSWORD_TITLE));
            }
        }
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores source under the "source" key that the rest of the fragment reads. The null check
         * rejects a null source before the fragment is created.
         */
        public final ChangePasswordFragment newInstance(String source) {
            Intrinsics.checkNotNullParameter(source, "source");
            ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            changePasswordFragment.setArguments(bundle);
            return changePasswordFragment;
        }
    }
}
