/*
 * Holds two composable lambdas, created once when the class loads, for attachment items' loading
 * and image content; each key matches the one its content class passes to traceEventStart.
 */
package app.attachments;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AttachmentComposables {
    public static final AttachmentComposables INSTANCE = new AttachmentComposables();
    private static Function2 loadingContent = ComposableLambdaKt.composableLambdaInstance(1446211725, false, LoadingItemContent.INSTANCE);
    private static Function2 imageItemContent = ComposableLambdaKt.composableLambdaInstance(-1342707695, false, ImageItemContent.INSTANCE);

    public final Function2 getImageItemContent() {
        return imageItemContent;
    }

    public final Function2 getLoadingContent() {
        return loadingContent;
    }
}
