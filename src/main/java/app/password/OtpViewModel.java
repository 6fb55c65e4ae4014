/*
 * Verifies a reset code: verifyOtp passes the numeric code and the new password to the
 * repository's resetPassword and returns its LiveData of ResultHolder. The repository is injected
 * by the common component in the constructor.
 */
package app.password;

import androidx.lifecycle.LiveData;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import app.config2.ResultHolder;
import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;
import resetpassword.ResetPasswordRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModel extends ViewModel {

    public ResetPasswordRepository repository;

    public OtpViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final LiveData<ResultHolder<ResetPasswordResponse>> verifyOtp(int otp, String password) {
        return getRepository().resetPassword(otp, password);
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
}
