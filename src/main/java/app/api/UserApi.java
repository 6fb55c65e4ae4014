package app.api;

import Ee.e_2;

import Nf.I_2;
import Nf.d_2;

import Qf.f_2;
import Qf.o_2;
import Qf.t_2;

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
    @o_2("phone_login")
    d_2<ValidateNumberResponse> phoneLogin(@t_2("country_code") String countryCode,
                                            @t_2("phone_number") String phone);

    /**
     * This request can be used to login with email credentials
     *
     */
    @o_2("email_login")
    d_2<LoginResponseData> emailLogin(@Qf.a_2 Credentials credentials);

    /**
     * This request can be used to check whether an authentication token exists
     *
     */
    @f_2("token_exists")
    d_2<LoginResponseData> checkTokenExists(@t_2("authentication_token") String token);

    /**
     * The detected code is sent under the name "country_code".
     */
    @f_2("country_codes")
    d_2<List<CountryCodesModel>> getCountryCodes(@t_2("country_code") String detectedCountryCode);

    /**
     * Shares the "version_info" path and the "current_version" name with getVersionInfoSuspend, so
     * a change to one must be made to the other.
     */
    @f_2("version_info")
    d_2<VersionInfoResponse> getVersionInfo(@t_2("current_version") int versionCode);

    /**
     * Same request as getVersionInfo, with the continuation as the last parameter. Argument order
     * must stay unchanged.
     */
    @f_2("version_info")
    Object getVersionInfoSuspend(@t_2("current_version") int versionCode, e_2<? super I_2<VersionInfoResponse>> continuation);

    /*
     * This API can be used to fetch all supported language list
     */
    @f_2("locales")
    d_2<List<LanguageResponseModel>> getLocales();

    /**
     * This request can be used to generate an OTP for a forgotten password
     *
     */
    @o_2("forgot_password/generate_otp")
    d_2<UnAuthResetPasswordResponse> generateForgotPasswordOtp(@Qf.a_2 ForgotPasswordRequest request);

}
