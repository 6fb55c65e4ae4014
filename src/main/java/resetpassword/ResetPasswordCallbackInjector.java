package resetpassword;

import com.ixlevio.user.resetPassword.ResetPasswordFragment2;

import fe.a_2;
import fe.b_2;

public abstract class ResetPasswordCallbackInjector implements b_2 {
    public static void injectCallback(ResetPasswordFragment2 resetPasswordFragment2, a_2 sharedPrefs) {
        // Writes the field directly, so sharedPref must stay non-private on
        // ResetPasswordFragment2.
        resetPasswordFragment2.sharedPref = sharedPrefs;
    }
}
