package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.landing.updater.model.VersionInfoResponse;
import com.ixlevio.language.model.LanguageResponseModel;
import com.ixlevio.user.data.model.ValidateNumberResponse;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest;
import com.ixlevio.user.resetPassword.model.UnAuthResetPasswordResponse;

import java.util.List;

/**
 * Path strings and parameter names in the annotations are sent as written. Renaming a Java
 * parameter has no effect, but changing a string does.
 */
public interface UserApi {
    /**
     * This request can be used to verify a phone number
     *
     * @param countryCode country code representing user phone number
     * @param phone user contact number
     */
    @POST("phone_login")
    Call<ValidateNumberResponse> phoneLogin(@Query("country_code") String countryCode,
                                            @Query("phone_number") String phone);

    /**
     * This request can be used to login with email credentials
     *
     */
    @POST("email_login")
    Call<LoginResponseData> emailLogin(@Body Credentials credentials);

    /**
     * This request can be used to check whether an authentication token exists
     *
     */
    @GET("token_exists")
    Call<LoginResponseData> checkTokenExists(@Query("authentication_token") String token);

    /**
     * The detected code is sent under the name "country_code".
     */
    @GET("country_codes")
    Call<List<CountryCodesModel>> getCountryCodes(@Query("country_code") String detectedCountryCode);

    /**
     * Shares the "version_info" path and the "current_version" name with getVersionInfoSuspend, so
     * a change to one must be made to the other.
     */
    @GET("version_info")
    Call<VersionInfoResponse> getVersionInfo(@Query("current_version") int versionCode);

    /**
     * Same request as getVersionInfo, with the continuation as the last parameter. Argument order
     * must stay unchanged.
     */
    @GET("version_info")
    Object getVersionInfoSuspend(@Query("current_version") int versionCode, Continuation<? super Response<VersionInfoResponse>> continuation);

    /*
     * This API can be used to fetch all supported language list
     */
    @GET("locales")
    Call<List<LanguageResponseModel>> getLocales();

    /**
     * This request can be used to generate an OTP for a forgotten password
     *
     */
    @POST("forgot_password/generate_otp")
    Call<UnAuthResetPasswordResponse> generateForgotPasswordOtp(@Body ForgotPasswordRequest request);

}
