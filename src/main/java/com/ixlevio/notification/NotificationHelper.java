/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.ixlevio.notification;

public abstract class NotificationHelper {
}
