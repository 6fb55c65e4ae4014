/*
 * Abstract base that holds a mutable, nullable item list and a Boolean flag, which subclasses
 * expose through the getters and setters.
 */
package app.reports.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class ListState {

    private List items;
    private Boolean flag;

    public ListState(List items, Boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    public final List getItems() {
        return items;
    }

    public final Boolean getFlag() {
        return flag;
    }

    public final void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    /**
     * Bits of mask replace arguments with null: bit 1 drops items and bit 2 drops flag. So mask 3
     * gives (null, null), and mask 2 keeps items only.
     */
    public ListState(List items, Boolean flag, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? null : items, (mask & 2) != 0 ? null : flag);
    }
}
