package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

/**
 * Runs the composable lambdas that the holders keep as plain {@code Function2<Composer, Integer, Unit>} values.
 * Kotlin files are compiled without the Compose compiler plugin, so they hand such a value to a ComposeView here.
 */
public final class ComposableRunner {

    private ComposableRunner() {
    }

    /** Draws {@code content} inside the composition of {@code composer}. */
    public static void run(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed);
    }

    /** {@link ComposeView#setContent} for a composable lambda held as a Function2. */
    @SuppressWarnings("unchecked")
    public static void setContent(ComposeView view, Function2 content) {
        view.setContent(content);
    }
}
