package app.di.factory;

import ge.c_2;
import ge.d_2;

public final class ApiKeyFactory implements d_2 {
    private final NetworkModule module;

    public ApiKeyFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static ApiKeyFactory create(NetworkModule networkModule) {
        return new ApiKeyFactory(networkModule);
    }

    /**
     * Returns the module's client id, read through getClientId() on every call.
     */
    public static String provideApiKey(NetworkModule networkModule) {
        return (String) c_2.d(networkModule.getClientId());
    }

    @Override // ge.d_2
    public String get() {
        return provideApiKey(this.module);
    }
}
