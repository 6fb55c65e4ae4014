/*
 * Assigns an ActivityNavigator to ChangePasswordFragment by writing its activityNavigator field
 * directly, so that field has to stay accessible from this package.
 */
package resetpassword;

import com.ixlevio.user.resetPassword.ChangePasswordFragment;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class ResetPasswordRequestInjector implements MembersInjector {
    public static void injectRequest(ChangePasswordFragment changePasswordFragment, ActivityNavigator activityNavigator) {
        changePasswordFragment.activityNavigator = activityNavigator;
    }
}
