/*
 * Dagger member-injection helper that writes a ResetPasswordRepository into
 * ForgotPasswordViewModel's public repository field, which getRepository returns.
 */
package app.password;

import dagger.MembersInjector;
import resetpassword.ResetPasswordRepository;

public abstract class ForgotPasswordViewModelInjector implements MembersInjector {
    public static void injectRepository(
            ForgotPasswordViewModel instance,
            ResetPasswordRepository repository) {
        instance.repository = repository;
    }
}
