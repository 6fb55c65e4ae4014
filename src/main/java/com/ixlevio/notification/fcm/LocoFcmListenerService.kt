/*
 * Handles incoming FCM messages and token refreshes. A message that carries both a data payload
 * and a notification payload is parsed into LocoPushNotification and NotificationDetailData. The
 * code then decides whether and how to display it, saves the outcome as a NotificationEvent row,
 * and logs delivered, show and notshow analytics. A new token first flushes stored events to the
 * server and clears them. The token is then saved to preferences and uploaded when the user is
 * logged in. Both paths depend on the gson, fcmHttpApiService and userUtil fields being injected
 * in init.
 */
package com.ixlevio.notification.fcm

import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.AnalyticsService
import app.callback.Action
import app.injection2.AppComponentHolder
import app.notification.NotificationSyncManager
import app.util.DeviceUtils
import app.util.LogoutManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.notification.LocoPushNotification
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.NotificationDetailData
import com.ixlevio.notification.model.FailureReasons
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationEventDao
import com.ixlevio.notification.model.NotificationStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsManager

class LocoFcmListenerService : FirebaseMessagingService() {

    /**
     * Assigned only inside onNewToken's coroutine; onMessageReceived gets its own DAO from
     * AppDatabase instead.
     */
    var eventDao: NotificationEventDao? = null

    lateinit var gson: Gson
    lateinit var fcmHttpApiService: NotificationSyncManager
    lateinit var userUtil: LogoutManager

    val prefs: PrefsManager = PrefsManager.getNonDeletingInstance()

