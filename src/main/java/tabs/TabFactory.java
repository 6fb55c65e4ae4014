/*
 * Builds the three tabs of a list screen: all, expired and active. Each tab gets a count as its
 * subtitle, and a title and color chosen by index, with index 0 marked by the expired color.
 */
package tabs;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.model.ActionableTab;

import java.util.ArrayList;

public final class TabFactory {
  public static final TabFactory INSTANCE = new TabFactory();

  private TabFactory() {
  }

  /**
   * titleIndex picks both the title and the color; the type is always byte 1 and the count is
   * stored as subtitle text.
   */
  private final ActionableTab createTab(int id, int titleIndex, int count) {
    ActionableTab tab = new ActionableTab();
    tab.setId(id);
    tab.setName(getTabTitle(titleIndex));
    tab.setType((byte) 1);
    tab.setSubTitle(String.valueOf(count));
    tab.setColor(getTabColor(titleIndex));
    return tab;
  }

  /**
   * Only index 0 gets the expired color; every other index, including -1 for the all tab, gets the
   * default color.
   */
  public final int getTabColor(int index) {
    return index == 0 ? ColorRes.tab_expired : ColorRes.tab_default;
  }

  /**
   * Any index other than 0 or 1, such as -1, falls through to the all title.
   */
  public final String getTabTitle(int index) {
    switch (index) {
      case 0:
        return ViewUtilsKt.getAppString(this, AppResourceIds.expired);
      case 1:
        return ViewUtilsKt.getAppString(this, AppResourceIds.active);
      default:
        return ViewUtilsKt.getAppString(this, AppResourceIds.all);
    }
  }
  // Counts whose bit is set in mask fall back to 0
  public static /* synthetic */ ArrayList buildTabs$default(TabFactory factory, int expiredCount, int activeCount, int mask, Object marker) {
    // Example: mask 2 with counts 3 and 5 builds tabs for 3 expired and 0 active, since bit 2
    // zeroes the active count.
    ArrayList result = factory.buildTabs((mask & 1) != 0 ? 0 : expiredCount,
            (mask & 2) != 0 ? 0 : activeCount);
    return result;
  }
  public final ArrayList buildTabs(int  expiredCount, int activeCount) {
    ArrayList list = new ArrayList();
    TabFactory this_ = this;
    TabFactory tabFactory = this_;
    // Example: 3 expired and 5 active give subtitles 8, 3 and 5, in the order all, expired,
    // active.
    list.add(tabFactory.createTab(-1, -1, activeCount+expiredCount));
    list.add(tabFactory.createTab(0, 0, expiredCount));
    list.add(tabFactory.createTab(1, 1, activeCount));
    return list;
  }
}
