/*
 * Static logging facade over one TreeLogger. plant registers a LogTree, and each level method
 * forwards to the logger. error passes no Throwable, so no stack trace is attached.
 */
package logging;

public abstract class AppLog {

    private static Logger2 logger = new TreeLogger();

    public static void plant(LogTree tree) {
        logger.plant((LogTree) LogUtils.requireNonNull(tree));
    }

    public static void debug(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void error(String message, Object... args) {
        logger.error(null, message, args);
    }

    public static void info(String message, Object... args) {
        logger.info(message, args);
    }

    public static void verbose(String message, Object... args) {
        logger.verbose(message, args);
    }
}
