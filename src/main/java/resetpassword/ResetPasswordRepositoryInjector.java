/*
 * Sets the LogoutManager that ResetPasswordRepository reads through getUserUtil, by writing its
 * public userUtil field directly.
 */
package resetpassword;

import dagger.MembersInjector;

import app.util.LogoutManager;

public abstract class ResetPasswordRepositoryInjector implements MembersInjector {
    public static void injectUserUtil(ResetPasswordRepository resetPasswordRepository, LogoutManager userUtil) {
        resetPasswordRepository.userUtil = userUtil;
    }
}
