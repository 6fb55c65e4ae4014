/*
 * Non-cancelable, non-fullscreen dialog that shows the restart layout. The binding is inflated in
 * onCreateView and released in onDestroyView, so getBinding returns a value only while the view
 * exists. After inflation, setupWindow gives the dialog window a transparent background and
 * applies horizontal margins to the card container. The companion supplies new instances and a tag
 * taken from the class's simple name.
 */
package app.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.RestartDialogBinding;
import app.dialog.BaseDialogFragment;
import app.image.LayoutIds;

public final class RestartDialogFragment extends BaseDialogFragment {
    public static final int STABLE_SIZE;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final RestartDialogFragment newInstance() {
            return new RestartDialogFragment();
        }

        public final String getTag() {
            return TAG;
        }
    }

    private RestartDialogBinding binding;
    private static final String TAG;

    static {
        STABLE_SIZE = 8;
        // The tag follows the class's simple name, read once when the class loads and exposed
        // through Companion.getTag.
        String simpleName = RestartDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        TAG = simpleName;
    }

    public RestartDialogFragment() {
        super();
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_restart;
    }

    public final RestartDialogBinding getBinding() {
        // Returns null before onCreateView and after onDestroyView, so callers must check the
        // result.
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed views; setupWindow and getBinding
        // both allow for null.
        binding = null;
    }

    private final void setupWindow() {
        // If no dialog exists yet, neither the transparent background nor the card margins are
        // applied.
        Dialog currentDialog = getCurrentDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            RestartDialogBinding restartDialogBinding = binding;
            if (restartDialogBinding != null) {
                LocoConstraintLayoutCard cardContainer = restartDialogBinding.cardContainer;
                if (cardContainer != null) {
                    applyHorizontalMargins(cardContainer);
                }
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = RestartDialogBinding.inflate(requireActivity().getLayoutInflater());
        // setupWindow must follow inflation because it reads the binding to find the card
        // container.
        setupWindow();
        RestartDialogBinding restartDialogBinding = this.binding;
        if (restartDialogBinding != null) {
            return restartDialogBinding.getRoot();
        }
        return null;
    }
}
