/*
 * Holds a notification list and an enabled flag, and builds a recipient entry for the signed-in
 * user from stored preferences. The constructor asks the app component to inject the lazy
 * preferences dependency, so that injection must succeed before buildUserItem is called.
 */
package app.notifications2;

import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel extends ViewModel {

    public dagger.Lazy sharedPref;

    private ArrayList notifications;

    private boolean enabled;

    public NotificationViewModel() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /** Creates the recipient entry for the signed-in user. */
    public final Notification2 buildUserItem() {
        // The user id is read as an int under "user_id" and turned into text, so a missing value
        // gives "0". The channel is passed as its integer enum value.
        return new Notification2(
                null,
                Integer.valueOf(RecipientChannel.WEB_NOTIFICATION_USER.getEnumValue()),
                null,
                String.valueOf(((PrefsStore) getSharedPref().get()).getInt("user_id", 0)),
                false,
                Boolean.FALSE
        );
    }

    // --- Getters ---
    public final ArrayList getNotifications() {
        return notifications;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Throws an uninitialized-property exception if injection has not set the field, so the return
     * null after it is never reached.
     */
    public final dagger.Lazy getSharedPref() {
        dagger.Lazy prefs = this.sharedPref;
        if (prefs != null) return prefs;
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    // --- Setters ---
    public final void setNotifications(ArrayList notifications) {
        this.notifications = notifications;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
