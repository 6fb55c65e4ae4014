/*
 * Posts the app's system notifications. An incoming push first passes a user-restriction check
 * read from stored JSON. It then gets a tap PendingIntent and a channel id built from its sound
 * name, and is posted at once or after Glide loads its picture. The last channel sound is kept in
 * a separate preference file, so a change of sound deletes the old channel and creates a new one
 * before posting. Charging and (im)mobilization status types open a full-screen in-app screen
 * instead when the app is in the foreground, and a separate download channel carries an
 * indeterminate progress notification.
 */
package com.ixlevio.notification

import kotlinx.coroutines.Dispatchers
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.ixlevio.common.NotificationPendingIntentActivity
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.WarningEvent
import com.ixlevio.notification.model.NotificationSoundUtil
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import app.ui.extensions.getAppString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.ColorRes
import app.util.LogoutManager
import app.storage.PrefsStore
import com.ixlevio.notification.NotificationUtils
import app.injection6.VehicleManager
import java.util.Date

/**
 * As a singleton, the two lazy PrefsStore instances and the stored channel sound name are shared
 * by every caller of these methods.
 */
object LocoNotificationManager {

    private val notificationIcon: Int
        get() {
            return DrawableIds.notification_small_icon
        }

    /**
     * The flags are the same for every PendingIntent built here; the request code passed with them
     * is what keeps one notification's intent apart from another's.
     */
    private val pendingIntentType: Int
        get() {
            val pendingIntentType: Int
            // The condition is strictly greater than M, so FLAG_IMMUTABLE is added from API 24 up;
            // from Android 12 on, a PendingIntent must state its mutability, and this branch
            // covers that.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                pendingIntentType = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                pendingIntentType = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT
            }

