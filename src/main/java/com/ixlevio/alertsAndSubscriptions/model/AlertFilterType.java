package com.ixlevio.alertsAndSubscriptions.model;

import kotlin.enums.EnumEntries;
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
   private static final EnumEntries entries = b_2.a(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
