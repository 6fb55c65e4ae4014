package resetpassword;

import fe.b_2;

import util.UserUtil;

public abstract class ResetPasswordRepositoryInjector implements b_2 {
    public static void injectUserUtil(ResetPasswordRepository resetPasswordRepository, UserUtil userUtil) {
        // Overwrites any userUtil already injected by the repository's own constructor.
        resetPasswordRepository.userUtil = userUtil;
    }
}
