/*
 * Composable body for an attachment item's loading state, which draws one LocoSeparator;
 * AttachmentComposables wraps this instance as its loading content, which image items also reuse.
 */
package app.attachments;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class LoadingItemContent implements Function2 {
    public static final LoadingItemContent INSTANCE = new LoadingItemContent();

    LoadingItemContent() {
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped, and composer.skipToGroupEnd() is called instead, only when the low two bits of
        // the changed flags equal 2 and composer.getSkipping() is true.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Start and end are each guarded by isTraceInProgress, so a trace event is opened and
            // closed only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1446211725, i, -1, "com.ixlevio.common.newWidgets.uploadAttachments.ComposableSingletons$DisplayAttachmentAdapterKt.lambda$1446211725.<anonymous> (DisplayAttachmentAdapter.kt:50)");
            }
            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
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
