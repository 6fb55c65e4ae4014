/*
 * Stand-in name for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib): the type of the
 * trailing marker parameter of the project's synthetic "default arguments" constructors, always
 * passed as null. Like the library class, it has no instances.
 */
package Pe;

public final class g_2 {
    private g_2() {
    }
}
