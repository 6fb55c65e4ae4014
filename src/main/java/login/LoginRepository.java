/*
 * Runs login-related network calls and reports their outcomes. Most methods enqueue an
 * asynchronous request through PartnerApi or UserApi and post a LoginEvent on the default
 * EventBus. The event name identifies the call and whether it succeeded; the event carries the
 * response body on success or an error message on failure, and subscribers match on that name.
 * Failure messages go through postEvent, which substitutes the default error string for a null
 * message, except in verifyOtp, which posts the raw message. fetchCluster instead runs
 * synchronously, reports through a callback and repoints the server endpoint on success.
 */
package login;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.api.PartnerApi;
import app.api.UserApi;
import app.config2.ServerConfig;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.network.ErrorHandlingCallback;
import app.network.RetryingCallback;
import app.ui.extensions.ViewUtilsKt;
import app.util.DeviceUtils;
import app.util.LocaleHelper;
import app.util.LogoutManager;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginData;
import com.ixlevio.user.login.model.LoginResponseData;

public final class LoginRepository {

    /**
     * Filled through the app component's inject call at the end of the constructor.
     */
    public LogoutManager userSession;
    /**
     * Used for sending OTPs, verifying them and adding phone numbers.
     */
    private final PartnerApi httpApiService;
    /**
     * Used for phone login, email login and the token check in fetchCluster.
     */
    private final UserApi unAuthHttpApiService;

    public LoginRepository(PartnerApi httpApiService, UserApi unAuthHttpApiService) {
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        Intrinsics.checkNotNullParameter(unAuthHttpApiService, "unAuthHttpApiService");
        this.httpApiService = httpApiService;
        this.unAuthHttpApiService = unAuthHttpApiService;
        // Member injection is requested only after both API fields are assigned.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * Wraps msg in a LoginEvent named eventName. A null msg is replaced with the app's default
     * error message string, so failure subscribers get text instead of null.
     */
    private final void postEvent(String eventName, String msg) {
        EventBus.getDefault().post(new LoginEvent(eventName, msg == null ? ViewUtilsKt.getAppString(this, AppResourceIds.default_error_message) : msg));
    }

    public final void receiveNumber(String countryCode, String phoneNumber) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // On success it posts the response body, or null if no response is passed. On failure it
        // posts the throwable's message through postEvent.
        unAuthHttpApiService.phoneLogin(countryCode, phoneNumber).enqueue(new ErrorHandlingCallback() {
            @Override
            public void handleError(Call call, Throwable t) {
                postEvent("number_received_failure", t != null ? t.getMessage() : null);
            }

            @Override
            public void handleSuccess(Call call, Response response) {
                EventBus.getDefault().post(new LoginEvent("number_received_success", response != null ? response.body() : null));
            }
        });
    }

    public final void resendOtp(Long phoneNumber) {
        // This is the same sendOtp request as requestOtp; only the event names differ, so
        // subscribers can tell a resend from the first request.
        httpApiService.sendOtp(phoneNumber).enqueue(new RetryingCallback() {
            @Override
            public void handleSuccess(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                EventBus.getDefault().post(new LoginEvent("otp_request_re_sent_success", response.body()));
            }

            @Override
            public void handleError(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                String message = t.getMessage();
                // A throwable without a message gets the default error text.
                postEvent("otp_request_re_sent_failure", message);
            }
        });
    }

    public final void login(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        // Example: a failure with a null throwable posts on_login_failure carrying the default
        // error message.
        unAuthHttpApiService.emailLogin(credentials).enqueue(new ErrorHandlingCallback() {
            @Override
            public void handleError(Call call, Throwable t) {
                postEvent("on_login_failure", t != null ? t.getMessage() : null);
            }

            @Override
            public void handleSuccess(Call call, Response response) {
                EventBus.getDefault().post(new LoginEvent("on_login_success", response != null ? response.body() : null));
            }
        });
    }

