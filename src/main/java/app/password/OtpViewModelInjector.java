/*
 * Dagger member-injection helper that writes a ResetPasswordRepository into OtpViewModel's public
 * repository field.
 */
package app.password;

import dagger.MembersInjector;
import resetpassword.ResetPasswordRepository;

public abstract class OtpViewModelInjector implements MembersInjector {
    public static void injectRepository(
            OtpViewModel instance,
            ResetPasswordRepository repository) {
        instance.repository = repository;
    }
}
