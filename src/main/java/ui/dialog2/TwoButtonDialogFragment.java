package ui.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog with a detail text, a title and two buttons. The answer goes to the host as the fragment
 * result "LOCO_TWO_BUTTON_REQUEST_KEY" ("LOCO_TWO_BUTTON_RESULT" = "RESULT_ACCEPTED" or
 * "RESULT_CANCELLED"); the confirm listener, when set, runs on the positive button.
 */
public final class TwoButtonDialogFragment extends DialogFragment {
    public static final Factory factory = new Factory();

    private Function0<Unit> confirmListener;

    public final void setConfirmListener(Function0<Unit> listener) {
        this.confirmListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("detail"))
                .setPositiveButton(args.getString("positive_text"), (dialog, which) -> sendResult(true))
                .setNegativeButton(args.getString("negative_text"), (dialog, which) -> sendResult(false))
                .create();
    }

    private void sendResult(boolean accepted) {
        Bundle result = new Bundle();
        result.putString("LOCO_TWO_BUTTON_RESULT", accepted ? "RESULT_ACCEPTED" : "RESULT_CANCELLED");
        getParentFragmentManager().setFragmentResult("LOCO_TWO_BUTTON_REQUEST_KEY", result);
        if (accepted && confirmListener != null) {
            confirmListener.invoke();
        }
    }

    public static final class Factory {
        public final TwoButtonDialogFragment newInstance(String detail, String title, String positiveText, String negativeText) {
            TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
            Bundle args = new Bundle();
            args.putString("detail", detail);
            args.putString("title", title);
            args.putString("positive_text", positiveText);
            args.putString("negative_text", negativeText);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
