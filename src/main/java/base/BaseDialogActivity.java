package base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.base.BaseActivity2;
import app.provider.ActivityNavigator;
import ui.dialog.StatusDialogFragment;

/**
 * A screen that is only a dialog: it shows a status dialog with the title and message its intent
 * carries ("dialog_title", "dialog_description") and hands the dialog's two buttons to the
 * subclass (primary: onPositiveClick, secondary: onNegativeClick).
 */
public abstract class BaseDialogActivity extends BaseActivity2 implements StatusDialogFragment.ButtonClickListener {
    private StatusDialogFragment dialogFragment;

    public abstract String getScreenName();

    public abstract boolean isDialog();

    public abstract void onNegativeClick();

    public abstract void onNeutralClick();

    public ActivityNavigator.AlertDetailsLauncher getNavigator() {
        return ActivityNavigator.Companion;
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogFragment = StatusDialogFragment.newInstance("success", String.valueOf(getIntent().getStringExtra("dialog_description")),
                getIntent().getStringExtra("dialog_title"), true,
                getString(com.ixlevio.R.string.dialog_activity_positive), getString(com.ixlevio.R.string.dialog_activity_negative));
        dialogFragment.setButtonClickListener(this);
        dialogFragment.show(getSupportFragmentManager(), getScreenName());
    }

    @Override
    public void onPrimaryClick() {
        onPositiveClick();
    }

    @Override
    public void onSecondaryClick() {
        onNegativeClick();
    }
}
