package report;

import app.reports.generated.ReportComposables;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the report email screen: the separator under its header, in the app theme, as
 * the report sheets draw it.
 */
public final class ReportEmailComposables {
    private ReportEmailComposables() {
    }

    public static final class Singletons {
        private Singletons() {
        }

        public static Function2 getContent() {
            return ReportComposables.INSTANCE.getHeaderLambda();
        }
    }
}
