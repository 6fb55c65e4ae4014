package language;

import app.api.PartnerApi;
import app.api.UserApi;

import ge.d_2;

public abstract class LanguageRepositoryFactory implements d_2 {
    /**
     * Builds a new repository on every call. No instance is kept.
     */
    public static LanguageRepository create(PartnerApi partnerApi, UserApi userApi) {
        return new LanguageRepository(partnerApi, userApi);
    }
}
