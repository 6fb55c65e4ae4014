/*
 * Runs the password-related network calls: change password, reset a forgotten password, request a
 * forgot-password code, verify that code and log out an account. Each public method builds a
 * request object and enqueues it asynchronously. It then returns a new MutableLiveData right away,
 * and the callback posts one ResultHolder to it carrying either the response or the error.
 * forgotPassword checks LogoutManager to choose the authenticated or the unauthenticated API. On
 * success, the unauthenticated path also points ServerConfig at the cluster URL from the response.
 * userUtil is filled by the component injection in the constructor.
 */
package resetpassword;

import retrofit2.Response;
import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.api.PartnerApi;
import app.api.UserApi;

import com.ixlevio.user.resetPassword.model.ChangePasswordRequest;
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse;
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest;
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import com.ixlevio.user.resetPassword.model.UnAuthResetPasswordResponse;
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest;

import app.config2.ResultHolder;
import app.config2.ServerConfig;

import app.injection2.AppComponentHolder;

import app.network.ErrorHandlingCallback;
import app.network.RetryingCallback;

import app.util.LogoutManager;

public final class ResetPasswordRepository {
    /**
     * The authenticated API, used by every call except forgotPassword when the user is logged out.
     */
    private final PartnerApi httpApiService;
    /**
     * Used only by forgotPassword, and only when getUserUtil reports that the user is not logged
     * in.
     */
    private UserApi unAuthHttpApiService;
    /**
     * Left null until the constructor's inject call runs; read through getUserUtil, which throws
     * while it is still null.
     */
    public LogoutManager userUtil;

