/*
 * Save action for FuelCapacityDialog: hides the keyboard, passes the config id and the collected
 * capacities to the dialog's listener, then cancels the dialog.
 */
package app.selbevia;

import android.view.View;

import app.util.KeyboardUtils;

final class SaveClickListener implements View.OnClickListener {
    final FuelCapacityDialog dialog;

    SaveClickListener(FuelCapacityDialog fuelCapacityDialog) {
        this.dialog = fuelCapacityDialog;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideKeyboard(this.dialog.getBinding().getRoot(), this.dialog.requireContext());
        // Capacities are collected before the dialog is cancelled, while its rows can still be
        // read.
        FuelCapacityDialog.getListenerOf(this.dialog).invoke(Long.valueOf(this.dialog.getConfigId()), FuelCapacityDialog.collectCapacitiesOf(this.dialog));
        this.dialog.requireDialog().cancel();
    }
}
