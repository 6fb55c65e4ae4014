package resetpassword;

import dagger.MembersInjector;

import util.UserUtil;

public abstract class ResetPasswordRepositoryInjector implements MembersInjector {
    public static void injectUserUtil(ResetPasswordRepository resetPasswordRepository, UserUtil userUtil) {
        // Overwrites any userUtil already injected by the repository's own constructor.
        resetPasswordRepository.userUtil = userUtil;
    }
}
