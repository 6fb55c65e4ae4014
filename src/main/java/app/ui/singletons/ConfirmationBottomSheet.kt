package app.ui.singletons

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import app.image.ColorRes
import com.ixlevio.R

/**
 * The question BatteryChargingFragment asks before a charging or discharging request: its title and
 * action (coloured as a start or a stop); confirming runs the listener and closes the sheet.
 */
class ConfirmationBottomSheet : BaseBottomSheetFragment() {

    private var onConfirm: (() -> Unit)? = null

    override fun getLayoutResId() = R.layout.bms_confirmation_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.confirmation_title).text = args.getString("title")
        view.findViewById<Button>(R.id.confirm_button).apply {
            text = args.getString("action_label")
            val color = if (args.getBoolean("is_active")) ColorRes.mobilizedPrimaryColor else ColorRes.notMobilizedPrimaryColor
            setTextColor(ContextCompat.getColor(context, color))
            setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    companion object FACTORY {
        fun create(title: String, actionLabel: String, isActive: Boolean) = ConfirmationBottomSheet().apply {
            arguments = bundleOf("title" to title, "action_label" to actionLabel, "is_active" to isActive)
        }
    }
}
