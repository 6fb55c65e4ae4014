/*
 * Filter that accepts every item, including null, without inspecting it.
 */
package app.vehicle.filter;

import app.base.ItemFilter;

public final class AlwaysTrueFilter implements ItemFilter {
    @Override
    public boolean matches(Object o) {
        return true;
    }
}
