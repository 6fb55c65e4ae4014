package dialogs;

import fe.a_2;
import fe.b_2;
import resetpassword.ResetPasswordRepository;

/**
 * Static setters that assign ResetPasswordDialog's public dependency fields directly.
 */
public abstract class DialogInjector implements b_2 {
    public static void injectResetPasswordRepository(ResetPasswordDialog resetPasswordDialog, ResetPasswordRepository resetPasswordRepository) {
        resetPasswordDialog.resetPasswordRepository = resetPasswordRepository;
    }

    public static void injectSharedPrefs(ResetPasswordDialog resetPasswordDialog, a_2 sharedPrefs) {
        resetPasswordDialog.sharedPrefs = sharedPrefs;
    }
}
