package resetpassword;

import com.ixlevio.user.resetPassword.ResetPasswordFragment3;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class ResetPasswordStateInjector implements MembersInjector {
    public static void injectState(ResetPasswordFragment3 resetPasswordFragment3, ActivityNavigator activityNavigator) {
        // Writes the field directly, so activityNavigator must stay non-private on
        // ResetPasswordFragment3.
        resetPasswordFragment3.activityNavigator = activityNavigator;
    }
}
