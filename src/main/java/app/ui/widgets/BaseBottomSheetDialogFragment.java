/*
 * Base for bottom-sheet fragments: each dialog it creates is a Material BottomSheetDialog built
 * with the BottomSheetDialogTheme style, which subclasses can replace by overriding getTheme.
 */
package app.ui.widgets;

import app.base.BaseBottomSheetFragment;

import android.app.Dialog;
import android.os.Bundle;

import app.image.LayoutIds2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialogFragment extends BaseBottomSheetFragment {
    @Override
    public int getTheme() {
        return LayoutIds2.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(this.requireContext(), getTheme());
    }
}
