package statistics;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.DimenRes;
import theme.AppThemeKt;

/**
 * Two section lambdas, built once in the static block. fuelSectionOne draws a padded separator,
 * and fuelSectionTwo shows it through StatisticsContent.show.
 */
public final class FuelStatisticsComposables {
    public static final FuelStatisticsComposables INSTANCE = new FuelStatisticsComposables();

    private static p_2 fuelSectionOne;

    private static p_2 fuelSectionTwo;

    static {
        // Each number is also passed to l_2.X in the matching render, so change both together.
        fuelSectionOne = M.c_2.c(-1743974487, false, FuelStatisticsSectionOne.INSTANCE);
        fuelSectionTwo = M.c_2.c(14163757, false, FuelStatisticsSectionTwo.INSTANCE);
    }

    public final p_2 getFuelSectionOne() {
        return fuelSectionOne;
    }

    public final p_2 getFuelSectionTwo() {
        return fuelSectionTwo;
    }

    static final class FuelStatisticsSectionOne implements p_2 {
        public static final FuelStatisticsSectionOne INSTANCE = new FuelStatisticsSectionOne();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            // This is the same guard as the EV sections: the body runs unless $changed & 3 is 2
            // and $composer.t() is true.
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(-1743974487, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$FuelStatisticsActivityKt.lambda$-1743974487.<anonymous> (FuelStatisticsActivity.kt:61)");
                }
                // Unlike the EV separators, this passes 0 instead of an outline color and supplies
                // DimenRes.separatorPadding. It also ends with 23 rather than 29.
                LocoSeparatorKt.LocoSeparator(null, 0, false, DimenRes.separatorPadding, false, $composer, 0, 23);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }

    static final class FuelStatisticsSectionTwo implements p_2 {
        public static final FuelStatisticsSectionTwo INSTANCE = new FuelStatisticsSectionTwo();

        @Override
        public Object d0(Object obj, Object obj2) {
            render((j_2) obj, ((Number) obj2).intValue());
            return u_2.a;
        }

        public final void render(j_2 $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.t()) {
                if (l_2.M()) {
                    l_2.X(14163757, $changed, -1, "com.ixlevio.sensor.activities.ComposableSingletons$FuelStatisticsActivityKt.lambda$14163757.<anonymous> (FuelStatisticsActivity.kt:60)");
                }
                // Reads fuelSectionOne at render time, so it relies on the static block having
                // already run.
                AppThemeKt.AppTheme(FuelStatisticsComposables.INSTANCE.getFuelSectionOne(), $composer, 6);
                if (l_2.M()) {
                    l_2.W();
                }
            } else {
                $composer.A();
            }
        }
    }
}
