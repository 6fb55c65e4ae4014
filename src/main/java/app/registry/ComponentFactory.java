/*
 * Creates specs that each contribute one ComponentInfo: forValue with a fixed name and value, and
 * fromContext with a value that the formatter computes from the container's Context when the
 * factory runs.
 */
package app.registry;

import android.content.Context;

import components.ComponentSpec;
import components.Requirement;

public abstract class ComponentFactory {

    public interface ValueFormatter {
        String format(Object obj);
    }

    public static ComponentSpec forValue(final String str, final String str2) {
        return ComponentSpec.setContribution(ComponentInfo.create(str, str2), ComponentInfo.class);
    }

    public static ComponentSpec fromContext(final String str, final ValueFormatter formatter) {
        return ComponentSpec.setContributionBuilder(ComponentInfo.class).add(Requirement.required(Context.class))
                .factory(container -> ComponentInfo.create(str, formatter.format((Context) container.get(Context.class))))
                .build();
    }
}
