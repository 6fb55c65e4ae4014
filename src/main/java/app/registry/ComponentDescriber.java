/*
 * Produces a description string of name/value entries. The injected ComponentInfo set is formatted
 * once at construction, and each getDescription call appends whatever ComponentRegistry holds at
 * that moment.
 */
package app.registry;

import java.util.Iterator;
import java.util.Set;

import components.ComponentSpec;
import components.Requirement;

public class ComponentDescriber implements DescriptionProvider {

    private final String baseDescription;

    private final ComponentRegistry registry;

    ComponentDescriber(Set set, ComponentRegistry registry) {
        this.baseDescription = describe(set);
        this.registry = registry;
    }

    // Joins the entries as "name/value" pairs separated by spaces.
    private static String describe(Set set) {
        // For example, entries a with value 1 and b with value 2 give a/1 b/2, in the set's
        // iteration order, and an empty set gives an empty string.
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ComponentInfo next = (ComponentInfo) it.next();
            sb.append(next.getName());
            sb.append('/');
            sb.append(next.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Registers this class as the DescriptionProvider; it needs every ComponentInfo contribution,
     * such as those that ComponentFactory specs make, plus the shared registry.
     */
    public static ComponentSpec component() {
        return ComponentSpec.builder(DescriptionProvider.class).add(Requirement.setOf(ComponentInfo.class))
                .factory(container -> new ComponentDescriber(container.getAll(ComponentInfo.class), ComponentRegistry.getInstance()))
                .build();
    }

    @Override
    public String getDescription() {
        if (this.registry.getComponents().isEmpty()) {
            return this.baseDescription;
        }
        return this.baseDescription + ' ' + describe(this.registry.getComponents());
    }
}
