/*
 * Assigns an ActivityNavigator to ResetPasswordFragment by writing its activityNavigator field
 * directly, so that field has to stay accessible from this package.
 */
package resetpassword;

import com.ixlevio.user.resetPassword.ResetPasswordFragment;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class ResetPasswordResultInjector implements MembersInjector {
    public static void injectResult(ResetPasswordFragment resetPasswordFragment, ActivityNavigator activityNavigator) {
        resetPasswordFragment.activityNavigator = activityNavigator;
    }
}