    public ResetPasswordRepository(PartnerApi partnerApi, UserApi userApi) {
        Intrinsics.checkNotNullParameter(partnerApi, "httpApiService");
        Intrinsics.checkNotNullParameter(userApi, "unAuthHttpApiService");
        this.httpApiService = partnerApi;
        this.unAuthHttpApiService = userApi;
        // Injection runs at the end of construction, so by the time any public method runs the
        // injected members are already in place.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Sends the login id, the new password and the current password. Observers see nothing until
     * the call finishes, because the LiveData is returned before the request completes.
     */
    public final LiveData changePassword(String loginId, String password, String currentPassword) {
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        // A new ResultHolder and LiveData are made for each call, so results from separate
        // requests never share an object.
        ResultHolder resultHolder = new ResultHolder();
        MutableLiveData liveData = new MutableLiveData();
        this.httpApiService.changePassword(new ChangePasswordRequest(loginId, password, currentPassword)).enqueue(new ChangePasswordCallback(resultHolder, liveData));
        return liveData;
    }

    public final LogoutManager getUserUtil() {
        LogoutManager userUtil = this.userUtil;
        if (userUtil != null) {
            return userUtil;
        }
        // Reached only when no userUtil was injected; the exception names the field.
        Intrinsics.throwUninitializedPropertyAccessException("userUtil");
        return null;
    }

    /**
     * Logs out the account with the given user id; the callback reads the response body as a
     * ResetPasswordResponse.
     */
    public final LiveData logoutAccount(int userId) {
        ResultHolder resultHolder = new ResultHolder();
        MutableLiveData liveData = new MutableLiveData();
        this.httpApiService.logoutAccount(new LogoutAccountRequest(userId)).enqueue(new LogoutAccountCallback(resultHolder, liveData));
        return liveData;
    }

    /**
     * Sends the user id and the new password to the changeForgotPassword endpoint; unlike
     * changePassword, no current password is sent.
     */
    public final LiveData resetPassword(int userId, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        ResultHolder resultHolder = new ResultHolder();
        MutableLiveData liveData = new MutableLiveData();
        this.httpApiService.changeForgotPassword(new ResetPasswordRequest(userId, password)).enqueue(new ResetPasswordCallback(resultHolder, liveData));
        return liveData;
    }

    /**
     * Both handlers store their outcome in the shared ResultHolder and then post that holder.
     * MutableLiveData.setValue must run on the main thread, so these handlers depend on being
     * called there.
     */
    public static final class ChangePasswordCallback extends RetryingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        ChangePasswordCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        @Override
        public void handleSuccess(Call call, Response response) {
            // If the response is null or its body is null, nothing is posted, and observers of the
            // returned LiveData never receive a value.
            ChangePasswordResponse changePasswordResponse = response != null ? (ChangePasswordResponse) response.body() : null;
            if (changePasswordResponse != null) {
                this.$result.setValue(changePasswordResponse);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * Same shape as ChangePasswordCallback, except that the body is read as a
     * ResetPasswordResponse.
     */
    public static final class LogoutAccountCallback extends RetryingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        LogoutAccountCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        @Override
        public void handleSuccess(Call call, Response response) {
            // If the body is null, no value is delivered for the logout.
            ResetPasswordResponse resetPasswordResponse = response != null ? (ResetPasswordResponse) response.body() : null;
            if (resetPasswordResponse != null) {
                this.$result.setValue(resetPasswordResponse);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * Handles the changeForgotPassword call made by resetPassword, and behaves the same way as the
     * other RetryingCallback handlers.
     */
    public static final class ResetPasswordCallback extends RetryingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        ResetPasswordCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        @Override
        public void handleSuccess(Call call, Response response) {
            ResetPasswordResponse resetPasswordResponse = response != null ? (ResetPasswordResponse) response.body() : null;
            if (resetPasswordResponse != null) {
                this.$result.setValue(resetPasswordResponse);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * The request is built the same way on both paths; only the API and the callback differ. The
     * login state is read at the moment of the call.
     */
    public final LiveData forgotPassword(String loginId, String email, String phoneNumber) {
        ResultHolder resultHolder = new ResultHolder();
        MutableLiveData liveData = new MutableLiveData();
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(loginId, email, phoneNumber);
        // getUserUtil throws if injection has not set userUtil, so this branch also depends on the
        // constructor's inject call.
        if (getUserUtil().isLoggedIn()) {
            this.httpApiService.generateForgotPasswordOtp(forgotPasswordRequest).enqueue(new ForgotPasswordCallback(resultHolder, liveData));
        } else {
            // The logged-out path uses UnAuthResetPasswordCallback, which updates the server
            // endpoint before it delivers the result.
            this.unAuthHttpApiService.generateForgotPasswordOtp(forgotPasswordRequest).enqueue(new UnAuthResetPasswordCallback(resultHolder, liveData));
        }
        return liveData;
    }

    /**
     * Handles the logged-in forgot-password call; the response is posted only when the body is not
     * null.
     */
    public static final class ForgotPasswordCallback extends RetryingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        ForgotPasswordCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        @Override
        public void handleSuccess(Call call, Response response) {
            ResetPasswordResponse resetPasswordResponse = response != null ? (ResetPasswordResponse) response.body() : null;
            if (resetPasswordResponse != null) {
                this.$result.setValue(resetPasswordResponse);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * Handles the OTP check sent by verifyAccount, posting the body on success and the throwable
     * on error.
     */
    public static final class VerifyAccountCallback extends RetryingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        VerifyAccountCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        @Override
        public void handleSuccess(Call call, Response response) {
            ResetPasswordResponse resetPasswordResponse = response != null ? (ResetPasswordResponse) response.body() : null;
            if (resetPasswordResponse != null) {
                this.$result.setValue(resetPasswordResponse);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * Extends ErrorHandlingCallback rather than RetryingCallback, unlike the other callbacks in
     * this class.
     */
    public static final class UnAuthResetPasswordCallback extends ErrorHandlingCallback {
        final MutableLiveData $liveData;
        final ResultHolder $result;

        UnAuthResetPasswordCallback(ResultHolder resultHolder, MutableLiveData liveData) {
            this.$result = resultHolder;
            this.$liveData = liveData;
        }

        @Override
        public void handleError(Call call, Throwable throwable) {
            this.$result.setError(throwable);
            this.$liveData.setValue(this.$result);
        }

        // Points the server config at the account's cluster before delivering the result.
        @Override
        public void handleSuccess(Call call, Response response) {
            UnAuthResetPasswordResponse unAuthResponse;
            UnAuthResetPasswordResponse clusterResponse;
            ServerConfig serverConfig = ServerConfig.Companion.getInstance();
            // The endpoint becomes the cluster URL from the body. If the response or its body is
            // missing, the endpoint is set to null. This happens even when no data body will be
            // delivered.
            serverConfig.setBaseServerEndpoint((response == null || (clusterResponse = (UnAuthResetPasswordResponse) response.body()) == null) ? null : clusterResponse.getClusterUrl());
            // Runs after the endpoint is set, so the reinitialised components see the new value.
            serverConfig.reinitComponents();
            // The wrapped response is unwrapped, so observers get a ResetPasswordResponse, the
            // same type the logged-in path delivers. A null inner body posts nothing.
            ResetPasswordResponse dataBody = (response == null || (unAuthResponse = (UnAuthResetPasswordResponse) response.body()) == null) ? null : unAuthResponse.getDataBody();
            if (dataBody != null) {
                this.$result.setValue(dataBody);
                this.$liveData.setValue(this.$result);
            }
        }
    }

    /**
     * Sends the user id and the OTP to verifyForgotPasswordOtp, always on the authenticated API.
     */
    public final LiveData verifyAccount(int userId, String otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        ResultHolder resultHolder = new ResultHolder();
        MutableLiveData liveData = new MutableLiveData();
        this.httpApiService.verifyForgotPasswordOtp(new VerifyAccountRequest(userId, otp)).enqueue(new VerifyAccountCallback(resultHolder, liveData));
        return liveData;
    }
}
