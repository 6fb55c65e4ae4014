package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's theme wrapper around a composable's content, in the compiled form its Java callers use.
 */
public final class AppThemeKt {
    public static final void AppTheme(Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        Composer p = composer.startRestartGroup(1029580349);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= p.changed(content) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            content.invoke(p, dirty & 14);
        }
        ScopeUpdateScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                AppTheme(content, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
