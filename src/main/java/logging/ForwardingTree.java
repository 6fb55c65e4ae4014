/*
 * Partial LogTree that hands every message to a non-null LogSink; subclasses still decide
 * isLoggable.
 */
package logging;

public abstract class ForwardingTree implements LogTree {
    private final LogSink delegate;

    public ForwardingTree(LogSink delegate) {
        this.delegate = (LogSink) LogUtils.requireNonNull(delegate);
    }

    @Override
    public void logMessage(int level, String tag, String message) {
        this.delegate.logMessage(level, tag, message);
    }
}
