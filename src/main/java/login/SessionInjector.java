/*
 * Dagger member-injection helper that stores a LogoutManager in the repository's userSession
 * field.
 */
package login;

import app.util.LogoutManager;

import dagger.MembersInjector;

public abstract class SessionInjector implements MembersInjector<LoginRepository> {
  public static void injectSession(LoginRepository repository, LogoutManager manager) {
    repository.userSession=manager;
  }
}
