/*
 * Static factory that builds a CountryCodeRepository from a partner API and a user API, so the
 * dependency-injection graph can create one on request.
 */
package app.config2;

import app.api.PartnerApi;
import app.api.UserApi;

import dagger.internal.Factory;

public abstract class ComponentFactory implements Factory<CountryCodeRepository> {
    public static CountryCodeRepository create(PartnerApi partnerApi, UserApi userApi) {
        return new CountryCodeRepository(partnerApi, userApi);
    }
}
