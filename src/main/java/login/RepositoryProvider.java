/*
 * Dagger factory helper that builds a LoginRepository directly from the two API instances it is
 * given.
 */
package login;

import app.api.PartnerApi;
import app.api.UserApi;

import dagger.internal.Factory;

public abstract class RepositoryProvider implements Factory<LoginRepository> {
  public static LoginRepository create(PartnerApi partnerApi, UserApi userApi) {
    return new LoginRepository( partnerApi,userApi);
  }
}
