package statistics;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;
import theme.AppThemeKt;

/**
 * Holds twelve section lambdas, each built once in the static block and returned by a getter. Six
 * sections only draw an outlined separator. Each of the other six shows one of those separators
 * through StatisticsContent.show.
 */
public final class EvStatisticsComposables {
    public static final EvStatisticsComposables INSTANCE = new EvStatisticsComposables();

    private static p_2 sectionEight;

    private static p_2 sectionEleven;

    private static p_2 sectionFive;

    private static p_2 sectionFour;

    private static p_2 sectionNine;

    private static p_2 sectionOne;

    private static p_2 sectionSeven;

    private static p_2 sectionSix;

    private static p_2 sectionTen;

    private static p_2 sectionThree;

    private static p_2 sectionTwelve;

    private static p_2 sectionTwo;

    static {
        // Each call pairs a fixed number with a section instance, and the same number is passed to
        // l_2.X inside that section's render, so change both together. Assignment order here does
        // not matter, because sections read each other through the getters only when rendering.
        sectionNine = M.c_2.c(34560046, false, EvStatisticsSectionNine.INSTANCE);
        sectionSeven = M.c_2.c(1714248370, false, EvStatisticsSectionSeven.INSTANCE);
        sectionTen = M.c_2.c(808136151, false, EvStatisticsSectionTen.INSTANCE);
        sectionEleven = M.c_2.c(80912219, false, EvStatisticsSectionEleven.INSTANCE);
        sectionTwo = M.c_2.c(-1776180298, false, EvStatisticsSectionTwo.INSTANCE);
        sectionEight = M.c_2.c(1791563066, false, EvStatisticsSectionEight.INSTANCE);
        sectionThree = M.c_2.c(-65529451, false, EvStatisticsSectionThree.INSTANCE);
        sectionFour = M.c_2.c(-792753383, false, EvStatisticsSectionFour.INSTANCE);
        sectionSix = M.c_2.c(1645121396, false, EvStatisticsSectionSix.INSTANCE);
        sectionTwelve = M.c_2.c(917897464, false, EvStatisticsSectionTwelve.INSTANCE);
        sectionFive = M.c_2.c(-939195053, false, EvStatisticsSectionFive.INSTANCE);
        sectionOne = M.c_2.c(-1666418985, false, EvStatisticsSectionOne.INSTANCE);
    }

    /**
     * Each getter returns the object assigned in the static block. Only that block writes these
     * fields.
     */
    public final p_2 getSectionOne() {
        return sectionOne;
    }

    public final p_2 getSectionTwo() {
        return sectionTwo;
    }

    public final p_2 getSectionThree() {
        return sectionThree;
    }

    public final p_2 getSectionFour() {
        return sectionFour;
    }

    public final p_2 getSectionFive() {
        return sectionFive;
    }

    public final p_2 getSectionSix() {
        return sectionSix;
    }

    public final p_2 getSectionSeven() {
        return sectionSeven;
    }

    public final p_2 getSectionEight() {
        return sectionEight;
    }

    public final p_2 getSectionNine() {
        return sectionNine;
    }

    public final p_2 getSectionTen() {
        return sectionTen;
    }

    public final p_2 getSectionEleven() {
        return sectionEleven;
    }

    public final p_2 getSectionTwelve() {
        return sectionTwelve;
    }

    /**
     * Shows sectionFive, a separator, through StatisticsContent.show.
     */
    static final class EvStatisticsSectionOne implements p_2 {
        public static final EvStatisticsSectionOne INSTANCE = new EvStatisticsSectionOne();

