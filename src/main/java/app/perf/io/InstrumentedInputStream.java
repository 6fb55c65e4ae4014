/*
 * Wraps an InputStream and records response metrics in a RequestMetrics while data is read. It
 * tracks the time of the first read or skip, a running byte count, and an end time set at end of
 * stream or at close. build is called when a read first reaches end of stream, and again at close.
 * Every delegated call that throws IOException first stamps an end time from the timer, logs the
 * failure through ItemFilter, then rethrows. The fields bytesRead, startTime and endTime use -1 to
 * mean not yet set.
 */
package app.perf.io;

import com.google.firebase.perf.util.l_2;

import metrics.RequestMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * A decorator for {@link java.io.InputStream} which collects networking metrics while data is
 * read.
 */
public final class InstrumentedInputStream extends InputStream {

    private final InputStream stream;
    private final RequestMetrics metrics;
    private final l_2 timer;
    /**
     * -1 means nothing has been counted yet. close only sets response bytes when the value differs
     * from -1.
     */
    private long bytesRead = -1;
    private long startTime;
    private long endTime = -1;

    public InstrumentedInputStream(InputStream inputStream, RequestMetrics networkRequestMetricBuilder,
            l_2 timer) {
        this.timer = timer;
        this.stream = inputStream;
        this.metrics = networkRequestMetricBuilder;
        // startTime is seeded from the metrics' own start time. The first read or skip replaces it
        // only when that seed is -1.
        this.startTime = networkRequestMetricBuilder.getStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return stream.available();
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        long microSeconds = this.timer.c();

        // An end time already recorded at end of stream is kept. Otherwise the close time is used.
        if (endTime == -1) {
            endTime = microSeconds;
        }

        try {
            stream.close();

            // close sets the byte count and start time, then the end time, then builds. If the
            // wrapped close throws, the failure path runs instead.
            if (bytesRead != -1) {
                metrics.setResponseBytes(bytesRead);
            }
            if (startTime != -1) {
                metrics.setResponseStartTime(startTime);
            }

            metrics.setEndTime(endTime);
            metrics.build();
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void mark(int readlimit) {
        // mark and markSupported pass straight through with no metrics, because neither can throw
        // IOException.
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int value = stream.read();

            long currTime = timer.c();

            // The start time is stamped only if neither the constructor nor an earlier read or
            // skip has set it.
            if (startTime == -1) {
                startTime = currTime;
            }

            // The first -1 result marks end of stream. The end time is recorded and the metrics
            // are built at that point.
            if (value == -1 && endTime == -1) {
                // End of stream reached.
                endTime = currTime;
                metrics.setEndTime(endTime);
                metrics.build();
            } else {
                bytesRead += 1;
                metrics.setResponseBytes(bytesRead);
            }

            return value;
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            stream.reset();
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long val = stream.skip(n);
            long currTime = timer.c();

            if (startTime == -1) {
                startTime = currTime;
            }

            // Unlike the read methods, reaching the end here records the end time without calling
            // build. The build is left to close.
            if (val == -1 && endTime == -1) {
                // End of stream reached.
                endTime = currTime;
                metrics.setEndTime(endTime);
            } else {
                bytesRead += val;
                metrics.setResponseBytes(bytesRead);
            }

            return val;
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        try {
            int value = stream.read(buf, offset, length);

            long currTime = timer.c();

            if (startTime == -1) {
                startTime = currTime;
            }

            if (value == -1 && endTime == -1) {
                // End of stream reached.
                endTime = currTime;
                metrics.setEndTime(endTime);
                metrics.build();
            } else {
                // Adds the count returned by the wrapped stream and pushes the running total to
                // the metrics after each call.
                bytesRead += value;
                metrics.setResponseBytes(bytesRead);
            }

            return value;
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] buf) throws IOException {
        try {
            int value = stream.read(buf);

            long currTime = timer.c();

            if (startTime == -1) {
                startTime = currTime;
            }

            if (value == -1 && endTime == -1) {
                // End of stream reached.
                endTime = currTime;
                metrics.setEndTime(endTime);
                metrics.build();
            } else {
                bytesRead += value;
                metrics.setResponseBytes(bytesRead);
            }

            return value;
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }
}
