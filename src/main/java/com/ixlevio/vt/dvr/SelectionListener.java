package com.ixlevio.vt.dvr;

import app.bottomsheet.ItemSelectionListener;

import com.ixlevio.vt.model.VTLookupDataBottomSheetModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the bottom sheet's item callback to a Kotlin function. Whatever onSelect returns is
 * discarded.
 */
public final class SelectionListener implements ItemSelectionListener<VTLookupDataBottomSheetModel> {
    final Function1 onSelect;

    SelectionListener(Function1 function1) {
        this.onSelect = function1;
    }

    @Override
    public void onItemSelected(VTLookupDataBottomSheetModel selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        this.onSelect.invoke(selectedItem);
    }
}
