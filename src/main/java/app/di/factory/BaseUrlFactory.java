package app.di.factory;

import ge.c_2;
import ge.d_2;

public final class BaseUrlFactory implements d_2 {
    private final NetworkModule module;

    public BaseUrlFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static BaseUrlFactory create(NetworkModule networkModule) {
        return new BaseUrlFactory(networkModule);
    }

    /**
     * The value supplied is networkModule.getClientSecret(), read on each call. Nothing here
     * builds or checks a URL.
     */
    public static String provideBaseUrl(NetworkModule networkModule) {
        return (String) c_2.d(networkModule.getClientSecret());
    }

    @Override // ge.d_2
    public String get() {
        return provideBaseUrl(this.module);
    }
}
