/*
 * Builds twelve singleton Compose content blocks and exposes each through a getter on the shared
 * INSTANCE. Each section class casts invoke's untyped arguments to a Composer and an int, then
 * calls render, which either emits content or skips its group. Six sections draw an
 * outline-colored LocoSeparator. The other six wrap one of those in AppTheme: One wraps Five, Four
 * wraps Three, Seven wraps Nine, Eight wraps Two, Eleven wraps Ten and Twelve wraps Six. The
 * static block fills every field when the class loads, so the getters hand out those wrappers
 * rather than the raw section objects.
 */
package statistics;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;
import theme.AppThemeKt;

public final class EvStatisticsComposables {
    /**
     * Single shared object through which sections and callers reach the getters; the fields are
     * static, so every caller sees the same twelve wrappers.
     */
    public static final EvStatisticsComposables INSTANCE = new EvStatisticsComposables();

    /**
     * Holds the wrapper returned by composableLambdaInstance, not the section singleton, so
     * callers and other sections always get the wrapped form.
     */
    private static Function2 sectionEight;

    private static Function2 sectionEleven;

    private static Function2 sectionFive;

    private static Function2 sectionFour;

    private static Function2 sectionNine;

    private static Function2 sectionOne;

    private static Function2 sectionSeven;

    private static Function2 sectionSix;

    private static Function2 sectionTen;

    private static Function2 sectionThree;

    private static Function2 sectionTwelve;

    private static Function2 sectionTwo;

    static {
        // Each call pairs a fixed number with a section instance, and the same number is passed to
        // traceEventStart inside that section's render, so change both together. Assignment order here does
        // not matter, because sections read each other through the getters only when rendering.
        sectionNine = ComposableLambdaKt.composableLambdaInstance(34560046, false, EvStatisticsSectionNine.INSTANCE);
        sectionSeven = ComposableLambdaKt.composableLambdaInstance(1714248370, false, EvStatisticsSectionSeven.INSTANCE);
        sectionTen = ComposableLambdaKt.composableLambdaInstance(808136151, false, EvStatisticsSectionTen.INSTANCE);
        sectionEleven = ComposableLambdaKt.composableLambdaInstance(80912219, false, EvStatisticsSectionEleven.INSTANCE);
        sectionTwo = ComposableLambdaKt.composableLambdaInstance(-1776180298, false, EvStatisticsSectionTwo.INSTANCE);
        sectionEight = ComposableLambdaKt.composableLambdaInstance(1791563066, false, EvStatisticsSectionEight.INSTANCE);
        sectionThree = ComposableLambdaKt.composableLambdaInstance(-65529451, false, EvStatisticsSectionThree.INSTANCE);
        sectionFour = ComposableLambdaKt.composableLambdaInstance(-792753383, false, EvStatisticsSectionFour.INSTANCE);
        sectionSix = ComposableLambdaKt.composableLambdaInstance(1645121396, false, EvStatisticsSectionSix.INSTANCE);
        sectionTwelve = ComposableLambdaKt.composableLambdaInstance(917897464, false, EvStatisticsSectionTwelve.INSTANCE);
        sectionFive = ComposableLambdaKt.composableLambdaInstance(-939195053, false, EvStatisticsSectionFive.INSTANCE);
        sectionOne = ComposableLambdaKt.composableLambdaInstance(-1666418985, false, EvStatisticsSectionOne.INSTANCE);
    }

    /**
     * Each getter returns its static field as set when the class loaded; no call creates a new
     * object, so repeated calls give the same wrapper.
     */
    public final Function2 getSectionOne() {
        return sectionOne;
    }

    public final Function2 getSectionTwo() {
        return sectionTwo;
    }

    public final Function2 getSectionThree() {
        return sectionThree;
    }

    public final Function2 getSectionFour() {
        return sectionFour;
    }

    public final Function2 getSectionFive() {
        return sectionFive;
    }

    public final Function2 getSectionSix() {
        return sectionSix;
    }

    public final Function2 getSectionSeven() {
        return sectionSeven;
    }

    public final Function2 getSectionEight() {
        return sectionEight;
    }

    public final Function2 getSectionNine() {
        return sectionNine;
    }

    public final Function2 getSectionTen() {
        return sectionTen;
    }

    public final Function2 getSectionEleven() {
        return sectionEleven;
    }

    public final Function2 getSectionTwelve() {
        return sectionTwelve;
    }

    /**
     * Section One adds no content of its own; it shows Section Five's separator inside AppTheme.
     */
    static final class EvStatisticsSectionOne implements Function2 {
        public static final EvStatisticsSectionOne INSTANCE = new EvStatisticsSectionOne();

