package com.ixlevio.notification.model;

import java.util.List;

/**
 * Room DAO of the received notification events; NotificationEventDao_Impl implements it.
 */
public interface NotificationEventDao {
    void delete(NotificationEvent notificationEvent);

    void deleteAll();

    NotificationEvent findByTime(long time);

    List<NotificationEvent> getAll();

    void insertAll(NotificationEvent... notificationEvent);

    void updateNotificationEvent(NotificationEvent... notificationEvent);
}