        @Override
        public Object d0(Object obj, Object obj2) {
            // obj must be a j_2 and obj2 a Number. Anything else throws ClassCastException, and a
            // null obj2 throws NullPointerException.
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            // The body runs unless the low two bits of $changed equal 2 and $composer.t() returns
            // true; in that case only $composer.A() is called. For example, 6 & 3 = 2, so a call
            // with 6 can take the A() path, while 7 & 3 = 3 always runs the body.
            if (($changed & 3) != 2 || !$composer.t()) {
                // l_2.X and l_2.W sit behind the same l_2.M() test, so they stay paired around the
                // body.
                if (l_2.M()) {
                    l_2.X(-1666418985, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-1666418985.<anonymous> (EvStatisticsActivity.kt:104)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionFive(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionEight wraps it.
     */
    static final class EvStatisticsSectionTwo implements p_2 {
        public static final EvStatisticsSectionTwo INSTANCE = new EvStatisticsSectionTwo();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(-1776180298, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-1776180298.<anonymous> (EvStatisticsActivity.kt:90)");
                }
                // All six separator sections use this same argument list. Change them together to
                // keep the separators identical.
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionFour wraps it.
     */
    static final class EvStatisticsSectionThree implements p_2 {
        public static final EvStatisticsSectionThree INSTANCE = new EvStatisticsSectionThree();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(-65529451, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-65529451.<anonymous> (EvStatisticsActivity.kt:95)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Shows sectionThree.
     */
    static final class EvStatisticsSectionFour implements p_2 {
        public static final EvStatisticsSectionFour INSTANCE = new EvStatisticsSectionFour();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(-792753383, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-792753383.<anonymous> (EvStatisticsActivity.kt:94)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionThree(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionOne wraps it.
     */
    static final class EvStatisticsSectionFive implements p_2 {
        public static final EvStatisticsSectionFive INSTANCE = new EvStatisticsSectionFive();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(-939195053, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$-939195053.<anonymous> (EvStatisticsActivity.kt:105)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionTwelve wraps it.
     */
    static final class EvStatisticsSectionSix implements p_2 {
        public static final EvStatisticsSectionSix INSTANCE = new EvStatisticsSectionSix();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(1645121396, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1645121396.<anonymous> (EvStatisticsActivity.kt:100)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Shows sectionNine.
     */
    static final class EvStatisticsSectionSeven implements p_2 {
        public static final EvStatisticsSectionSeven INSTANCE = new EvStatisticsSectionSeven();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(1714248370, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1714248370.<anonymous> (EvStatisticsActivity.kt:79)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionNine(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Shows sectionTwo.
     */
    static final class EvStatisticsSectionEight implements p_2 {
        public static final EvStatisticsSectionEight INSTANCE = new EvStatisticsSectionEight();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(1791563066, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$1791563066.<anonymous> (EvStatisticsActivity.kt:89)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionTwo(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionSeven wraps it.
     */
    static final class EvStatisticsSectionNine implements p_2 {
        public static final EvStatisticsSectionNine INSTANCE = new EvStatisticsSectionNine();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(34560046, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$34560046.<anonymous> (EvStatisticsActivity.kt:80)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Separator only; sectionEleven wraps it.
     */
    static final class EvStatisticsSectionTen implements p_2 {
        public static final EvStatisticsSectionTen INSTANCE = new EvStatisticsSectionTen();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(808136151, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$808136151.<anonymous> (EvStatisticsActivity.kt:85)");
                }
                LocoSeparatorKt.LocoSeparator(null, ColorRes.outline, false, 0, false, $composer, 0, 29);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Shows sectionTen.
     */
    static final class EvStatisticsSectionEleven implements p_2 {
        public static final EvStatisticsSectionEleven INSTANCE = new EvStatisticsSectionEleven();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(80912219, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$80912219.<anonymous> (EvStatisticsActivity.kt:84)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionTen(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    /**
     * Shows sectionSix.
     */
    static final class EvStatisticsSectionTwelve implements p_2 {
        public static final EvStatisticsSectionTwelve INSTANCE = new EvStatisticsSectionTwelve();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(917897464, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$EvStatisticsActivityKt.lambda$917897464.<anonymous> (EvStatisticsActivity.kt:99)");
                }
                AppThemeKt.AppTheme(EvStatisticsComposables.INSTANCE.getSectionSix(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }
}
