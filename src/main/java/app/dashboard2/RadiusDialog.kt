package app.dashboard2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.LogoutManager
import com.ixlevio.R

/** Lets the user pick the search radius of the map screen that shows it (its parent fragment). */
class RadiusDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val unit = LogoutManager.getDistanceUnit()
        val labels = radii.map { "$it $unit" }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_change_radius)
            .setItems(labels) { _, which -> (parentFragment as? RadiusPicker)?.setRadius(radii[which]) }
            .create()
    }

    private companion object {
        val radii = intArrayOf(5, 10, 25, 50)
    }
}
