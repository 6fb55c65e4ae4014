package app.injection2;

/**
 * The app-wide component: creates the shared objects once and injects them through the existing
 * injector classes. Each inject overload fills one target.
 */
public final class CommonComponent {
    // Shared objects, made on first use.

    // inject overloads, one per target.
}
