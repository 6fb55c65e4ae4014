package app.di.factory;

import android.content.Context;

import app.api.PartnerApi;
import app.api.UserApi;
import app.config2.ServerConfig;
import app.network2.HeaderInterceptor;
import app.util.DeviceUtils;
import app.util.LogoutManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client and the Retrofit services of the app's own server. The base URL is the
 * endpoint ServerConfig keeps in preferences, read when each Retrofit is built.
 */
public final class NetworkModule {

    /** The app's id sent with every request: its package name. */
    public String getClientId() {
        return DeviceUtils.getAppPackageName();
    }

    /** The id of this installation, sent as the device id of every request. */
    public String getClientSecret() {
        return DeviceUtils.getDeviceId();
    }

    public String getApiToken() {
        return LogoutManager.Companion.getAuthToken();
    }

    public OkHttpClient createDefaultClient(Context context, String clientId, String clientSecret,
            String apiToken, LogoutManager logoutManager) {
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(context, apiToken, false,
                        System.currentTimeMillis(), clientSecret, clientId, logoutManager))
                .build();
    }

    public Retrofit createApiRetrofit(Context context, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.Companion.getInstance().getBaseServerEndpoint())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks come on the main thread, as the app's callbacks set LiveData values.
                .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(context))
                .build();
    }

    /** The Retrofit of the services used before sign-in (UserApi), on the same server. */
    public Retrofit createSecondaryRetrofit(Context context, OkHttpClient okHttpClient) {
        return createApiRetrofit(context, okHttpClient);
    }

    public UserApi createAuthApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    public PartnerApi createNucleusApi(Retrofit retrofit) {
        return retrofit.create(PartnerApi.class);
    }
}
