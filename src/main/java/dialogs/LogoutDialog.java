/*
 * A non-cancelable, non-fullscreen dialog with one logout button. onCreate inflates the binding
 * before super.onCreate, and onCreateView attaches the click listener before the base class builds
 * the view. Both steps depend on that order, because getBinding throws until the binding is set. A
 * click posts a LoginEvent on the default EventBus, cancels the dialog and finishes the host
 * activity.
 */
package dialogs;

import binding.LogoutDialogBinding;
import app.dialog.BaseDialogFragment;
import login.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LogoutDialog extends BaseDialogFragment {
    public static final int MAX_DIALOG_DEPTH = 8;
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers, which can't reach the Companion field past the nested class. */
    public static LogoutDialog newInstance(String source) {
        return Companion.newInstance(source);
    }
    /**
     * Null until onCreate runs, so reading it through getBinding any earlier throws.
     */
    public LogoutDialogBinding binding;

    public final LogoutDialogBinding getBinding() {
        LogoutDialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            return dialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(LogoutDialogBinding dialogBinding) {
        Intrinsics.checkNotNullParameter(dialogBinding, "<set-?>");
        this.binding = dialogBinding;
    }

    private final void bindClickListeners() {
        // Needs the binding, so this must run after onCreate.
        getBinding().logoutButton.setOnClickListener(view -> onLogoutClick(this, view));
    }

    @Override
    public int getLayoutResId() {
        // No layout id is given here. The view comes from createContentView instead.
        return 0;
    }

    @Override
    public View createContentView() {
        return getBinding().getRoot();
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflated with the activity's inflater and no parent.
        setBinding(LogoutDialogBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        bindClickListeners();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final LogoutDialog newInstance(String source) {
            Intrinsics.checkNotNullParameter(source, "source");
            LogoutDialog logoutDialog = new LogoutDialog();
            Bundle bundle = new Bundle();
            // Kept in the fragment arguments under "dialog_source", so the value survives
            // recreation of the fragment.
            bundle.putString("dialog_source", source);

            logoutDialog.setArguments(bundle);
            return logoutDialog;
        }
    }

    private static final void onLogoutClick(LogoutDialog this$0, View view) {
        // The event is posted first, then the dialog is cancelled, then the activity is finished.
        // requireActivity throws if the dialog is no longer attached.
        EventBus.getDefault().post(new LoginEvent("logout_from_other_accounts"));
        this$0.getCurrentDialog().cancel();
        this$0.requireActivity().finish();
    }
}
