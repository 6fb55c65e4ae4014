/*
 * Process-wide holder of extra entries that ComponentDescriber appends to its description, created
 * on the first getInstance call.
 */
package app.registry;

import j$.util.DesugarCollections;

import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ComponentRegistry instance;

    private final Set components = new HashSet<>();

    ComponentRegistry() {
    }

    Set getComponents() {
        Set unmodifiableSet;
        // The wrapper is made under the set's own lock, and callers cannot modify the set through
        // it.
        synchronized (this.components) {
            unmodifiableSet = DesugarCollections.unmodifiableSet(this.components);
        }
        return unmodifiableSet;
    }

    public static ComponentRegistry getInstance() {
        ComponentRegistry componentRegistry = instance;
        if (componentRegistry == null) {
            synchronized (ComponentRegistry.class) {
                componentRegistry = instance;
                if (componentRegistry == null) {
                    componentRegistry = new ComponentRegistry();
                    instance = componentRegistry;
                }
            }
        }
        return componentRegistry;
    }
}
