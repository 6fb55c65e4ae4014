package resetpassword;

import com.ixlevio.user.resetPassword.VerifyAccountFragment;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class ResetPasswordStateInjector implements MembersInjector {
    public static void injectState(VerifyAccountFragment verifyAccountFragment, ActivityNavigator activityNavigator) {
        // Writes the field directly, so activityNavigator must stay non-private on
        // VerifyAccountFragment.
        verifyAccountFragment.activityNavigator = activityNavigator;
    }
}
