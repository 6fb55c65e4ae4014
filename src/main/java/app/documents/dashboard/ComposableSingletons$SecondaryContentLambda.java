/*
 * Composable body that wraps the alternate empty-state content in AppTheme, reading that content
 * from ComposableSingletons on each render.
 */
package app.documents.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$SecondaryContentLambda implements Function2 {
    public static final ComposableSingletons$SecondaryContentLambda INSTANCE = new ComposableSingletons$SecondaryContentLambda();

    ComposableSingletons$SecondaryContentLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and unboxes the second as an int before delegating
        // to render.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // The theme call is skipped only for low flag bits of 2 while the composer reports
        // skipping; other flag values always recompose it.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279948736, i, -1, "com.ixlevio.documents.fragments.dashboard.ComposableSingletons$DocumentListFragmentKt.lambda$1279948736.<anonymous> (DocumentListFragment.kt:391)");
            }
            // The inner lambda is fetched at render time rather than stored, so it reflects
            // whatever the holder's static field contains then.
            AppThemeKt.AppTheme(ComposableSingletons.instance.getEmptyStateAltContent(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
