/*
 * Abstract class holding one static method, doNothing, whose body is empty.
 */
package com.ixlevio.notification;

public abstract class NotificationUtils {
    public static void doNothing() {}
}