            return pendingIntentType
        }

    /**
     * Each call also runs createNotificationChannel() with no argument, so the "default" sound
     * channel exists before anything is posted; on Android O and later, creating a channel that
     * already exists leaves its sound unchanged.
     */
    fun getNotificationManager(): NotificationManagerCompat {
        val notificationManager = NotificationManagerCompat.from(LocoApplication.INSTANCE)
        createNotificationChannel()
        return notificationManager
    }

    /**
     * Turns one push into a posted notification by gathering its id, tap intent, texts, image and
     * sound name, then handing them to buildNotification; a null title or body becomes an empty
     * string.
     */
    private fun showPushNotification(
        notification: LocoPushNotification,
        data: NotificationDetailData
    ) {
        // The millisecond clock is cut to its low 32 bits; this one value serves both as the
        // notification id and as the PendingIntent request code.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent =
            getPendingIntentForNotification(notification, notificationId, data)
        val title = data.title
        val body = data.bodyDescription
        val imageUrl = data.imageUrl

        // When sound is required, a push without a sound name takes the "default" channel and sound,
        // as it does when sound isn't required.
        val soundName: String? = if (LogoutManager.hasAlertSound()) {
            notification.soundName?.let { soundName ->
                NotificationSoundUtil.getFormattedSoundName(soundName)
            } ?: "default"
        } else {
            "default"
        }

        buildNotification(pendingIntent, title ?: "", body ?: "", notificationId, imageUrl, soundName)
    }

    /**
     * Public entry point for ordinary pushes; it only forwards to the access check, which decides
     * whether anything is posted.
     */
    fun showAndLogNotification(
        notification: LocoPushNotification,
        notificationDetailData: NotificationDetailData,
    ) {
        checkForUserAccessAndShowPushNotification(
            notification,
            notificationDetailData)

    }

    /**
     * The restriction record is JSON stored under "user_restriction_access_control" in the
     * "MyPrefs" store; an empty value makes Gson return null, and a parse exception is caught and
     * also gives null.
     */
    private fun checkForUserAccessAndShowPushNotification(
        notification: LocoPushNotification,
        notificationDetailData: NotificationDetailData,
    ) {
        val userAccess = deletingSharedPref.getStringValue(
            "user_restriction_access_control", "")
        val userRestrictionModel = try {
            deletingSharedPref.getGson().fromJson<UserRestrictionResponseModel>(
                userAccess,UserRestrictionResponseModel::class.java
            )
        }catch (e: Exception){
            null
        }

        // With no usable record the push is always shown, so only a parsed record whose schedule
        // reports isAccessible == false suppresses it.
        if ( userRestrictionModel == null) {
            showPushNotification(notification, notificationDetailData)
        } else {
            // Only shown when no schedule is set or the schedule does not deny access
            (if (userRestrictionModel.accessSchedule == null || userRestrictionModel.accessSchedule?.isAccessible != false) {
                userRestrictionModel
            } else {
                null
            })?.let { userRestrictions ->
                showPushNotification(notification, notificationDetailData)
            }
        }
    }


    /**
     * Both branches put the same three extras ("deeplink" from the push page, "title",
     * "notification_id") so the receiving side reads identical keys whichever component gets the
     * tap.
     */
    private fun getPendingIntentForNotification(
        pushNotification: LocoPushNotification,
        notId: Int,
        notificationDetailData: NotificationDetailData
    ): PendingIntent {
        var intentToOpen: PendingIntent
        // From Android 12 an app may not start an activity from a broadcast receiver after a
        // notification tap, so on S and later the tap opens NotificationPendingIntentActivity
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(LocoApplication.INSTANCE, NotificationPendingIntentActivity::class.java)
            intent.putExtra("deeplink", pushNotification.page)
            intent.putExtra("title", notificationDetailData.title)
            intent.putExtra("notification_id", pushNotification.id)
            // notId is used as the request code, so two notifications with different ids get
            // separate PendingIntents and FLAG_UPDATE_CURRENT does not overwrite one's extras with
            // the other's.
            intentToOpen = PendingIntent.getActivity(
                LocoApplication.INSTANCE,
                notId,
                intent,
                pendingIntentType
            )
        } else{
            // Below Android 12 the tap is delivered as a broadcast to DeepLinkReceiver instead of
            // opening an activity.
            val intent =
                Intent(LocoApplication.INSTANCE, DeepLinkReceiver::class.java)
            intent.putExtra("deeplink", pushNotification.page)
            intent.putExtra("title", notificationDetailData.title)
            intent.putExtra("notification_id", pushNotification.id)
            intentToOpen = PendingIntent.getBroadcast(
                LocoApplication.INSTANCE,
                notId,
                intent,
                pendingIntentType
            )
        }

        return intentToOpen
    }

    /**
     * On Android O and later the sound comes from the channel picked by
     * getNotificationChannelId(soundName); setSound on the builder only affects older versions
     * that have no channels.
     */
    private fun buildNotification(
        intent: PendingIntent,
        title: String = "",
        text: String = "",
        notificationId: Int,
        imageUrl: String?,
        soundName: String?,
    ) {
        val notificationSoundUri = NotificationSoundUtil.getSoundUriByName(soundName)
        val defaultNotificationSound: String = "default"
        // The stored name is the sound of the channel created last; when nothing is stored it
        // counts as "default".
        val storedSound: String = nonDeletingSharedPref
            .getString("notification_sound_name", defaultNotificationSound) ?: defaultNotificationSound
        // A channel's sound cannot be changed after creation, so a new sound name needs a new
        // channel. For example, if "default" is stored and soundName is "chime", the "default"
        // channel is deleted and the "chime" one is created.
        if (soundName != storedSound){
            recreateChannel(storedSound, soundName)
        }
        // The app's large icon is decoded from resources for each notification; a successful image
        // load replaces it later.
        val bitmap = BitmapFactory.decodeResource(
            LocoApplication.INSTANCE.resources, DrawableIds.notification_large_icon)
        val notification =
            NotificationCompat.Builder(LocoApplication.INSTANCE,
                getNotificationChannelId(soundName)
                )
                .setLargeIcon(bitmap)
                .setSmallIcon(notificationIcon)
                .setWhen(Date().time)
                .setContentTitle(title)
                .setShowWhen(true)
                .setColorized(false)
                .setColor(ContextCompat.getColor(
                        LocoApplication.INSTANCE,ColorRes.notification_color))
                .setAutoCancel(true)
                .setTicker(text)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(notificationSoundUri)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(intent)

        // This is the builder that gets posted in every branch below. It has the same content as
        // the one above except for the colour and colorized settings.
        val notificationFP =
            NotificationCompat.Builder(LocoApplication.INSTANCE,
                getNotificationChannelId(soundName)
            )
                .setLargeIcon(bitmap)
                .setSmallIcon(notificationIcon)
                .setWhen(Date().time)
                .setContentTitle(title)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setTicker(text)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(notificationSoundUri)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(intent)

        // An empty URL, or exactly this placeholder image path, is treated as having no image, so
        // the notification is posted at once with the big-text style.
        if (imageUrl.isNullOrEmpty() || imageUrl=="/images/original/missing.png") {
            getNotificationManager().notify(notificationId, notificationFP.build())
        } else {
            // The image loads asynchronously, so the notification is posted from onResourceReady,
            // after the picture is attached, or from onLoadFailed without it. notificationId stays the same
            // however long the load takes.
            Glide.with(LocoApplication.INSTANCE)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The downloaded bitmap becomes both the collapsed large icon and the
                        // expanded big picture; passing null to bigLargeIcon hides the large icon
                        // while the notification is expanded.
                        notification.setLargeIcon(resource)
                        notificationFP.setLargeIcon(resource)
                        notification.setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(resource)
                                .bigLargeIcon(null as Bitmap?)
                        )
                        notificationFP.setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(resource)
                                .bigLargeIcon(null as Bitmap?)
                        )
                        getNotificationManager().notify(notificationId, notificationFP.build())
                    }

                    // Nothing is released here, because the bitmap has already been handed to the
                    // notification builder.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // On a failed load the big-text notification is still posted, so a broken
                    // image URL never drops the push.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        getNotificationManager().notify(notificationId, notificationFP.build())
                    }
                })
        }
    }

    /**
     * The id is made by filling the resource format string with CHANNEL_ID and the sound name, so
     * each sound name maps to its own channel id; a null name is passed to the format as it is.
     */
    private fun getNotificationChannelId(soundName: String?): String {
        return String.format(getAppString(AppResourceIds.notification_channel_id_format),CHANNEL_ID, soundName)
    }

    private fun deleteNotificationChannel(channelID: String) {
        val notificationManager = NotificationManagerCompat.from(LocoApplication.INSTANCE)
        notificationManager.deleteNotificationChannel(channelID)
    }

    /**
     * Does nothing below Android O, where channels do not exist; a null sound name stands for
     * "default", matching the fallback used when the channel id is built for posting.
     */
    private fun createNotificationChannel(soundName: String? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val finalSoundName = soundName ?: "default"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                getNotificationChannelId(finalSoundName),
                CHANNEL_NAME, importance)
            channel.description = CHANNEL_DESCRIPTION
            // The sound has to be set before the channel is registered, because the system ignores
            // later sound changes on an existing channel.
            channel.setSound(NotificationSoundUtil.getSoundUriByName(finalSoundName), Notification.AUDIO_ATTRIBUTES_DEFAULT)

            val notificationManager = NotificationManagerCompat.from(
                LocoApplication.INSTANCE
            )
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * This store keeps "notification_sound_name", the sound of the live channel; it is kept apart
     * from the "MyPrefs" store used for restriction data.
     */
    private val nonDeletingSharedPref : PrefsStore  by lazy {
        PrefsStore("MyPrefsForNonDeletingPrefs", LocoApplication.INSTANCE, Gson())
    }
    /**
     * Holds the user restriction JSON read by the access check; being lazy, it is only opened the
     * first time a push is checked.
     */
    private val deletingSharedPref : PrefsStore  by lazy {
        PrefsStore("MyPrefs", LocoApplication.INSTANCE, Gson())
    }

    /**
     * The order matters: the new name is stored first, then the old channel is deleted by the id
     * built from the stored name, then a channel for the new sound is created.
     */
    private fun recreateChannel(existingSoundChannel: String, soundName: String?){
        nonDeletingSharedPref.putString("notification_sound_name", soundName)
        deleteNotificationChannel(getNotificationChannelId(existingSoundChannel))
        createNotificationChannel(soundName)
    }

    /**
     * Only builds the channel object; the caller registers it, and only on Android O and later,
     * where the NotificationChannel class exists.
     */
    private fun getChannel(importance: Int, channelId: String, channelName: String, channelDescription: String): NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = channelDescription
        return channel
    }

    /**
     * The progress bar is indeterminate (max 0, progress 0, indeterminate true), and the same
     * Notification is returned so the caller can reuse it, for example to update or replace it
     * under the same id.
     */
    fun buildDownloadProcessNotification(title: String, notificationId: Int): Notification {
        val notification: Notification =
            NotificationCompat.Builder(LocoApplication.INSTANCE, DOWNLOAD_CHANNEL_ID)
                .setProgress(0, 0, true)
                .setContentTitle(title)
                .setSmallIcon(notificationIcon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()

        // The download channel is registered before notify, so on Android O and later the post has
        // an existing channel to land on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(getChannel(
                NotificationManager.IMPORTANCE_HIGH,
                DOWNLOAD_CHANNEL_ID,
                DOWNLOAD_CHANNEL_NAME,
                DOWNLOAD_CHANNEL_DESCRIPTION
            ))
        }
        getNotificationManager().notify(notificationId, notification)
        return notification
    }

    /**
     * In the foreground, the full-screen status screen is shown and a WarningEvent carrying the
     * type is posted on the default EventBus; in the background, the push goes through the normal
     * access check and becomes a system notification.
     */
    fun showBmsStatusBottomSheet(notif: LocoPushNotification, notificationDetailData: NotificationDetailData) {
        if (LocoApplication.INSTANCE.isAppInForeground()){
            showMobilizationStatusFullScreenNotification(notif.type, notif.vehicleId)
            EventBus.getDefault().post(WarningEvent("UPDATE_BMS_STATUS", notif.type))
        }else{
            showAndLogNotification(notif, notificationDetailData)
        }
    }

    /**
     * Locking on this object lets only one caller build and open a status screen at a time, and
     * the foreground state is checked again inside the lock.
     */
    fun showMobilizationStatusFullScreenNotification(source: Int?, vehicleId: Long?) {
       synchronized(this) {
           if (LocoApplication.INSTANCE.isAppInForeground()) {
               // The plate number is put into each message with String.format, so each message
               // resource is expected to hold a matching placeholder.
               val plateNo =
                   VehicleManager.getInstance().getVehicleNumber(vehicleId)
               var title = ""
               var subTitle = ""
               var showFullScreenLockScreen = false

               var routeConst: String? = null

               // Only the four mobilization and immobilization types set showFullScreenLockScreen;
               // the charging and discharging types open the screen without that option.
               when {
                   source == NOTIF_TYPE_IMMOBILIZATION_SUCCESS -> {
                       title = getAppString(AppResourceIds.immobilization_success_title)
                       subTitle = String.format(getAppString(AppResourceIds.immobilization_success_message), plateNo)
                       routeConst = "success"
                       showFullScreenLockScreen = true
                   }
                   source == NOTIF_TYPE_MOBILIZATION_SUCCESS -> {
                       title = getAppString(AppResourceIds.mobilization_success_title)
                       subTitle = String.format(getAppString(AppResourceIds.mobilization_success_message), plateNo)
                       routeConst = "success"
                       showFullScreenLockScreen = true

                   }

                   source == NOTIF_TYPE_MOBILIZATION_FAILURE -> {
                       title = getAppString(AppResourceIds.mobilization_failure_title)
                       subTitle = String.format(getAppString(AppResourceIds.mobilization_failure_message), plateNo)
                       routeConst = "failure"
                       showFullScreenLockScreen = true


                   }
                   source == NOTIF_TYPE_IMMOBILIZATION_FAILURE -> {
                       title = getAppString(AppResourceIds.immobilization_failure_title)
                       subTitle = String.format(getAppString(AppResourceIds.immobilization_failure_message), plateNo)
                       routeConst = "failure"
                       showFullScreenLockScreen = true


                   }

                   source == NOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS -> {
                       title = getAppString(AppResourceIds.charging_on_success_title)
                       subTitle = String.format(getAppString(AppResourceIds.charging_on_success_message), plateNo)
                       routeConst = "success"
                   }

                   source == NOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED -> {
                       title = getAppString(AppResourceIds.charging_off_title)
                       subTitle = String.format(getAppString(AppResourceIds.charging_off_failure_message), plateNo)
                       routeConst = "failure"
                   }

                   source == NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS -> {
                       title = getAppString(AppResourceIds.charging_off_title)
                       subTitle = String.format(getAppString(AppResourceIds.charging_off_success_message), plateNo)
                       routeConst = "success"
                   }
                   source == NOTIF_TYPE_CHARGING_ON_REQUEST_FAILED -> {
                       title = getAppString(AppResourceIds.charging_on_failure_title)
                       subTitle = String.format(getAppString(AppResourceIds.charging_on_failure_message), plateNo)
                       routeConst = "failure"
                   }
                   source == NOTIF_TYPE_DISCHARGING_ON_REQUEST_SUCCESS -> {
                       title = getAppString(AppResourceIds.discharging_on_title)
                       subTitle = String.format(getAppString(AppResourceIds.discharging_on_success_message), plateNo)
                       routeConst = "success"
                   }
                   source == NOTIF_TYPE_DISCHARGING_OFF_REQUEST_FAILED -> {
                       title = getAppString(AppResourceIds.discharging_off_title)
                       subTitle = String.format(getAppString(AppResourceIds.discharging_off_failure_message), plateNo)
                       routeConst = "failure"
                   }
                   source == NOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS -> {
                       title = getAppString(AppResourceIds.discharging_off_title)
                       subTitle = String.format(getAppString(AppResourceIds.discharging_off_success_message), plateNo)
                       routeConst = "success"
                   }
                   source == NOTIF_TYPE_DISCHARGING_ON_REQUEST_FAILED -> {
                       title = getAppString(AppResourceIds.discharging_on_title)
                       subTitle = String.format(getAppString(AppResourceIds.discharging_on_failure_message), plateNo)
                       routeConst = "failure"
                   }
               }

               // A null source, or any code not matched above such as the in-progress codes 1177
               // to 1180, leaves routeConst null, so no screen opens.
               routeConst?.let {
                   ActivityNavigator.openMobilizationStatusFullScreenNotification(
                       LocoApplication.INSTANCE.applicationContext,
                       it,
                       title,
                       subTitle,
                       vehicleId,
                       showFullScreenLockScreen
                   )
               }

               // The vehicle refresh runs in a new scope on the Default dispatcher and is not
               // awaited; it still runs when no screen was opened, as long as vehicleId is not
               // null.
               CoroutineScope(Dispatchers.Default).launch {
                   if (vehicleId != null)
                       VehicleManager.getInstance().fetchVehicleDetails(vehicleId.toString())
               }
           }
       }
    }


    /**
     * These integer codes are compared against the type field of incoming pushes; being lazy Ints,
     * each gives the same value on every read.
     */
    private val NOTIF_TYPE_RECENT_REPORTS_SUCCESS by lazy{ 95 }
    private val NOTIF_TYPE_RECENT_REPORTS_FAILURE by lazy{ 96 }
    private val NOTIF_TYPE_MOBILIZATION_SUCCESS by lazy{ 141 }
    private val NOTIF_TYPE_IMMOBILIZATION_SUCCESS by lazy{ 143 }
    private val NOTIF_TYPE_MOBILIZATION_FAILURE by lazy{ 142 }
    private val NOTIF_TYPE_IMMOBILIZATION_FAILURE by lazy{ 144 }
    val NOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS by lazy { 170 }
    val NOTIF_TYPE_CHARGING_ON_REQUEST_FAILED by lazy { 171 }
    val NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS by lazy { 172 }
    val NOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED by lazy { 173 }
    val NOTIF_TYPE_DISCHARGING_ON_REQUEST_SUCCESS by lazy { 174 }
    val NOTIF_TYPE_DISCHARGING_ON_REQUEST_FAILED by lazy { 175 }
    val NOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS by lazy { 176 }
    val NOTIF_TYPE_DISCHARGING_OFF_REQUEST_FAILED by lazy { 177 }

    /**
     * The in-progress codes are exposed to callers; the when block above matches none of them.
     */
    val CHARGING_ON_REQUEST_IN_PROGRESS by lazy { 1177 }
    val CHARGING_OFF_REQUEST_IN_PROGRESS by lazy { 1178 }
    val DISCHARGING_ON_REQUEST_IN_PROGRESS by lazy { 1179 }
    val DISCHARGING_OFF_REQUEST_IN_PROGRESS by lazy { 1180 }

    /**
     * The parameter is nullable, and null never equals any of these codes, so a null id gives
     * false here and in the two checks below.
     */
    fun isRecentReportNotification(notification_id: Int?): Boolean {
        return notification_id == NOTIF_TYPE_RECENT_REPORTS_SUCCESS
                || notification_id == NOTIF_TYPE_RECENT_REPORTS_FAILURE
    }
    /**
     * Groups the four mobilization and immobilization result codes, 141 to 144, which are also the
     * only codes that ask for the lock-screen full-screen option.
     */
    fun isMobilizationStatusNotification(notification_id: Int?): Boolean {
        return notification_id == NOTIF_TYPE_MOBILIZATION_FAILURE
                || notification_id == NOTIF_TYPE_MOBILIZATION_SUCCESS
                || notification_id == NOTIF_TYPE_IMMOBILIZATION_FAILURE
                || notification_id == NOTIF_TYPE_IMMOBILIZATION_SUCCESS
    }
    /**
     * Covers the eight charging and discharging result codes, 170 to 177, which are also the
     * charging and discharging cases handled by the when block above.
     */
    fun isBmsStatusNotification(notification_id: Int?): Boolean {
        return notification_id == NOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS
                || notification_id == NOTIF_TYPE_CHARGING_ON_REQUEST_FAILED
                || notification_id == NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS
                || notification_id == NOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED
                || notification_id == NOTIF_TYPE_DISCHARGING_ON_REQUEST_SUCCESS
                || notification_id == NOTIF_TYPE_DISCHARGING_ON_REQUEST_FAILED
                || notification_id == NOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS
                || notification_id == NOTIF_TYPE_DISCHARGING_OFF_REQUEST_FAILED
    }



    /**
     * Prefix of the notification channel ids for this app
     */
    public const val CHANNEL_ID = "loco_notification_channel_id"
    /**
     * The same name and description are given to every sound-specific channel, so in system
     * settings the channels differ only by id and sound.
     */
    public const val CHANNEL_NAME = "Important Updates and Alerts"
    private const val CHANNEL_DESCRIPTION = "This channel is used to send Important Updates and Alerts"

    /**
     * The download channel id does not go through the sound-name format, so there is always a
     * single download channel.
     */
    public const val DOWNLOAD_CHANNEL_ID = "loco_download_notification_channel_id"
    private const val DOWNLOAD_CHANNEL_NAME = "Important Downloads"
    private const val DOWNLOAD_CHANNEL_DESCRIPTION = "This channel is used to notify download progress"

    /**
     * This key is exposed to callers and is not read anywhere in this object.
     */
    public const val KEY_PENDING_DEEPLINK = "pending_deeplink"

}
