package com.ixlevio.alertsAndSubscriptions.model;

import kotlin.enums.EnumEntries;
import He.b_2;

public enum AlertCategory {
   HIGH("high"),
   MEDIUM("medium"),
   LOW("low");

   /**
    * Built once from values(), in declaration order.
    */
   private static final EnumEntries entries = b_2.a(values());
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
