/*
 * Dagger member-injection helper that assigns the given ActivityNavigator to the deep link
 * receiver's activityNavigator field.
 */
package app.notification.injection;

import app.provider.ActivityNavigator;

import com.ixlevio.notification.receivers.DeepLinkReceiver;

import dagger.MembersInjector;

public abstract class DeepLinkReceiverInjector implements MembersInjector<DeepLinkReceiver> {
    public static void injectNavigator(DeepLinkReceiver deepLinkReceiver, ActivityNavigator activityNavigator) {
        deepLinkReceiver.activityNavigator = activityNavigator;
    }
}
