package logging;

/**
 * How a tree writes its messages: whether debug output is on, the lowest level written and the tag
 * used when a message brings none. Built with builder(); writes to logcat.
 */
public final class LogConfig implements LogSink {
    private final boolean debug;
    private final int level;
    private final String tag;
    private final LogPrinter printer = new LogcatPrinter();

    private LogConfig(Builder builder) {
        this.debug = builder.debug;
        this.level = builder.level;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void logMessage(int level, String tag, String message) {
        // Debug output writes every level; otherwise only levels from the configured one up.
        if (debug || level >= this.level) {
            printer.logMessage(level, tag != null ? tag : this.tag, message);
        }
    }

    public static final class Builder {
        private boolean debug;
        private int level;
        private String tag;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
