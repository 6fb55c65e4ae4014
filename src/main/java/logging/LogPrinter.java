/*
 * Output target that takes a priority level, an optional tag and a message.
 */
package logging;

public interface LogPrinter {
    void logMessage(int level, String tag, String message);
}
