/*
 * Holds eight composable lambdas, each built once at class initialization by c_2.c from a fixed
 * key, false and a Lambda singleton, and exposes each through a getter. Lambda49, 56, 61 and 66
 * read getLambda50, 57, 62 and 67 at invoke time to pass that content to AppTheme, so each pair
 * stays tied through this holder.
 */
package app.ui.compose;

import M.c_2;

import Oe.p_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static p_2 lambda50 = c_2.c(-227410649, false, Lambda50.INSTANCE);
    private static p_2 lambda49 = c_2.c(-2114838237, false, Lambda49.INSTANCE);
    private static p_2 lambda57 = c_2.c(-1455686114, false, Lambda57.INSTANCE);
    private static p_2 lambda56 = c_2.c(1497568026, false, Lambda56.INSTANCE);
    private static p_2 lambda62 = c_2.c(753438367, false, Lambda62.INSTANCE);
    private static p_2 lambda61 = c_2.c(-588274789, false, Lambda61.INSTANCE);
    private static p_2 lambda67 = c_2.c(-1332404448, false, Lambda67.INSTANCE);
    private static p_2 lambda66 = c_2.c(1620849692, false, Lambda66.INSTANCE);

    public final p_2 getLambda67() {
        return lambda67;
    }

    public final p_2 getLambda57() {
        return lambda57;
    }

    public final p_2 getLambda49() {
        return lambda49;
    }

    public final p_2 getLambda50() {
        return lambda50;
    }

    public final p_2 getLambda61() {
        return lambda61;
    }

    public final p_2 getLambda56() {
        return lambda56;
    }

    public final p_2 getLambda66() {
        return lambda66;
    }

    public final p_2 getLambda62() {
        return lambda62;
    }
}
