/*
 * List state that adds a type string; the default-argument mask 3 fills the superclass's first two
 * parameters.
 */
package app.inputreport;

import app.reports.config.ListState;

public final class InputReportListData extends ListState {
    private String type;

    public InputReportListData() {
        super(null, null, 3, null);
    }

    public final void setType(String str) {
        this.type = str;
    }
}
