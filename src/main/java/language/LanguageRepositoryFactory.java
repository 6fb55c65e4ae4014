/*
 * Builds a LanguageRepository from the two APIs; the repository requests its own LogoutManager
 * injection while it is being constructed.
 */
package language;

import app.api.PartnerApi;
import app.api.UserApi;

import javax.inject.Provider;

public abstract class LanguageRepositoryFactory implements Provider {
    public static LanguageRepository create(PartnerApi partnerApi, UserApi userApi) {
        return new LanguageRepository(partnerApi, userApi);
    }
}