    /**
     * Runs at construction, before any callback, so the injector fills the lateinit fields before
     * onMessageReceived or onNewToken reads them.
     */
    init {
        val injector = AppComponentHolder.getInstance().commonComponent
        injector.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        //handle data payload of FCM messages.
        if (message.data.size > 0 && message.notification!=null) {
            val messageData= message.data
            val notification = message.notification
            if(null != messageData && null != notification ) {
                try {
                    // Serializes the data map back to JSON so Gson can bind its keys (id, page,
                    // sound, type, vehicle_id) onto LocoPushNotification through the
                    // SerializedName annotations.
                    val jsonStr = gson.toJson(message.data)
                    val locoPushNotification: LocoPushNotification = gson.fromJson(
                        jsonStr,
                        LocoPushNotification::class.java
                    )

                    val notificationDetailData = NotificationDetailData(
                        notification.title,
                        notification.body,
                        notification.imageUrl?.toString()
                    )
                    //insert into DB
                    val notificationEvent = NotificationEvent(
                        locoPushNotification.id,
                        NotificationStatusEnum.RECIEVED.status, null
                    )
                    // Logged for every message that parses, before the login check, so delivered
                    // counts include messages that are later marked failed.
                    AnalyticsLogger.INSTANCE.logEvent(
                        "notification_delivered",
                        NotificationDataUtil.getBundleForNotificationEvent(
                            notificationDetailData.title
                        ),
                        AnalyticsService.FIREBASE
                    )
                    // The checks run in order: not logged in, then blank title and body, then
                    // empty page. The first one that holds sets the state to FAILED with its
                    // reason. E.g. title "Hi", body null and page "" passes the title check and
                    // fails with PAGE_IS_BLANK.
                    if(userUtil.isLoggedIn()){
                        if(notificationDetailData.title.isNullOrBlank() && notificationDetailData.bodyDescription.isNullOrBlank()){
                            notificationEvent.state = NotificationStatusEnum.FAILED.status
                            notificationEvent.failure_reason = FailureReasons.TITLE_OR_DECS_IS_NULL.reason
                        }else if(locoPushNotification.page.isNullOrEmpty()){
                            notificationEvent.state = NotificationStatusEnum.FAILED.status
                            notificationEvent.failure_reason = FailureReasons.PAGE_IS_BLANK.reason
                        }else{
                            // Reached only for a valid message. notification_show is logged before
                            // dispatch, so it is counted even when showNotificationIfNotInApp ends
                            // up displaying nothing.
                            AnalyticsLogger.INSTANCE.logEvent(
                                "notification_show",
                                NotificationDataUtil.getBundleForNotificationEvent(
                                    notificationDetailData.title
                                ),
                                AnalyticsService.FIREBASE
                            )
                            // The type checks run in this order and the first match wins; a type
                            // that matches none of them falls through to showAndLogNotification.
                            if(LocoNotificationManager.isRecentReportNotification(locoPushNotification.type)) {
                                showNotificationIfNotInApp(locoPushNotification, notificationDetailData)
                            } else if (LocoNotificationManager.isMobilizationStatusNotification(
                                    locoPushNotification.type)
                            ) {
                                LocoNotificationManager.showMobilizationStatusFullScreenNotification(
                                    locoPushNotification.type,
                                    locoPushNotification.vehicleId
                                )
                            } else if (LocoNotificationManager.isBmsStatusNotification(
                                    locoPushNotification.type)
                            ) {
                                LocoNotificationManager.showBmsStatusBottomSheet(
                                    locoPushNotification, notificationDetailData
                                )
                            } else {
                                LocoNotificationManager.showAndLogNotification(
                                    locoPushNotification, notificationDetailData
                                )
                            }
                        }
                    }else{
                        notificationEvent.state = NotificationStatusEnum.FAILED.status
                        notificationEvent.failure_reason = FailureReasons.USER_IS_NOT_LOGGED_IN.reason
                    }

                    // Every parsed message is stored once, whichever branch ran; a displayed
                    // message keeps the RECIEVED state it was created with.
                    AppDatabase.getDatabase(LocoApplication.getInstance()).notificationEventDao.insertAll(notificationEvent)
                    // Only failed events carry a reason, so notshow is logged exactly for the
                    // three failure branches.
                    if(notificationEvent.failure_reason != null){
                        AnalyticsLogger.INSTANCE.logEvent(
                            "notification_notshow",
                            NotificationDataUtil.getBundleForNotificationEvent(
                                notificationDetailData.title, notificationEvent.failure_reason
                            ),
                            AnalyticsService.FIREBASE
                        )
                    }

                } catch (exception: Exception) {
                    // Any exception from parsing, display, insert or logging is only printed, and
                    // the steps after the one that threw, such as the insert, do not run.
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Displays a recent-report notification only when the app is in the background. In the
     * foreground nothing is shown, yet the event is still saved as received with no failure
     * reason.
     */
    private fun showNotificationIfNotInApp(
        locoPushNotification: LocoPushNotification,
        notificationDetailData: NotificationDetailData
    ) {
        if (LocoApplication.getInstance().isAppInForeground().not()) {
            LocoNotificationManager.showAndLogNotification(
                locoPushNotification, notificationDetailData)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CoroutineScope(Dispatchers.IO).launch {
            eventDao = AppDatabase.getDatabase(baseContext).notificationEventDao
            eventDao?.let {
                // Sends all stored events together with the device id; noOp is passed as the
                // callback argument.
                fcmHttpApiService.sendNotificationEvents(::noOp,
                    NotificationEventDTO(DeviceUtils.getDeviceId(), it.getAll()))
            }
            // Clears the table right after the send and records the send time, so the events sent
            // here are not sent again.
            eventDao?.deleteAll()
            fcmHttpApiService.setNotificationEventsTimestamp(System.currentTimeMillis())
            // If you want to send messages to this application instance or
            // manage this apps subscriptions on the server side, send the
            // FCM registration token to your app server.
            prefs.putStringNonDeleting("fcm_token", token)

            // Uploads the token only for a logged-in user with upload enabled; an empty token is
            // saved to preferences but never uploaded.
            if (userUtil.isLoggedIn() && LogoutManager.isFcmUploadEnabled() && token.isNotEmpty()) {
                fcmHttpApiService.uploadFcmToken(token)
            }

        }
    }

    companion object

    /**
     * Empty callback handed to sendNotificationEvents.
     */
    private fun noOp() {}
}
