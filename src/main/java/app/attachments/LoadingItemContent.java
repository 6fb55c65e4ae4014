package app.attachments;

import kotlincore.Unit;

import functions.Function2;

import app.compose.separator.SeparatorKt;
import app.flow.Composer;
import app.flow.ComposerKt;

/**
 * Draws a single Separator with its default arguments.
 */
final class LoadingItemContent implements Function2 {
    public static final LoadingItemContent INSTANCE = new LoadingItemContent();

    LoadingItemContent() {
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped, and composer.A() is called instead, only when the low two bits of
        // the changed flags equal 2 and composer.t() is true.
        if ((i & 3) != 2 || !composer.t()) {
            if (ComposerKt.M()) {
                // The key here must match the one AttachmentComposables registers for this
                // content.
                ComposerKt.X(1446211725, i, -1, "com.ixlevio.common.newWidgets.uploadAttachments.ComposableSingletons$DisplayAttachmentAdapterKt.lambda$1446211725.<anonymous> (DisplayAttachmentAdapter.kt:50)");
            }
            SeparatorKt.Separator(null, 0, false, 0, false, composer, 0, 31);
            if (ComposerKt.M()) {
                ComposerKt.W();
                return;
            }
            return;
        }
        composer.A();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
