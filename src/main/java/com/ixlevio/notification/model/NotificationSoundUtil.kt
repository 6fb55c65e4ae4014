/*
 * Reads the device's notification ringtones from RingtoneManager and turns them into
 * NotificationSoundDataModel title and URI pairs. The list is used to build an ordered display
 * list, to look up a sound's URI by title and to check whether a title exists. It also inspects a
 * notifications folder under the external media path to find leftover files. No state is cached,
 * so every lookup queries RingtoneManager again.
 */
package com.ixlevio.notification.model

import android.database.Cursor
import android.media.RingtoneManager
import android.net.ParseException
import android.net.Uri
import android.provider.Settings
import com.ixlevio.common.application.LocoApplication
import app.download.FileDownloader
import app.ui.extensions.getAppString
import app.ui.extensions.removeExtension
import app.util.LoggerHelper
import org.apache.commons.lang3.StringUtils
import app.image.AppResourceIds
import java.io.File

object NotificationSoundUtil {

    /**
     * Used as the fallback when getSoundUriByName finds no matching title.
     */
    private fun getDefaultRingtoneUri(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * With isNativeSound true, every occurrence of the native prefix becomes the display prefix.
     * With false, the swap runs the other way.
     */
    fun getFormattedSoundName(soundName: String, isNativeSound: Boolean = false): String {
        return if (isNativeSound)
            soundName.replace(
                getAppString(AppResourceIds.nativeSoundPrefix),
                getAppString(AppResourceIds.displaySoundPrefix)
            )
        else
            soundName.replace(
                getAppString(AppResourceIds.displaySoundPrefix),
                getAppString(AppResourceIds.nativeSoundPrefix)
            )
    }

    /**
     * A null cursor gives an empty list. The use block closes the cursor after iteration.
     */
    private fun getRingtoneList(): ArrayList<NotificationSoundDataModel> {
        val notificationSoundList = ArrayList<NotificationSoundDataModel>()
        val context = LocoApplication.getAppContext()
        val ringtoneManager = RingtoneManager(context)
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor: Cursor? = ringtoneManager.cursor
        cursor?.use {
            while (cursor.moveToNext()) {
                val soundName = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                // Builds the URI string from a format resource filled with the row's URI, ID and
                // title columns, in that order.
                val soundUri = String.format(
                    getAppString(AppResourceIds.ringtoneUriFormat),
                    cursor.getString(RingtoneManager.URI_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.ID_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                )
                notificationSoundList.add(
                    NotificationSoundDataModel(
                        soundName,
                        soundUri
                    )
                )
            }
        }
        return notificationSoundList
    }

    /**
     * Checks only that the folder exists, not that it holds any file.
     */
    private fun isNotificationDirExist(): Boolean {
        return File(
            String.format(
                getAppString(AppResourceIds.notificationDirPathFormat),
                FileDownloader.getExternalMediaPath(),
                "Notifications"
            )
        ).exists()
    }

    fun getArrangedRingtoneList(): ArrayList<NotificationSoundDataModel> {
        val adapterList = getRingtoneList()
        // Sounds whose names start with the native prefix come first
        adapterList.sortWith(compareBy<NotificationSoundDataModel> {
            // A null title gives a null key, which sorts first before the reversal and so ends up
            // last. The sort is stable, so entries keep their query order within each group.
            it.soundName?.startsWith(
                adapterList.getAppString(
                    AppResourceIds.nativeSoundPrefix
                ), true
            )
        }.reversed())

        // Adds the default entry at the top with a null URI. Later index math counts this entry.
        adapterList.add(
            0,
            NotificationSoundDataModel(
                String.format(
                    adapterList.getAppString(
                        AppResourceIds.defaultSoundTitleFormat
                    ), adapterList.getAppString(AppResourceIds.nativeSoundPrefix)
                )
            )
        )

        // If no title matches, indexOfLast gives -1, so the header goes to index 0. With matches
        // at 1 and 2, it goes to 3.
        val indexOfLastSystemNotificationSound =
            adapterList.indexOfLast {
                it.soundName?.startsWith(
                    adapterList.getAppString(
                        AppResourceIds.nativeSoundPrefix
                    ), true
                ) == true
            } + 1
        adapterList.add(
            indexOfLastSystemNotificationSound,
            NotificationSoundDataModel(adapterList.getAppString(AppResourceIds.soundSectionTitle))
        )

        return adapterList
    }

    /**
     * When the title has parentheses, the trimmed text inside them is used, so "Default (Chime)"
     * gives "Chime". Otherwise the full title is returned.
     */
    fun getDefaultRingtoneName(): String? {
        val context = LocoApplication.getAppContext()
        val ringtone = RingtoneManager.getRingtone(
            context,
            Settings.System.DEFAULT_NOTIFICATION_URI
        )
        var type: String? = ringtone.getTitle(context)
        type?.also {
            type = StringUtils.substringBetween(it, "(", ")")?.trim() ?: it
        }
        return type
    }

    /**
     * A null or unmatched name gives the default notification URI. A match whose string fails to
     * parse with a ParseException is logged and gives null.
     */
    fun getSoundUriByName(soundName: String?): Uri? {
        val uri = getRingtoneList().firstOrNull { it.soundName == soundName }?.soundUri
            ?: return getDefaultRingtoneUri()
        return try {
            Uri.parse(uri)
        } catch (e: ParseException) {
            LoggerHelper.INSTANCE.logInfo(e.message.toString())
            null
        }
    }

    /**
     * Returns each file in the notifications folder whose removeExtension() result is not in
     * soundsList. If the folder is missing, listFiles yields null and the result is empty.
     */
    fun getUnusedFiles(soundsList: List<String>): List<File> {
        val filesToDelete: ArrayList<File> = ArrayList()
        File(
            String.format(
                getAppString(AppResourceIds.notificationDirPathFormat),
                FileDownloader.getExternalMediaPath(),
                "Notifications"
            )
        ).listFiles()?.forEach {
            if (!soundsList.contains(it.removeExtension()))
                filesToDelete.add(it)
        }
        return filesToDelete
    }

    /**
     * Matching uses the exact title, with case counted.
     */
    fun isSoundAvailable(soundName: String): Boolean {
        val ringtoneList = getRingtoneList()
        if (ringtoneList.isEmpty())
            return false
        return ringtoneList.any { it.soundName == soundName }
    }

    fun isSoundDownloaded(soundName: String): Boolean {
        // True only when the title is among the ringtones and the notifications folder exists. No
        // specific file is checked.
        return isSoundAvailable(soundName) && isNotificationDirExist()
    }
}
