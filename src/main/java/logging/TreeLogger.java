/*
 * Logger that formats a message, attaches an optional stack trace, and offers the result to every
 * planted LogTree whose isLoggable accepts the level and tag. Levels use android.util.Log priority
 * numbers: 2 verbose, 3 debug, 4 info, 6 error. The per-thread tag slot is read once and then
 * removed, so a tag applies to one call only.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

class TreeLogger implements Logger2 {
    private final ThreadLocal explicitTag;
    private final List trees;

    TreeLogger() {
        this.explicitTag = new ThreadLocal();
        this.trees = new ArrayList();
    }

    @Override
    public void debug(String message, Object... args) {
        logInternal(3, null, message, args);
    }

    @Override
    public void verbose(String message, Object... args) {
        logInternal(2, null, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        logInternal(4, null, message, args);
    }

    @Override
    public synchronized void plant(LogTree tree) {
        this.trees.add((LogTree) LogUtils.requireNonNull(tree));
    }

    @Override
    public void error(Throwable error, String message, Object... args) {
        logInternal(6, error, message, args);
    }

    public synchronized void dispatch(int level, String tag, String string, Throwable error) {
        // With both a message and an error, the trace is appended after " : ". With only an error,
        // the trace becomes the message.
        if (!(error == null || string == null)) {
            string = string + " : " + LogUtils.getStackTraceString(error);
        }
        if (!(error == null || string != null)) {
            string = LogUtils.getStackTraceString(error);
        }
        // This also catches a trace suppressed to "" for UnknownHostException, so trees never
        // receive an empty string.
        if (LogUtils.isEmpty(string)) {
            string = "Empty/NULL log message";
        }
        // The loop runs while holding the lock, so plant cannot change the list during iteration.
        for (LogTree tree : (List<LogTree>) this.trees) {
            if (tree.isLoggable(level, tag)) {
                tree.logMessage(level, tag, string);
            }
        }
    }

    private String formatMessage(String string, Object... args) {
        if (args == null || args.length == 0) {
            return string;
        }
        // String.format throws on a mismatched format. With no args the message is returned
        // unformatted, so a literal % causes no error.
        return String.format(string, args);
    }

    private String popTag() {
        String tag = (String) this.explicitTag.get();
        if (tag != null) {
            this.explicitTag.remove();
        }
        return tag;
    }

    private synchronized void logInternal(int level, Throwable error, String message, Object... args) {
        LogUtils.requireNonNull(message);
        dispatch(level, popTag(), formatMessage(message, args), error);
    }
}
