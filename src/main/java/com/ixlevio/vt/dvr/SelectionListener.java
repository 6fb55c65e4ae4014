/*
 * Adapts a Kotlin Function1 to the bottom sheet's ItemSelectionListener, so showSingleSelectSheet
 * can pass a lambda; each selected item is forwarded unchanged to that function, which casts it to
 * the model type it expects.
 */
package com.ixlevio.vt.dvr;

import app.bottomsheet.ItemSelectionListener;
import app.bottomsheet.SelectableItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionListener implements ItemSelectionListener {
    final Function1 onSelect;

    SelectionListener(Function1 function1) {
        this.onSelect = function1;
    }

    @Override
    public void onItemSelected(SelectableItem selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        this.onSelect.invoke(selectedItem);
    }
}