    // Runs the token check synchronously; the callback is not invoked when there is no token
    public final void fetchCluster(Function1<? super Boolean, Unit> clusterSuccessCallback) {
        Intrinsics.checkNotNullParameter(clusterSuccessCallback, "clusterSuccessCallback");
        String tokenOrNull = LogoutManager.Companion.getAuthToken();
        // An empty stored token counts as no token, so no request is made.
        if (tokenOrNull.length() == 0) {
            tokenOrNull = null;
        }
        if (tokenOrNull != null) {
            try {
                // execute() blocks the calling thread until the response arrives, unlike the
                // enqueue calls everywhere else in this class.
                Response response = unAuthHttpApiService.checkTokenExists(tokenOrNull).execute();
                if (response.isSuccessful()) {
                    LoginResponseData data = (LoginResponseData) response.body();
                    LoginData dataBody;
                    boolean success;
                    // success is true only when the body, its data body and a success flag equal
                    // to TRUE are all present; a null or FALSE flag counts as failure.
                    if (data != null && (dataBody = data.getDataBody()) != null) {
                        success = Boolean.TRUE.equals(dataBody.getSuccess());
                    } else {
                        success = false;
                    }
                    if (success) {
                        LoginResponseData body = (LoginResponseData) response.body();
                        // The cluster URL becomes the base endpoint. reinitComponents runs before the
                        // callback reports TRUE.
                        ServerConfig.Companion.getInstance().setBaseServerEndpoint(body != null ? body.getClusterUrl() : null);
                        ServerConfig.Companion.getInstance().reinitComponents();
                        clusterSuccessCallback.invoke(Boolean.TRUE);
                        return;
                    }
                }
                // Reached for an unsuccessful HTTP status, or for a successful one whose body
                // lacks a TRUE success flag.
                clusterSuccessCallback.invoke(Boolean.FALSE);
            } catch (Exception e) {
                // Any exception from the request or from the endpoint reconfiguration is reported
                // as FALSE instead of propagating.
                clusterSuccessCallback.invoke(Boolean.FALSE);
            }
        }
    }

    public final void requestOtp(Long phoneNumber) {
        // Posts otp_request_sent_success with the body, or otp_request_sent_failure with the
        // message or the default text.
        httpApiService.sendOtp(phoneNumber).enqueue(new RetryingCallback() {
            @Override
            public void handleSuccess(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                EventBus.getDefault().post(new LoginEvent("otp_request_sent_success", response.body()));
            }

            @Override
            public void handleError(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                String message = t.getMessage();
                postEvent("otp_request_sent_failure", message);
            }
        });
    }

    public final void addNumber(boolean hasOld, String countryCode, String number) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(number, "number");
        // hasOld is forwarded unchanged to createPhoneNumber; results arrive as
        // number_added_success or number_added_failure.
        httpApiService.createPhoneNumber(hasOld, countryCode, number).enqueue(new RetryingCallback() {
            @Override
            public void handleSuccess(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                EventBus.getDefault().post(new LoginEvent("number_added_success", response.body()));
            }

            @Override
            public void handleError(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                String message = t.getMessage();
                postEvent("number_added_failure", message);
            }
        });
    }

    public final void verifyOtp(Long phoneNumber, String otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        // The device id and saved language are read when this method is called and sent with the
        // phone number and OTP.
        String deviceId = DeviceUtils.getDeviceId();
        String savedLanguage = LocaleHelper.INSTANCE.getSavedLanguage(LocoApplication.Companion.getInstance());
        httpApiService.verifyOtp(phoneNumber, otp, deviceId, savedLanguage).enqueue(new RetryingCallback() {
            @Override
            public void handleSuccess(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                EventBus.getDefault().post(new LoginEvent("otp_validation_success", response.body()));
            }

            @Override
            public void handleError(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Unlike the other failure paths, this posts the raw message without postEvent's
                // default text, so the payload can be null.
                EventBus.getDefault().post(new LoginEvent("otp_validation_failure", t.getMessage()));
            }
        });
    }
}
