/*
 * Dagger member-injection helper that stores the given ReportLauncher in the fragment's public
 * reportsNavigator field.
 */
package app.reports2;

import app.reports.launcher.ReportLauncher;

import dagger.MembersInjector;

public abstract class ReportsFragmentInjector implements MembersInjector {

    public static void injectReportsNavigator(ReportsFragment reportsFragment, ReportLauncher reportLauncher) {
        reportsFragment.reportsNavigator = reportLauncher;
    }
}
