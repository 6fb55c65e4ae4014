/*
 * Holds four composable lambdas built once in the static initializer and read through getters.
 * sectionContent themes emptyStateContent and secondaryContent themes emptyStateAltContent, each
 * looking up its inner content through this holder when it renders. emptyStateContent and
 * emptyStateAltContent each draw a single separator.
 */
package app.documents.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    private static Function2<Composer, Integer, Object> emptyStateAltContent;
    private static Function2<Composer, Integer, Object> emptyStateContent;
    private static Function2<Composer, Integer, Object> secondaryContent;
    private static Function2<Composer, Integer, Object> sectionContent;
    public static final ComposableSingletons instance = new ComposableSingletons();

    static {
        // Each lambda is registered with tracked set to false, under the same numeric key its
        // render method passes to traceEventStart.
        ComposableLambda composableLambdaInstanceComposableLambda = ComposableLambdaKt.composableLambdaInstance(481518925, false, ComposableSingletons$EmptyStateLambda.INSTANCE);
        emptyStateContent = composableLambdaInstanceComposableLambda;
        // The wrapping lambdas fetch their inner content only at render time, so the order of
        // these assignments does not matter once class initialization has finished.
        sectionContent = ComposableLambdaKt.composableLambdaInstance(-130104503, false, ComposableSingletons$SectionContentLambda.INSTANCE);
        emptyStateAltContent = ComposableLambdaKt.composableLambdaInstance(639543492, false, ComposableSingletons$EmptyStateAltLambda.INSTANCE);
        secondaryContent = ComposableLambdaKt.composableLambdaInstance(1279948736, false, ComposableSingletons$SecondaryContentLambda.INSTANCE);
    }

    public final Function2<Composer, Integer, Object> getSectionContent() {
        return sectionContent;
    }

    public final Function2<Composer, Integer, Object> getSecondaryContent() {
        return secondaryContent;
    }

    public final Function2<Composer, Integer, Object> getEmptyStateContent() {
        return emptyStateContent;
    }

    public final Function2<Composer, Integer, Object> getEmptyStateAltContent() {
        return emptyStateAltContent;
    }
}
