/*
 * ForwardingTree subclass whose isLoggable returns false for every priority and tag.
 */
package app.util;

import logging.ForwardingTree;
import logging.LogSink;

public final class LoggerTree extends ForwardingTree {
    LoggerTree(LogSink logFormat) {
        super(logFormat);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
