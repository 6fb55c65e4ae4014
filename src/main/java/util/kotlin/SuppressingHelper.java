/*
 * Attaches a suppressed exception to a cause through Throwable's addSuppressed, which the nested
 * SuppressedMethods holder finds once by reflection on first use. addSuppressed calls that Method
 * on cause when it was found and otherwise does nothing. Any failure, including the null checks
 * and errors from the reflective call, is rethrown unchecked through sneakyThrow.
 */
package util.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressingHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        Method method;
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field triggers the holder's static initializer on first access, so the
            // reflective lookup happens lazily and only once.
            method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
                return;
            }
            return;
        } catch (Throwable th) {
            // sneakyThrow always throws itself; this throw only marks the path as ending.
            throw sneakyThrow(th);
        }
    }

    public Te.c_2 createCollector() {
        return new Te.b_2();
    }

    private static final class SuppressedMethods {
        public static final SuppressedMethods instance = new SuppressedMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        // Looks up Throwable's suppression methods by reflection; each stays null when not found.
        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            Method addMethod = null;
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (Intrinsics.areEqual(Be.m_2.X(parameterTypes), Throwable.class)) {
                        addMethod = candidate;
                        break;
                    }
                }
            }
            addSuppressedMethod = addMethod;
            Method getMethod = null;
            // getSuppressed is matched by name alone, taking the first public method with that
            // name.
            for (Method candidate : methods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    getMethod = candidate;
                    break;
                }
            }
            getSuppressedMethod = getMethod;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, propagates
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
