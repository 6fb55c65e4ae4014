/*
 * Opens a reset bottom sheet for a device and picks its type from the last command state recorded
 * for that device in a shared static map. With no recorded state the sheet is RESET; a failed
 * command gives RETRY and a sent command gives INFO_STATE. Button events from the sheet go to
 * ResetDeviceCallback, which may open the confirmation from ConfirmDialogs and then dismisses the
 * sheet.
 */
package app.devices2;

import app.resetdevice.callback.ResetDeviceBottomSheetInterface;
import app.resetdevice.ResetBottomSheetFragment;
import app.resetdevice.ResetBottomSheetFragment.Factory;
import app.resetdevice.ResetBottomSheetFragment.ResetBottomSheetType;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResetDeviceDialog {

    public static final ResetDeviceDialog INSTANCE = new ResetDeviceDialog();

    /**
     * Maps device id to last command state. This class only reads it, and getStateMap hands out
     * the same mutable map. It is a plain HashMap with no locking.
     */
    public static HashMap<Long, CommandState> stateMap = new HashMap<>();

    public static final int STABLE = 8;

    public enum CommandState {
        COMMAND_SENT_STATE,
        COMMAND_FAILED_STATE;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return ENTRIES;
        }
    }

    /**
     * Bundles what the sheet's buttons need to reach the confirmation flow. flag is the same box
     * created in showResetDialog.
     */
    public static final class ResetDeviceCallback implements ResetDeviceBottomSheetInterface {

        final Ref.BooleanRef flag;
        final long deviceId;
        final Context context;
        final FragmentManager fragmentManager;
        final Function1 callback;
        final ResetBottomSheetFragment fragment;

        ResetDeviceCallback(
                Ref.BooleanRef flag,
                long deviceId,
                Context context,
                FragmentManager fragmentManager,
                Function1 callback,
                ResetBottomSheetFragment fragment) {
            this.flag = flag;
            this.deviceId = deviceId;
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.callback = callback;
            this.fragment = fragment;
        }

        /**
         * Retry always opens the confirmation dialog, whatever the flag says, and then closes the
         * sheet.
         */
        @Override
        public void onRetryAction() {
            ConfirmDialogs.showConfirmDialog(
                    this.deviceId, this.context, this.fragmentManager, this.callback);
            fragment.dismiss();
        }

        /**
         * The primary button leads to confirmation only for a RESET sheet. On INFO_STATE or RETRY
         * sheets it just closes the sheet.
         */
        @Override
        public void onPrimaryAction() {
            if (this.flag.element) {
                ConfirmDialogs.showConfirmDialog(
                        this.deviceId, this.context, this.fragmentManager, this.callback);
            }
            fragment.dismiss();
        }

        @Override
        public void onSecondaryAction() {
            fragment.dismiss();
        }
    }

    private ResetDeviceDialog() {
    }

    public final HashMap<Long, CommandState> getStateMap() {
        return stateMap;
    }

    public final void showResetDialog(
            long deviceId,
            FragmentManager fragmentManager,
            Context context,
            Function1 callback) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(context, "context");
        // A mutable box shared by reference with the callback. It starts false and becomes true
        // only where RESET is chosen.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        Factory factory = ResetBottomSheetFragment.Companion;
        ResetBottomSheetType type = null;
        // The id is boxed to a Long for the lookup. A device with no entry gives null and takes
        // the else branch.
        CommandState state = ResetDeviceDialog.stateMap.get(deviceId);
        if (state != null) {
            switch (state) {
                case COMMAND_FAILED_STATE: {
                    type = ResetBottomSheetType.RETRY;
                    break;
                }
                case COMMAND_SENT_STATE: {
                    type = ResetBottomSheetType.INFO_STATE;
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            if (type == null) {
                flag.element = true;
                type = ResetBottomSheetType.RESET;
            }
        } else {
            flag.element = true;
            type = ResetBottomSheetType.RESET;
        }
        ResetBottomSheetFragment sheet = factory.newInstance(type);
        // The callback holds the sheet itself so every action can dismiss it. It is attached
        // before the sheet is shown.
        sheet.setResetDeviceBottomSheetInterface(new ResetDeviceCallback(flag, deviceId, context, fragmentManager, callback, sheet));
        sheet.show(fragmentManager, "RESET_DEVICE_BOTTOM_SHEET");
    }
}
