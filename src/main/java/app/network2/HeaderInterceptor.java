/*
 * Rewrites every outgoing OkHttp request with auth, client, device, language, platform and app
 * headers, and optionally a no-cache header. It can end the session both before the request is
 * sent and after the response arrives. Header names are read from Android string resources on each
 * call. The auth values come from LogoutManager at that moment, so a token change takes effect on
 * the next request. The response is always returned to the chain unchanged, whatever its status
 * code.
 */
package app.network2;

import android.content.Context;

import app.image.AppResourceIds;

import app.util.DeviceUtils;
import app.util.LocaleHelper;
import app.util.LogoutManager;

import java.util.Objects;

import java.io.IOException;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Checked for login state before sending, and told to log out in the two cases handled in
     * intercept.
     */
    LogoutManager session;
    private Context context;
    private String authToken;
    /**
     * When true, each request built here also gets a Cache-Control: no-cache value.
     */
    private boolean noCache;
    private long requestTime;
    /**
     * Sent on every request under the device id header, exactly as given to the constructor.
     */
    private String deviceId;
    /**
     * Sent on every request under the client id header, exactly as given to the constructor.
     */
    private String clientId;
    final String debugFlag = "true";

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
    private void logSuccess(final Response response) {
        if (response.body() != null) {
            response.body().toString();
            Objects.toString(response.request().url());
            new Date().getTime();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requestBodyCopy = request.url();
        requestBodyCopy.toString();
        requestBodyCopy.encodedPath();
        requestBodyCopy.host();

        // header() replaces any value of the same name already on the incoming request, so these
        // values win over ones set by the caller. method(request.method(), request.body()) keeps
        // the original verb and body.
        Request.Builder requestBuilder =
                request.newBuilder()
                        .header(context.getString(AppResourceIds.authTokenHeader),
                                LogoutManager.Companion.getAuthToken())
                        .header(context.getString(AppResourceIds.authorizationHeader),
                                LogoutManager.Companion.getAuthToken())
                        .header(context.getString(AppResourceIds.sheetHeightHeader),
                                String.valueOf(DeviceUtils.getDefaultSheetHeight()))
                        .header(context.getString(AppResourceIds.constantHeaderName),
                                context.getString(AppResourceIds.constantHeaderValue))
                        .header(context.getString(AppResourceIds.enabledFlagHeader),
                                "true")
                        .method(request.method(), request.body());


        requestBuilder.header(context.getString(AppResourceIds.clientIdHeader), clientId);
        requestBuilder.header(context.getString(AppResourceIds.deviceIdHeader), deviceId);
        // The language is looked up per request, so a locale change is picked up without
        // rebuilding the interceptor.
        requestBuilder.header(
                context.getString(AppResourceIds.languageHeader),
                LocaleHelper.INSTANCE.getCurrentLanguage(context));
        requestBuilder.header(context.getString(AppResourceIds.platformHeader),
                "android");
        // App-Id and Cache-Control go through addHeader(), while every other header uses header().
        requestBuilder.addHeader("App-Id", DeviceUtils.getAppPackageName());
        // addHeader appends, so any Cache-Control already on the request is kept and no-cache is
        // sent as an extra value.
        if (noCache) {
            requestBuilder = requestBuilder.addHeader("Cache-Control", "no-cache");

        }
        request = requestBuilder.build();
        // Taken from the rebuilt request, so the failure path gets the URL that was actually sent.
        final String requestString = request.url().toString();

        // A logged-in session with no stored base endpoint is logged out before sending. The one
        // URL exempt is the formatted token_exists address, and it must match as an exact string,
        // so a query string or a different base still triggers logout. The request is sent either
        // way.
        if (session.isLoggedIn() && !LogoutManager.Companion.hasBaseEndpoint() && !request.url().toString().equals(String.format(context.getString(AppResourceIds.urlFormat), "https://server.example/base/",
                "token_exists"))) {
            session.logout(true);
        }

        Response response = chain.proceed(request);

        // A 401 ends the session. Any exception from logout is swallowed, so the 401 response
        // still reaches the caller.
        if(response.code() == 401){
            try{
                session.logout(true);
            }
            catch (Exception e ){

            }
        } else if (response.isSuccessful()) {
            logSuccess(response);
        } else {
            // Any other non-2xx status goes here with a fresh IOException. Nothing is thrown from
            // any branch.
            logFailure(new IOException(), requestString);
        }

        return response;

    }
}
