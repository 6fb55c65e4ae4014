/*
 * Stand-in name for kotlin.jvm.internal.Reflection (kotlin-stdlib); hands on to the library.
 */
package Pe;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class F_2 {
    private F_2() {
    }

    /** Reflection.getOrCreateKotlinClass */
    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
