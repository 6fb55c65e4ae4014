/*
 * Holds one menu row: an indicator drawable, a title, an item id, a url and a subtitle. equals,
 * hashCode and toString cover all five fields. Only the dot and the title can change after
 * construction. setDot switches the indicator between a dot image and a transparent drawable.
 */
package app.menu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.image.DrawableIds;

import com.ixlevio.common.application.LocoApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomMenuItem {

    /**
     * equals and hashCode include this drawable. Changing it with setDot therefore changes both,
     * so an item stored as a hash key must not be re-dotted while it is stored.
     */
    private Drawable dot;
    private String title;
    private String itemId;
    private String url;
    private String subTitle;

    public CustomMenuItem(Drawable d, String t, String id, String u, String s) {
        dot = d;
        title = t;
        itemId = id;
        url = u;
        subTitle = s;
    }

    public final Drawable getDot() {
        return dot;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * true loads the dot drawable through the application instance as context. false puts in a new
     * transparent ColorDrawable on every call.
     */
    public final void setDot(boolean show) {
        dot = (show ? androidx.core.content.ContextCompat.getDrawable(LocoApplication.Companion.getInstance(), DrawableIds.dot)
                : new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Fields are compared in declaration order with null-safe equality; two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomMenuItem)) {
            return false;
        }
        CustomMenuItem customItem = (CustomMenuItem) other;
        if (!Intrinsics.areEqual(dot, customItem.dot)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, customItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemId, customItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, customItem.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(subTitle, customItem.subTitle)) {
            return false;
        }
        return true;
    }

    /**
     * Title is part of equals and hashCode, so renaming an item changes both.
     */
    public final void setTitle(String str) {
        title = str;
    }

    @Override
    public int hashCode() {
        Drawable drawable = dot;
        // Folds the five fields in declaration order with multiplier 31, counting a null field as
        // 0. An item whose fields are all null hashes to 0.
        int result = (drawable == null ? 0 : drawable.hashCode()) * 31;
        String titleValue = title;
        int result2 = (result + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        String itemIdValue = itemId;
        int result3 = (result2 + (itemIdValue == null ? 0 : itemIdValue.hashCode())) * 31;
        String urlValue = url;
        int result4 = (result3 + (urlValue == null ? 0 : urlValue.hashCode())) * 31;
        String subTitleValue = subTitle;
        return result4 + (subTitleValue != null ? subTitleValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        Drawable drawable = dot;
        String titleValue = title;
        String itemIdValue = itemId;
        String urlValue = url;
        String subTitleValue = subTitle;
        // Produces text such as CustomMenuItem(dot=null, title=Home, itemId=null, url=null,
        // subTitle=null).
        StringBuilder builder = new StringBuilder();
        builder.append("CustomMenuItem(dot=");
        builder.append(drawable);
        builder.append(", title=");
        builder.append(titleValue);
        builder.append(", itemId=");
        builder.append(itemIdValue);
        builder.append(", url=");
        builder.append(urlValue);
        builder.append(", subTitle=");
        builder.append(subTitleValue);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Bits 4, 8 and 16 of mask replace itemId, url and subTitle with null. For example, mask 12
     * keeps the subtitle but drops the item id and url. Other bits and the marker are ignored.
     */
    public CustomMenuItem(
            Drawable drawable,
            String titleValue,
            String itemIdValue,
            String urlValue,
            String subTitleValue,
            int mask,
            DefaultConstructorMarker marker) {
        this(
                drawable, titleValue, (mask & 4) != 0 ? null : itemIdValue, (mask & 8) != 0 ? null : urlValue, (mask & 16) != 0 ? null : subTitleValue);
    }
}
