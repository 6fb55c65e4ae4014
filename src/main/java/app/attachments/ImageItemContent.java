package app.attachments;

import kotlincore.Unit;

import functions.Function2;

import app.compose.container.ContainerKt;
import app.flow.Composer;
import app.flow.ComposerKt;

/**
 * Despite its name, this draws the loading content inside a Container.
 */
final class ImageItemContent implements Function2 {
    public static final ImageItemContent INSTANCE = new ImageItemContent();

    ImageItemContent() {
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped, and composer.A() is called instead, only when the low two bits of
        // the changed flags equal 2 and composer.t() is true.
        if ((i & 3) != 2 || !composer.t()) {
            if (ComposerKt.M()) {
                // The key here must match the one AttachmentComposables registers for this
                // content.
                ComposerKt.X(-1342707695, i, -1, "com.ixlevio.common.newWidgets.uploadAttachments.ComposableSingletons$DisplayAttachmentAdapterKt.lambda$-1342707695.<anonymous> (DisplayAttachmentAdapter.kt:49)");
            }
            ContainerKt.Container(AttachmentComposables.INSTANCE.getLoadingContent(), composer, 6);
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
