package app.util;

import logging.ForwardingTree;
import logging.LogFormat;

public final class LoggerTree extends ForwardingTree {
    LoggerTree(LogFormat logFormat) {
        super(logFormat);
    }

    /**
     * Returns false for every priority and tag.
     */
    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
