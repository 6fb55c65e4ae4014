/*
 * Receiver that ForwardingTree passes each level, tag and message to.
 */
package logging;

public interface LogSink {
    void logMessage(int level, String tag, String message);
}
