/*
 * Three alert severity levels, each carrying the lowercase key returned by getType; for example,
 * HIGH gives "high".
 */
package com.ixlevio.alertsAndSubscriptions.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertCategory {
   HIGH("high"),
   MEDIUM("medium"),
   LOW("low");

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String type;

   private AlertCategory(String type) {
      this.type = type;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getType() {
      return this.type;
   }
}
