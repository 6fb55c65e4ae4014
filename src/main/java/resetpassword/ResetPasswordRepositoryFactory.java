/*
 * A static factory that builds a ResetPasswordRepository from the two APIs by calling its public
 * constructor.
 */
package resetpassword;

import app.api.PartnerApi;
import app.api.UserApi;

import javax.inject.Provider;

public abstract class ResetPasswordRepositoryFactory implements Provider {
    public static ResetPasswordRepository newInstance(PartnerApi partnerApi, UserApi userApi) {
        return new ResetPasswordRepository(partnerApi, userApi);
    }
}
