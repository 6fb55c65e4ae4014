package callbacks

import com.ixlevio.alertsAndSubscriptions.model.AlertSetting

/** What a row of the alert settings list reports: a tap (edit), its delete and toggle buttons. */
interface AlertSettingsCallback {
    fun onEditClick(alertSetting: AlertSetting)
    fun onDeleteClick(alertSetting: AlertSetting)
    fun onToggleClick(alertSetting: AlertSetting)
}
