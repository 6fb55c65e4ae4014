package app.network2;

import android.content.Context;

import app.image.AppResourceIds;

import app.util.DeviceUtils;
import app.util.LocaleHelper;
import app.util.LogoutManager;

import j$.util.Objects;

import java.io.IOException;
import java.util.Date;

import http.body.B_2;
import http.body.D_2;
import http.body.v_2;
import http.body.w_2;

/**
 * Adds the app's headers to every request passed through a(), and logs the session out when
 * response.g() is 401.
 */
public class HeaderInterceptor implements w_2 {
    LogoutManager session;
    private Context context;
    private String authToken;
    private boolean noCache;
    private long requestTime;
    private String deviceId;
    private String clientId;
    final String debugFlag = "true";

    /**
     * All values are captured once here; clientId and deviceId go out unchanged on every request
     * for this interceptor's lifetime.
     */
    public HeaderInterceptor(Context context, String authToken, boolean noCache, long requestTime, String deviceId, String clientId,LogoutManager session) {
        this.context = context;
        this.session = session;
        this.authToken = authToken;
        this.noCache = noCache;
        this.requestTime = requestTime;
        this.deviceId = deviceId;
        this.clientId = clientId;
    }


    // Evaluates the failure details; nothing is recorded.
    private void logFailure(IOException exception, final String requestString) {
        exception.toString();
        new Date().getTime();
    }

    // Evaluates the response details; nothing is recorded.
    private void logSuccess(final D_2 response) {
        if (response.b() != null) {
            response.b().toString();
            Objects.toString(response.M().l());
            new Date().getTime();
        }
    }

    @Override
    public D_2 a(w_2.a_2 chain) {
        B_2 request = chain.g();
        v_2 requestBodyCopy = request.l();
        requestBodyCopy.toString();
        requestBodyCopy.d();
        requestBodyCopy.i();

        // Header names are looked up from string resources on each call. Both token headers take
        // their value from LogoutManager at request time, not from the authToken given to the
        // constructor.
        B_2.a_2 requestBuilder =
                request.i()
                        .i(context.getString(AppResourceIds.authTokenHeader),
                                LogoutManager.Companion.getAuthToken())
                        .i(context.getString(AppResourceIds.authorizationHeader),
                                LogoutManager.Companion.getAuthToken())
                        .i(context.getString(AppResourceIds.sheetHeightHeader),
                                String.valueOf(DeviceUtils.getDefaultSheetHeight()))
                        .i(context.getString(AppResourceIds.constantHeaderName),
                                context.getString(AppResourceIds.constantHeaderValue))
                        .i(context.getString(AppResourceIds.enabledFlagHeader),
                                "true")
                        .k(request.h(), request.a());


        requestBuilder.i(context.getString(AppResourceIds.clientIdHeader), clientId);
        requestBuilder.i(context.getString(AppResourceIds.deviceIdHeader), deviceId);
        // The language is read per request, so a locale change applies to the next call without a
        // new interceptor.
        requestBuilder.i(
                context.getString(AppResourceIds.languageHeader),
                LocaleHelper.INSTANCE.getCurrentLanguage(context));
        requestBuilder.i(context.getString(AppResourceIds.platformHeader),
                "android");
        // App-Id and Cache-Control go through a(), while every other header uses i().
        requestBuilder.a("App-Id", DeviceUtils.getAppPackageName());
        if (!noCache) {
            requestBuilder = requestBuilder.a("Cache-Control", "no-cache");

        }
        request = requestBuilder.b();
        // Taken after the rebuild, so the failure path sees the request as sent.
        final String requestString = request.l().toString();

        // A logged-in session with no base endpoint is logged out before sending, except for the
        // one request matching the token_exists address. The request is sent in every case.
        if (session.isLoggedIn() && !LogoutManager.Companion.hasBaseEndpoint() && !request.l().toString().equals(String.format(context.getString(AppResourceIds.urlFormat), "https://server.example/base/",
                "token_exists"))) {
            session.logout(true);
        }

        D_2 response = chain.a(request);

        // Any exception from logout is dropped, so the 401 response still reaches the caller.
        if(response.g() == 401){
            try{
                session.logout(true);
            }
            catch (Exception e ){

            }
        } else if (response.isSuccessful()) {
            logSuccess(response);
        } else {
            logFailure(new IOException(), requestString);
        }

        return response;

    }
}
