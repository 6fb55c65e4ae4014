/*
 * Static member-injection helpers that assign ResetPasswordDialog's repository and its prefs Lazy
 * straight into the dialog's public fields.
 */
package dialogs;

import dagger.Lazy;
import dagger.MembersInjector;
import resetpassword.ResetPasswordRepository;

public abstract class DialogInjector implements MembersInjector {
    public static void injectResetPasswordRepository(ResetPasswordDialog resetPasswordDialog, ResetPasswordRepository resetPasswordRepository) {
        resetPasswordDialog.resetPasswordRepository = resetPasswordRepository;
    }

    public static void injectSharedPrefs(ResetPasswordDialog resetPasswordDialog, Lazy sharedPrefs) {
        resetPasswordDialog.sharedPrefs = sharedPrefs;
    }
}
