/*
 * kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the package Pe, called by the project's Java
 * both with the library's member names and with short stand-in names (i, j, e, w, g, m). Each member
 * hands on to the library; only the members called in src/main/java. The same class is imported
 * as runtime., internal., jvminternal., intrinsics., kotlinjvm. and jvm.Intrinsics: point those
 * imports here.
 */
package Pe;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    /** checkNotNull */
    public static void g(Object value) {
        checkNotNull(value);
    }

    /** checkNotNullParameter */
    public static void j(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void i(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean e(Object first, Object second) {
        return areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void w(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** compare(long, long) */
    public static int m(long thisVal, long anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }
}
