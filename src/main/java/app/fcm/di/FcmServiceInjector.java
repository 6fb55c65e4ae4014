/*
 * Sets three fields on a LocoFcmListenerService from outside its constructor: fcmHttpApiService,
 * gson and userUtil. Each static method writes exactly one field and does nothing else, so the
 * caller decides which fields get filled and in what order.
 */
package app.fcm.di;

import com.google.gson.Gson;
import com.ixlevio.notification.fcm.LocoFcmListenerService;

import dagger.MembersInjector;

import app.notification.NotificationSyncManager;

import app.util.LogoutManager;

public abstract class FcmServiceInjector implements MembersInjector<LocoFcmListenerService> {
  public static void injectNotificationHelper(
      LocoFcmListenerService instance, NotificationSyncManager notificationHelper) {
    instance.fcmHttpApiService = notificationHelper;
  }

  public static void injectGson(LocoFcmListenerService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSessionStore(
      LocoFcmListenerService instance, LogoutManager sessionStore) {
    instance.userUtil = sessionStore;
  }
}
