/*
 * Firebase ComponentRegistrarProcessor that rebuilds a registrar's component list in the same
 * order. It swaps each named component's factory for one that wraps creation in ComponentTracer
 * begin and end calls. Unnamed components pass through unchanged.
 */
package dalretor;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentWrapper implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        List wrappedList = new ArrayList<Component<?>>();
        List<Component<?>> list = componentRegistrar.getComponents();
        for (Component component : list) {
            String thisTraceId = component.getName();
            Component wrappedComponent = component;
            if (thisTraceId != null) {
                // The name is captured per component, so each trace carries the name of the
                // component being built.
                wrappedComponent = component.withFactory((container) -> {
                    try {
                        ComponentTracer.begin(thisTraceId);
                        return component.getFactory().create(container);
                    } finally {
                        ComponentTracer.end();
                    }
                });
            }
            wrappedList.add(wrappedComponent);
        }
        return wrappedList;
    }
}
