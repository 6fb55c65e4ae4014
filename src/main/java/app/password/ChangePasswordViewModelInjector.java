/*
 * Dagger member-injection helper that writes a ResetPasswordRepository into
 * ChangePasswordViewModel's public repository field, which getRepository returns.
 */
package app.password;

import dagger.MembersInjector;
import resetpassword.ResetPasswordRepository;

public abstract class ChangePasswordViewModelInjector implements MembersInjector {
    public static void injectRepository(
            ChangePasswordViewModel instance,
            ResetPasswordRepository repository) {
        instance.repository = repository;
    }
}
