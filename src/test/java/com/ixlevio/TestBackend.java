package com.ixlevio;

import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in for one test class: started on a free port with the app pointed at it. */
final class TestBackend {
    private TestBackend() {
    }

    static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(0);
        AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
        return server;
    }

    /** Started, and the seeded user signed in as the sign-in screen leaves the app: the session and user cached. */
    static BackendServer signedIn() throws Exception {
        BackendServer server = start();
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);
        return server;
    }
}
