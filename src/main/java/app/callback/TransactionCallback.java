package app.callback;

/**
 * Work run inside a database transaction; its result is handed back by runInTransaction.
 */
public interface TransactionCallback {

    Object execute();

}
