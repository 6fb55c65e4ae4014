/*
 * Singleton front for AppLog. plantLogger installs a LoggerTree built with the debug flag, level
 * and fixed tag, and the log methods forward messages to AppLog.
 */
package app.util;

import logging.AppLog;
import logging.LogConfig;

public final class LoggerHelper {
    public static final LoggerHelper INSTANCE = new LoggerHelper();

    private LoggerHelper() {
    }

    public final void plantLogger(boolean debug, int level) {
        LogConfig logConfig = LogConfig.builder().debug(debug).level(level).tag("FleetTracker").build();
        AppLog.plant(new LoggerTree(logConfig));
    }

    public final void logDebug(String message) {
        AppLog.debug(message);
    }

    public final void logInfo(String message) {
        AppLog.info(message);
    }

    public final void logError(String message) {
        AppLog.error(message);
    }
}
