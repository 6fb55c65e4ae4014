/*
 * Dagger member-injection helper that assigns a DeviceUtils instance to the sub-login activity's
 * deviceUtils field.
 */
package login;

import app.util.DeviceUtils;

import com.ixlevio.user.login.SubLoginActivity;

import dagger.MembersInjector;

public abstract class SubLoginInjector implements MembersInjector<SubLoginActivity> {
  public static void injectPrefs(SubLoginActivity activity, DeviceUtils deviceUtils) {
    activity.deviceUtils=deviceUtils;
  }
}
