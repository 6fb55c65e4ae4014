/*
 * Holds one static helper that writes the given lazy NotificationSyncManager handle straight into
 * a NotificationSoundViewModel's fcmHttpApiService field, with no checks.
 */
package binding;

import app.notification.NotificationSyncManager;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ValueBinder implements MembersInjector<NotificationSoundViewModel> {

    public static void bindValue(NotificationSoundViewModel instance, Lazy<NotificationSyncManager> fcmHttpApiService) {
        instance.fcmHttpApiService = fcmHttpApiService;
    }
}
