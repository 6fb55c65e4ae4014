/*
 * An item for a selectable, searchable list, where value serves as the unique id and display as
 * the title that is shown and searched. Equality and hashing both use the same two fields, display
 * and value.
 */
package com.ixlevio.vehicleFilter.model;

import androidx.annotation.Keep;

import app.bottomsheet.SelectableItem;

import java.util.Objects;

@Keep
public class BaseAutoCompleteValuesModel extends SelectableItem {
   public static final int $stable = 8;
   private String value;
   private String display;

   public final String getValue() {
      return this.value;
   }

   public final void setValue(String value) {
      this.value = value;
   }

   public final String getDisplay() {
      return this.display;
   }

   public final void setDisplay(String display) {
      this.display = display;
   }

   @Override
   public String getUniqueId() {
      return this.value;
   }

   @Override
   public String getTitle() {
      return this.display;
   }

   @Override
   public boolean doesSearchPresent(String searchText) {
      // This is a case-sensitive substring match on display. A null search text or a null display
      // never matches, and an empty search text matches any non-null display.
      return searchText != null && this.display != null && this.display.contains(searchText);
   }

   @Override
   public boolean equals(Object other) {
      return Objects.equals(this.display, other instanceof BaseAutoCompleteValuesModel ? ((BaseAutoCompleteValuesModel)other).display : null)
            && Objects.equals(this.value, other instanceof BaseAutoCompleteValuesModel ? ((BaseAutoCompleteValuesModel)other).value : null);
   }

   @Override
   public int hashCode() {
      // For example, display "a" (hash 97) with a null value gives 31 * 97 + 0 = 3007.
      return 31 * (this.display != null ? this.display.hashCode() : 0) + (this.value != null ? this.value.hashCode() : 0);
   }
}
