/*
 * A dialog with confirm and cancel buttons whose repository and prefs are injected in the
 * constructor. Confirm reads "user_id" from the prefs, and only when it is non-zero it calls
 * logoutAccount with that id and observes the result with this dialog as owner. A result holding a
 * response stores the response data's token in LogoutManager and then cancels the dialog. Cancel
 * just closes the dialog. As in the logout dialog, the binding is set in onCreate and the
 * listeners are attached in onCreateView, before the base class runs in each case.
 */
package dialogs;

import binding.ResetPasswordDialogBinding;
import app.dialog.BaseDialogFragment;
import dagger.Lazy;
import app.injection2.AppComponentHolder;
import resetpassword.ResetPasswordRepository;
import app.config2.ResultHolder;
import app.storage.PrefsStore;
import app.util.LogoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import com.ixlevio.user.resetPassword.model.ResetPasswordUserModel;

public final class ResetPasswordDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;
    /**
     * This and the next two fields are public so they can be assigned from outside. Their getters
     * throw while they are unset.
     */
    public ResetPasswordDialogBinding binding;
    public ResetPasswordRepository resetPasswordRepository;
    public Lazy sharedPrefs;

    public ResetPasswordDialog() {
        // Injection runs in the constructor, so the fields are filled before any lifecycle
        // callback.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    private static final void onConfirmClick(ResetPasswordDialog this$0, View view) {
        // The prefs store is resolved through the Lazy when confirm is clicked, not when the
        // dialog is built.
        PrefsStore prefsStore = (PrefsStore) this$0.getSharedPrefs().get();

        // Falls back to 0 when the key is missing, which the next check treats as no user.
        Number userId = prefsStore.getInt("user_id", 0);
        // A stored id of 0 means no user is known
        if (userId.intValue() == 0) {
            userId = null;
        }
        if (userId != null) {
            int intValue = userId.intValue();

            ResetPasswordRepository resetPasswordRepository = this$0.getResetPasswordRepository();
            // Every result the call emits while the dialog is an active owner goes to
            // handleResetResponse.
            resetPasswordRepository.logoutAccount(intValue).observe(this$0, result2 -> {
                handleResetResponse(this$0, (ResultHolder) result2);
            });
        }
    }

    private static final void handleResetResponse(ResetPasswordDialog this$0, ResultHolder result2) {
        ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) result2.getValue();
        // A result with no value is ignored and the dialog stays open.
        if (resetPasswordResponse != null) {
            LogoutManager.Companion companion = LogoutManager.Companion;
            ResetPasswordUserModel resetPasswordUserModel = resetPasswordResponse.getData();
            // The token is null when the response carries no data, and null is still passed to
            // setAuthToken.
            companion.setAuthToken(resetPasswordUserModel != null ? resetPasswordUserModel.getToken() : null);
            // The dialog is closed only after the token has been stored.
            this$0.getCurrentDialog().cancel();
        }
    }

    private static final void onCancelClick(ResetPasswordDialog this$0, View view) {
        this$0.getCurrentDialog().cancel();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View createContentView() {
        return getBinding().getRoot();
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void bindClickListeners() {
        // Both listeners read the binding, so this must run after onCreate.
        getBinding().confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
        getBinding().cancelButton.setOnClickListener(view -> onCancelClick(this, view));
    }

    public final ResetPasswordDialogBinding getBinding() {
        ResetPasswordDialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            return dialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final ResetPasswordRepository getResetPasswordRepository() {
        ResetPasswordRepository resetPasswordRepository2 = this.resetPasswordRepository;
        if (resetPasswordRepository2 != null) {
            return resetPasswordRepository2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resetPasswordRepository");
        return null;
    }

    public final Lazy getSharedPrefs() {
        Lazy sharedPrefs2 = this.sharedPrefs;
        if (sharedPrefs2 != null) {
            return sharedPrefs2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    public final void setBinding(ResetPasswordDialogBinding dialogBinding) {
        Intrinsics.checkNotNullParameter(dialogBinding, "<set-?>");
        this.binding = dialogBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The binding must exist before super.onCreate and before any later getBinding call.
        setBinding(ResetPasswordDialogBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        bindClickListeners();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
