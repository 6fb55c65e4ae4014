/*
 * Handles a password change: the constructor asks the common component to inject the repository,
 * and resetPassword passes the login id, new password and current password to it, returning its
 * LiveData. validatePasswords only calls PasswordValidator and does not use the repository.
 */
package app.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;
import app.util.PasswordValidator;
import resetpassword.ResetPasswordRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordViewModel extends ViewModel {

    public ResetPasswordRepository repository;

    public ChangePasswordViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Goes through getRepository, so a call before injection fails with a named error, not a
     * NullPointerException.
     */
    public final LiveData resetPassword(String loginId, String password, String currentPass) {
        return getRepository().changePassword(loginId, password, currentPass);
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the return null after it is
     * never reached.
     */
    public final ResetPasswordRepository getRepository() {
        ResetPasswordRepository resetPasswordRepository = this.repository;
        if (resetPasswordRepository != null) {
            return resetPasswordRepository;
        }
        // repository not injected yet
        Intrinsics.throwUninitializedPropertyAccessException("resetPasswordRepository");
        return null;
    }

    public final boolean validatePasswords(String currentPassword, String newPassword, String confirmPassword) {
        return PasswordValidator.instance.validateChangePassword(currentPassword, newPassword, confirmPassword);
    }
}
