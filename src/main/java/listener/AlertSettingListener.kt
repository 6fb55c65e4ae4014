package listener

import callbacks.AlertSettingsCallback
import com.ixlevio.alertsAndSubscriptions.model.AlertSetting

/**
 * The alert settings list's listener under the fragment's names; the adapter calls it as an
 * AlertSettingsCallback: a row tap edits, the toggle opens the setting's details.
 */
interface AlertSettingListener : AlertSettingsCallback {
    fun onAlertClicked(alertSetting: AlertSetting)
    fun onDeleteClicked(alertSetting: AlertSetting)
    fun onEditClicked(alertSetting: AlertSetting)

    override fun onEditClick(alertSetting: AlertSetting) = onEditClicked(alertSetting)
    override fun onDeleteClick(alertSetting: AlertSetting) = onDeleteClicked(alertSetting)
    override fun onToggleClick(alertSetting: AlertSetting) = onAlertClicked(alertSetting)
}
