/*
 * Composable body for an image attachment item: it draws the shared loading content from
 * AttachmentComposables inside AppTheme, passing 6 as the changed flags.
 */
package app.attachments;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ImageItemContent implements Function2 {
    public static final ImageItemContent INSTANCE = new ImageItemContent();

    ImageItemContent() {
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped, and composer.skipToGroupEnd() is called instead, only when the low two bits of
        // the changed flags equal 2 and composer.getSkipping() is true.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Start and end are each guarded by isTraceInProgress, so a trace event is opened and
            // closed only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1342707695, i, -1, "com.ixlevio.common.newWidgets.uploadAttachments.ComposableSingletons$DisplayAttachmentAdapterKt.lambda$-1342707695.<anonymous> (DisplayAttachmentAdapter.kt:49)");
            }
            AppThemeKt.AppTheme(AttachmentComposables.INSTANCE.getLoadingContent(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: unboxes the changed flags from any Number, runs the typed invoke
        // and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
