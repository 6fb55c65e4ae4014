/*
 * Logging contract that TreeLogger implements; only error takes a Throwable to append.
 */
package logging;

public interface Logger2 {
    void debug(String message, Object... args);

    void verbose(String message, Object... args);

    void info(String message, Object... args);

    void plant(LogTree tree);

    void error(Throwable error, String message, Object... args);
}
