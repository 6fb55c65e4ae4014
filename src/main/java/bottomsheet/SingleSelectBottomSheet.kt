package bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.bottomsheet.SelectableItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet listing options by title, the current one checked; a tap reports the option and closes the sheet. */
class SingleSelectBottomSheet<T : SelectableItem>(
    private val options: List<T> = emptyList(),
    private val sortingFilter: T? = null,
    private val title: String = "",
    private val singleSelectCallback: SingleSelectCallback<T>? = null
) : BottomSheetDialogFragment() {

    /** Re-created by the system (rotation, restore), it has no options or callback, so it closes; the list opens it again. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(requireContext()).apply { text = title })
        for (option in options) {
            list.addView(RadioButton(requireContext()).apply {
                text = option.getTitle()
                isChecked = option.getUniqueId() == sortingFilter?.getUniqueId()
                setOnClickListener {
                    singleSelectCallback?.onItemSelected(option)
                    dismiss()
                }
            })
        }
        return list
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        singleSelectCallback?.onDismiss()
    }
}
