/*
 * Handles a tap on a notification in four steps. It records an opened event for the notification's
 * id in the app database and logs the click to Firebase analytics. It then injects its navigator.
 * Finally it opens the deep link carried by the intent or, when no user is logged in, saves the
 * link in preferences and opens the default screen.
 */
package com.ixlevio.notification.receivers

import analytics.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.Labels
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationStatusEnum
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.PrefsManager

class DeepLinkReceiver : BroadcastReceiver() {

    /**
     * Set only by the inject call in onReceive; reading it earlier throws, since it is lateinit.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator


    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // -1 stands for a missing extra, so an intent without an id writes no event.
            val notificationId = intent.getIntExtra("notification_id", -1)
            if (notificationId != -1 && context != null)
                // The insert runs outside onReceive's call and may finish after it returns.
                GlobalScope.launch {
                    val event =
                        NotificationEvent(
                            notificationId,
                            NotificationStatusEnum.OPENED.status,
                            null
                        )
                    AppDatabase.getDatabase(context)
                        .notificationEventDao
                        .insertAll(event)
                }

        }
        val title = intent?.getStringExtra("title") ?: Labels.INSTANCE.unknown
        AnalyticsLogger.INSTANCE.logEvent(
            "notification_clicked",
            NotificationDataUtil.getBundleForNotificationEvent(title),
            AnalyticsLogger.AnalyticsService.FIREBASE
        )
        // Must run before activityNavigator is used below.
        AppComponentHolder.getInstance().commonComponent.inject(this)
        var deepLink: String? = intent?.getStringExtra("deeplink")
        if (LocoApplication.getInstance().isLoggedIn)
            // deepLink may be null here and is passed through unchanged.
            activityNavigator.openDeepLink(context, deepLink)
        else {
            // Keep the link until the user has logged in
            PrefsManager.getInstance().putString("pending_deeplink", deepLink)
            activityNavigator.openDefault(context)
        }
    }

    companion object
}
