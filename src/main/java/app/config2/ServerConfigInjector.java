/*
 * Member-injection helpers that set ServerConfig's sharedPref and userUtil fields; ServerConfig's
 * getters throw until both have run.
 */
package app.config2;

import app.util.LogoutManager;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class ServerConfigInjector implements MembersInjector {
    public static void injectSharedPref(ServerConfig serverConfig, SharedPrefs sharedPrefs) {
        serverConfig.sharedPref = sharedPrefs;
    }

    public static void injectUserUtil(ServerConfig serverConfig, LogoutManager logoutManager) {
        serverConfig.userUtil = logoutManager;
    }
}
