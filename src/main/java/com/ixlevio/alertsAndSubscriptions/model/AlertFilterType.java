/*
 * Kinds of filter and entity by which alerts can be narrowed, in declaration order; getEntries
 * exposes them as a list built once from values().
 */
package com.ixlevio.alertsAndSubscriptions.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertFilterType {
   DATE_RANGE_FILTER,
   VEHICLE_FILTER,
   OTHER_FILTER,
   ALERT_SUBSCRIPTION_ENTITY,
   USERS_ENTITY;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
