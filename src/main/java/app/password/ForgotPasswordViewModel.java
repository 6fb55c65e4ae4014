/*
 * Backs the forgot-password request: validateInput checks the fields for the chosen mode, and
 * submitRequest sends the login, phone number and communication mode to the injected repository,
 * returning its LiveData. The constructor fills the repository through the common component, so
 * both depend on that call having run.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.util.PasswordValidator;
import app.util.ToastUtils;
import resetpassword.ResetPasswordRepository;

public final class ForgotPasswordViewModel extends ViewModel {

    public ResetPasswordRepository repository;

    public ForgotPasswordViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the null return is never
     * reached.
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

    public final LiveData submitRequest(String login, String phoneNo, String communicationMode) {
        return getRepository().forgotPassword(login, phoneNo, communicationMode);
    }

    /**
     * Only the e-mail failure shows a toast; in phone mode a blank field just returns false.
     * Example: isEmail false with phoneNo "  " gives false and no toast, while isEmail true with a
     * null login shows invalid_email; in e-mail mode phone and mode are not checked.
     */
    public final boolean validateInput(String login, String phoneNo, String communicationMode, boolean isEmail) {
        // e-mail mode needs a valid login; otherwise phone number and mode are required
        if (isEmail && (login == null || StringsKt.isBlank(login) || !PasswordValidator.instance.isValidEmail(login))) {
            ToastUtils.showShortToastRes(AppResourceIds.invalid_email);
            return false;
        }
        if (isEmail) {
            return true;
        }
        return (phoneNo == null || StringsKt.isBlank(phoneNo) || communicationMode == null || StringsKt.isBlank(communicationMode)) ? false : true;
    }
}
