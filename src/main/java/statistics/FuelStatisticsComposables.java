/*
 * Builds two singleton Compose content blocks and exposes them through getters on INSTANCE.
 * Section One draws a LocoSeparator with a padding resource, and Section Two shows Section One
 * inside AppTheme. Each section casts invoke's untyped arguments to a Composer and an int, then
 * either renders or skips its group, following the same pattern as the EV sections.
 */
package statistics;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import app.image.DimenRes;
import theme.AppThemeKt;

public final class FuelStatisticsComposables {
    public static final FuelStatisticsComposables INSTANCE = new FuelStatisticsComposables();

    private static Function2 fuelSectionOne;

    private static Function2 fuelSectionTwo;

    static {
        // Each number is also passed to traceEventStart in the matching render, so change both together.
        fuelSectionOne = ComposableLambdaKt.composableLambdaInstance(-1743974487, false, FuelStatisticsSectionOne.INSTANCE);
        // Section Two reads fuelSectionOne through its getter only when rendering, and by then the
        // static block has already filled both fields.
        fuelSectionTwo = ComposableLambdaKt.composableLambdaInstance(14163757, false, FuelStatisticsSectionTwo.INSTANCE);
    }

    public final Function2 getFuelSectionOne() {
        return fuelSectionOne;
    }

    public final Function2 getFuelSectionTwo() {
        return fuelSectionTwo;
    }

    /**
     * Section One is the plain separator; it is shown only through Section Two's AppTheme wrapper.
     */
    static final class FuelStatisticsSectionOne implements Function2 {
        public static final FuelStatisticsSectionOne INSTANCE = new FuelStatisticsSectionOne();

        @Override
        public Object invoke(Object obj, Object obj2) {
            // intValue drops any fraction; an obj2 that is not a Number, or an obj that is not a
            // Composer, throws ClassCastException.
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            // This is the same guard as the EV sections: the body runs unless $changed & 3 is 2
            // and $composer.getSkipping() is true.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1743974487, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$FuelStatisticsActivityKt.lambda$-1743974487.<anonymous> (FuelStatisticsActivity.kt:61)");
                }
                // Read as a default mask, 23 is binary 10111. Bits 0, 1, 2 and 4 leave the first,
                // second, third and fifth parameters at their defaults, so only
                // DimenRes.separatorPadding in fourth place is used as passed. Here the 0 color is
                // a placeholder, whereas the EV separators pass ColorRes.outline and leave padding
                // at its default.
                LocoSeparatorKt.LocoSeparator(null, 0, false, DimenRes.separatorPadding, false, $composer, 0, 23);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Two adds no content of its own; it wraps Section One in AppTheme.
     */
    static final class FuelStatisticsSectionTwo implements Function2 {
        public static final FuelStatisticsSectionTwo INSTANCE = new FuelStatisticsSectionTwo();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(14163757, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$FuelStatisticsActivityKt.lambda$14163757.<anonymous> (FuelStatisticsActivity.kt:60)");
                }
                // Passes the same 6 that the EV themed sections hand to AppTheme, and reads
                // Section One through its getter so the wrapper is used.
                AppThemeKt.AppTheme(FuelStatisticsComposables.INSTANCE.getFuelSectionOne(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }
}
