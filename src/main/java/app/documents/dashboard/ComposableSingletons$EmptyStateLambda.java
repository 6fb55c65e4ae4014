/*
 * Composable body drawing a single LocoSeparator with DimenRes.f; ComposableSingletons wraps it in
 * AppTheme through sectionContent.
 */
package app.documents.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;
import app.image.DimenRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$EmptyStateLambda implements Function2 {
    public static final ComposableSingletons$EmptyStateLambda INSTANCE = new ComposableSingletons$EmptyStateLambda();

    ComposableSingletons$EmptyStateLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flags argument as a Number before rendering, so a null or non-numeric value
        // fails here.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skips via skipToGroupEnd only when the flags have low bits equal to 2 and the composer
        // is skipping; otherwise it renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Tracing wraps the draw call only when a trace is in progress, keyed with the same
            // number used at registration.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(481518925, i, -1, "com.ixlevio.documents.fragments.dashboard.ComposableSingletons$DocumentListFragmentKt.lambda$481518925.<anonymous> (DocumentListFragment.kt:384)");
            }
            LocoSeparatorKt.LocoSeparator(null, 0, false, DimenRes.f, true, composer, 24576, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
