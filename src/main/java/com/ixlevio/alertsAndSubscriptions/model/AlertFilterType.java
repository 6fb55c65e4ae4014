package com.ixlevio.alertsAndSubscriptions.model;

import He.a_2;
import He.b_2;

public enum AlertFilterType {
   DATE_RANGE_FILTER,
   VEHICLE_FILTER,
   OTHER_FILTER,
   ALERT_SUBSCRIPTION_ENTITY,
   USERS_ENTITY;

   /**
    * Follows declaration order, so reordering constants changes iteration order.
    */
   private static final a_2 entries = b_2.a(values());

   public static a_2 getEntries() {
      return entries;
   }
}
