package helpdesk.listeners;

/** Hears the choice made on the issue-resolved options sheet. */
public interface IssueResolvedListener {
    void onNeedHelp();

    void onResolved();
}
