/*
 * Names the two tab states, expired and active, each paired with a lowercase string returned by
 * getValue, plus a cached list of entries.
 */
package tabs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabStatus {
  EXPIRED("expired"),
  ACTIVE("active");

  private static final EnumEntries<TabStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String value;

  TabStatus(String value) {
    this.value = value;
  }

  public static EnumEntries<TabStatus> getEntries() {
    return $ENTRIES;
  }

  public final String getValue() {
    return this.value;
  }
}
