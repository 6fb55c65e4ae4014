package device.helpers

import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.ui.extensions.getAppString
import device.status.AssignmentStatus
import device.status.DeviceStatusModel

/** Maps an AssignmentStatus code to the label, action, colours and progress text a device row shows. */
object DeviceStatusMapper {

    fun map(status: Int): DeviceStatusModel {
        val assigned = getAppString(AppResourceIds.ASSIGNED_LABEL)
        val unassigned = getAppString(AppResourceIds.UNASSIGNED_LABEL)
        val assign = getAppString(AppResourceIds.device_assign_cta)
        val unassign = getAppString(AppResourceIds.device_unassign_cta)
        return when (status) {
            AssignmentStatus.ASSIGNED.enumValue ->
                DeviceStatusModel(assigned, unassign, ColorRes.device_status_assigned, DrawableIds.bg_device_status_assigned, null)
            AssignmentStatus.ASSIGNMENT_IN_PROGRESS.enumValue ->
                DeviceStatusModel(unassigned, assign, ColorRes.device_status_unassigned, DrawableIds.bg_device_status_unassigned,
                    getAppString(AppResourceIds.device_assignment_in_progress))
            AssignmentStatus.UNASSIGNMENT_IN_PROGRESS.enumValue ->
                DeviceStatusModel(assigned, unassign, ColorRes.device_status_assigned, DrawableIds.bg_device_status_assigned,
                    getAppString(AppResourceIds.device_unassignment_in_progress))
            AssignmentStatus.ASSIGNMENT_FAILED.enumValue ->
                DeviceStatusModel(getAppString(AppResourceIds.device_assignment_failed), assign,
                    ColorRes.device_status_failed, DrawableIds.bg_device_status_failed, null)
            AssignmentStatus.UNASSIGNMENT_FAILED.enumValue ->
                DeviceStatusModel(getAppString(AppResourceIds.device_unassignment_failed), unassign,
                    ColorRes.device_status_failed, DrawableIds.bg_device_status_failed, null)
            else ->
                DeviceStatusModel(unassigned, assign, ColorRes.device_status_unassigned, DrawableIds.bg_device_status_unassigned, null)
        }
    }
}