        @Override
        public Object invoke(Object obj, Object obj2) {
            // obj must be a Composer and obj2 a Number. Anything else throws ClassCastException, and a
            // null obj2 throws NullPointerException.
            render((Composer) obj, ((Number) obj2).intValue());
            // Unit.INSTANCE is returned because this Function2 stands for a Kotlin function with
            // no useful result.
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            // The body runs unless the low two bits of $changed equal 2 and $composer.getSkipping() returns
            // true; in that case only $composer.skipToGroupEnd() is called. For example, 6 & 3 = 2, so a call
            // with 6 can take the skipToGroupEnd() path, while 7 & 3 = 3 always runs the body.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                // traceEventStart and traceEventEnd sit behind the same ComposerKt.isTraceInProgress() test, so they stay paired around the
                // body.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1666418985, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-1666418985.<anonymous> (EvStatisticsActivity.kt:104)");
                }
                // Section Five is fetched through its getter on each render, so AppTheme receives
                // the wrapper from the static block, not EvStatisticsSectionFive.INSTANCE.
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionFive(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping leaves the group's last output in place instead of emitting the theme
                // and separator again.
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Two draws one separator in the outline color; Section Eight is the section that
     * wraps it in AppTheme.
     */
    static final class EvStatisticsSectionTwo implements Function2 {
        public static final EvStatisticsSectionTwo INSTANCE = new EvStatisticsSectionTwo();

        @Override
        public Object invoke(Object obj, Object obj2) {
            // obj2 is unboxed with intValue, so a Long or Double also works and any fractional
            // part is dropped.
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    // The key matches the one given to composableLambdaInstance for this section,
                    // and $changed is passed through so the trace records the same flags.
                    ComposerKt.traceEventStart(-1776180298, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-1776180298.<anonymous> (EvStatisticsActivity.kt:90)");
                }
                // Read as a default mask, 29 is binary 11101. Bits 0, 2, 3 and 4 leave the first,
                // third, fourth and fifth parameters at their defaults, so only ColorRes.outline
                // in second place is used as passed, and the null, false, 0 and false serve as
                // placeholders.
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Three is the separator that Section Four wraps; its body matches Section Two's apart
     * from its key.
     */
    static final class EvStatisticsSectionThree implements Function2 {
        public static final EvStatisticsSectionThree INSTANCE = new EvStatisticsSectionThree();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            // When the low two bits of $changed are 0, 1 or 3, the body runs even if the composer
            // is skipping.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-65529451, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-65529451.<anonymous> (EvStatisticsActivity.kt:95)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Four adds no content of its own; it passes Section Three to AppTheme with the same 6
     * that every themed section passes.
     */
    static final class EvStatisticsSectionFour implements Function2 {
        public static final EvStatisticsSectionFour INSTANCE = new EvStatisticsSectionFour();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-792753383, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-792753383.<anonymous> (EvStatisticsActivity.kt:94)");
                }
                // Passing the getter's result means AppTheme receives the wrapped lambda; passing
                // EvStatisticsSectionThree.INSTANCE directly would skip that wrapper.
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionThree(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Five is the separator that Section One wraps.
     */
    static final class EvStatisticsSectionFive implements Function2 {
        public static final EvStatisticsSectionFive INSTANCE = new EvStatisticsSectionFive();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-939195053, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-939195053.<anonymous> (EvStatisticsActivity.kt:105)");
                }
                // Uses the same arguments and mask 29 as every EV separator, so all six draw
                // identically and differ only in their keys.
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Six is the separator that Section Twelve wraps.
     */
    static final class EvStatisticsSectionSix implements Function2 {
        public static final EvStatisticsSectionSix INSTANCE = new EvStatisticsSectionSix();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1645121396, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1645121396.<anonymous> (EvStatisticsActivity.kt:100)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Seven adds no content of its own; it shows Section Nine inside AppTheme.
     */
    static final class EvStatisticsSectionSeven implements Function2 {
        public static final EvStatisticsSectionSeven INSTANCE = new EvStatisticsSectionSeven();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1714248370, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1714248370.<anonymous> (EvStatisticsActivity.kt:79)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionNine(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Eight adds no content of its own; it shows Section Two inside AppTheme.
     */
    static final class EvStatisticsSectionEight implements Function2 {
        public static final EvStatisticsSectionEight INSTANCE = new EvStatisticsSectionEight();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1791563066, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1791563066.<anonymous> (EvStatisticsActivity.kt:89)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionTwo(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Nine is the separator that Section Seven wraps.
     */
    static final class EvStatisticsSectionNine implements Function2 {
        public static final EvStatisticsSectionNine INSTANCE = new EvStatisticsSectionNine();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(34560046, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$34560046.<anonymous> (EvStatisticsActivity.kt:80)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // This is reached only when $changed & 3 is 2 and the composer reports skipping,
                // the same rule every section here follows.
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Ten is the separator that Section Eleven wraps.
     */
    static final class EvStatisticsSectionTen implements Function2 {
        public static final EvStatisticsSectionTen INSTANCE = new EvStatisticsSectionTen();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(808136151, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$808136151.<anonymous> (EvStatisticsActivity.kt:85)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Eleven adds no content of its own; it shows Section Ten inside AppTheme.
     */
    static final class EvStatisticsSectionEleven implements Function2 {
        public static final EvStatisticsSectionEleven INSTANCE = new EvStatisticsSectionEleven();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(80912219, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$80912219.<anonymous> (EvStatisticsActivity.kt:84)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionTen(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Section Twelve adds no content of its own; it shows Section Six inside AppTheme.
     */
    static final class EvStatisticsSectionTwelve implements Function2 {
        public static final EvStatisticsSectionTwelve INSTANCE = new EvStatisticsSectionTwelve();

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(917897464, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$917897464.<anonymous> (EvStatisticsActivity.kt:99)");
                }
                // As in every themed section, the nested section is read through its getter at
                // render time, so it is the static wrapper.
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionSix(), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }
    }
}
