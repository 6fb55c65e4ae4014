package resetpassword;

import com.ixlevio.user.resetPassword.ChangePasswordFragment;

import fe.b_2;

import app.provider.ActivityNavigator;

public abstract class ResetPasswordRequestInjector implements b_2 {
    public static void injectRequest(ChangePasswordFragment changePasswordFragment, ActivityNavigator activityNavigator) {
        // Writes the field directly, so activityNavigator must stay non-private on
        // ChangePasswordFragment.
        changePasswordFragment.activityNavigator = activityNavigator;
    }
}
