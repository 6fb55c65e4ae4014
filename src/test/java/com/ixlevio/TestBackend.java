package com.ixlevio;

import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.dashboard.feature.FeatureGatingManager;
import app.user.sync.CacheManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import app.injection6.VehicleManager;
import com.ixlevio.splash.SplashActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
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
        signIn();
        return server;
    }

    /** The seeded user signed in against the running backend, for a test that changes its data first. */
    static void signIn() throws Exception {
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);
    }

    /** The seeded user just signed up, with the given feature gates fetched as the sign-in leaves them. */
    static void signedUpWithFeatures(BackendServer server, String... features) throws Exception {
        JsonArray gates = new JsonArray();
        for (String feature : features) gates.add(feature);
        server.collection("users").get(0).add("features", gates);
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), true);
        AppComponentHolder.getInstance().getCommonComponent().dashboardViewModel().fetchFeatureGating(null);
        StartTest.waitFor(() -> FeatureGatingManager.getInstance().isFeatureEnabled(features[0]));
    }

    /** Signed in (with these features of the user's on), and the app's start (the splash) has loaded the fleet into the vehicle store, as the vehicle screens expect. */
    static BackendServer signedInWithFleet(String... features) throws Exception {
        BackendServer server = start();
        for (String feature : features) server.collection("users").get(0).getAsJsonArray("features").add(feature);
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> VehicleManager.Companion.getInstance().hasGpsVehicle());
        return server;
    }

    /** A test class with a fresh backend stand-in for each test, signed in as the seeded user. */
    abstract static class SignedIn {
        BackendServer server;

        @Before
        public void startBackend() throws Exception {
            server = backend();
        }

        BackendServer backend() throws Exception {
            return signedIn();
        }

        @After
        public void stopBackend() {
            server.stop();
        }
    }

    /** A test class with a fresh backend stand-in for each test, signed out. */
    abstract static class Started extends SignedIn {
        @Override
        BackendServer backend() throws Exception {
            return start();
        }
    }

    /** A test class with one backend stand-in for all its tests, signed in as the seeded user once. */
    abstract static class SignedInOnce {
        static BackendServer server;

        @Before
        public void startBackend() throws Exception {
            if (server != null) {
                AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
                return;
            }
            server = backend();
        }

        BackendServer backend() throws Exception {
            return signedIn();
        }

        @AfterClass
        public static void stopBackend() {
            server.stop();
        }
    }

    /** A test class with a fresh backend stand-in for each test, signed in to a fleet with the seeded vehicles. */
    abstract static class WithFleet extends SignedIn {
        @Override
        BackendServer backend() throws Exception {
            return signedInWithFleet();
        }
    }

    /** A test class with one backend stand-in for all its tests, signed in to a fleet with the seeded vehicles. */
    abstract static class WithFleetOnce extends SignedInOnce {
        @Override
        BackendServer backend() throws Exception {
            return signedInWithFleet();
        }
    }
}
