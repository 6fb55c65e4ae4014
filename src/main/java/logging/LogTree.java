/*
 * Log destination; TreeLogger asks isLoggable before calling logMessage.
 */
package logging;

public interface LogTree {
    boolean isLoggable(int level, String tag);

    void logMessage(int level, String tag, String message);
}
