/*
 * Value type for a landing tab, holding a tag, a title, an optional deep-link URL and an optional
 * primary flag. Only getters are exposed, so the fields stay fixed after construction. equals
 * compares all four fields null-safely, hashCode combines them with a multiplier of 31, and
 * toString prints each one. The second constructor lets callers leave out the last two fields
 * through a bit mask.
 */
package app.landing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A data class representing a tab item in the Landing page.
 */
public final class LandingTabListItem {
    private String tabTag;
    private String tabTitle;
    private String deeplinkUrl;

    public LandingTabListItem(String tabTag, String tabTitle, String deeplinkUrl, Boolean isPrimaryTab) {
        this.tabTag = tabTag;
        this.tabTitle = tabTitle;
        this.deeplinkUrl = deeplinkUrl;
        this.isPrimaryTab = isPrimaryTab;
    }

    public final String getDeeplinkUrl(){
        return this.deeplinkUrl;
    }

    public final String getTabTag(){
        return this.tabTag;
    }

    public final String getTabTitle(){
        return this.tabTitle;
    }

    public final Boolean isPrimaryTab(){
        return this.isPrimaryTab;
    }

    private Boolean isPrimaryTab;

    // Leaves out the optional arguments whose bits are set in mask (4: deeplinkUrl, 8: isPrimaryTab).
    public LandingTabListItem(String tabTag, String tabTitle, String deeplinkUrl, Boolean isPrimaryTab, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 (4 | 8) builds an item with both deeplinkUrl and isPrimaryTab null,
        // whatever values were passed; mask 0 keeps every argument.
        this(tabTag, tabTitle, (mask & 4) != 0 ? null : deeplinkUrl, (mask & 8) != 0 ? null : isPrimaryTab);
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, only LandingTabListItem
        // instances get past this check.
        if (!(obj instanceof LandingTabListItem)) {
            return false;
        }
        LandingTabListItem landingTabListItem = (LandingTabListItem) obj;
        if (!Intrinsics.areEqual(this.tabTag, landingTabListItem.tabTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabTitle, landingTabListItem.tabTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplinkUrl, landingTabListItem.deeplinkUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPrimaryTab, landingTabListItem.isPrimaryTab)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts with tabTag, then tabTitle, multiplying by 31 at each step. deeplinkUrl and
        // isPrimaryTab add 0 when null, which matches equals treating two nulls as equal.
        int hashCode = ((this.tabTag.hashCode() * 31) + this.tabTitle.hashCode()) * 31;
        String url = this.deeplinkUrl;
        int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        Boolean primary = this.isPrimaryTab;
        return hashCode2 + (primary != null ? primary.hashCode() : 0);
    }

    public String toString() {
        return "LandingTabListItem(tabTag=" + this.tabTag + ", tabTitle=" + this.tabTitle + ", deeplinkUrl=" + this.deeplinkUrl + ", isPrimaryTab=" + this.isPrimaryTab + ")";
    }
}
