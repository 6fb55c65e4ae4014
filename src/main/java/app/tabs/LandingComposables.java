/*
 * Holds four composable lambdas for the More tab as static singletons, each wrapping the matching
 * render object under a fixed key, and hands them out through getters. LandingFragment sets the
 * list and header getters as ComposeView content. The list and header lambdas then read the
 * loading and empty getters back from INSTANCE to nest them inside AppTheme.
 */
package app.tabs;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LandingComposables {
    public static final LandingComposables INSTANCE = new LandingComposables();
    private static Function2 moreTabLoadingContent =
            ComposableLambdaKt.composableLambdaInstance(35942075, false, MoreTabLoadingContentLambda.INSTANCE);
    private static Function2 moreTabListContent =
            ComposableLambdaKt.composableLambdaInstance(349309367, false, MoreTabListContentLambda.INSTANCE);
    private static Function2 moreTabEmptyContent =
            ComposableLambdaKt.composableLambdaInstance(-1478444174, false, MoreTabEmptyContentLambda.INSTANCE);
    private static Function2 moreTabHeaderContent =
            ComposableLambdaKt.composableLambdaInstance(-980187282, false, MoreTabHeaderContentLambda.INSTANCE);

    public final Function2 getMoreTabEmptyContent() {
        return moreTabEmptyContent;
    }

    public final Function2 getMoreTabHeaderContent() {
        return moreTabHeaderContent;
    }

    public final Function2 getMoreTabListContent() {
        return moreTabListContent;
    }

    public final Function2 getMoreTabLoadingContent() {
        return moreTabLoadingContent;
    }
}
