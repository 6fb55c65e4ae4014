package app.resetdevice.callback;

/** Button clicks of the reset device bottom sheet. */
public interface ResetDeviceBottomSheetInterface {
    void onPrimaryAction();

    void onRetryAction();

    void onSecondaryAction();
}
