package dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixlevio.R
import ui.dialog.StatusDialogFragment

/**
 * A short status message (type "loader", "success" or "failure") with an optional title, that
 * closes itself after a few seconds and then tells its dismiss listener.
 */
class AutoDismissToastDialog : DialogFragment() {

    interface DismissListener {
        fun onDismissRequested()
    }

    private var buttonClickListener: StatusDialogFragment.ButtonClickListener? = null
    private var dismissListener: DismissListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable {
        if (isAdded) dismissAllowingStateLoss()
        dismissListener?.onDismissRequested()
    }

    fun setButtonClickListener(listener: StatusDialogFragment.ButtonClickListener?) {
        buttonClickListener = listener
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auto_dismiss_toast_dialog, container, false)
        val args = requireArguments()
        val title = args.getString(KEY_TITLE)
        view.requireViewById<ProgressBar>(R.id.toast_progress).visibility =
            if (args.getString(KEY_TYPE) == TYPE_LOADER) View.VISIBLE else View.GONE
        view.requireViewById<TextView>(R.id.toast_title).apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.requireViewById<TextView>(R.id.toast_message).text = args.getString(KEY_MESSAGE)
        // A tap closes it at once, as the primary action of the status dialogs does.
        view.setOnClickListener {
            buttonClickListener?.onPrimaryClick()
            handler.removeCallbacks(autoDismiss)
            autoDismiss.run()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        handler.postDelayed(autoDismiss, DISMISS_DELAY_MS)
    }

    override fun onStop() {
        handler.removeCallbacks(autoDismiss)
        super.onStop()
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val TYPE_LOADER = "loader"
        private const val DISMISS_DELAY_MS = 3000L

        @JvmStatic
        @JvmOverloads
        fun newInstance(type: String, message: String?, title: String? = null) = AutoDismissToastDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TYPE, type)
                putString(KEY_MESSAGE, message)
                putString(KEY_TITLE, title)
            }
        }
    }
}
