/*
 * Assigns a shared-preferences dependency to ResetPasswordFragment2's sharedPref field by writing
 * the field directly.
 */
package resetpassword;

import com.ixlevio.user.resetPassword.ResetPasswordFragment2;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ResetPasswordCallbackInjector implements MembersInjector {
    public static void injectCallback(ResetPasswordFragment2 resetPasswordFragment2, Lazy sharedPrefs) {
        resetPasswordFragment2.sharedPref = (app.di.SharedPrefs) sharedPrefs;
    }
}
