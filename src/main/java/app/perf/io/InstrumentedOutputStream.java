/*
 * Wraps an OutputStream and records request size and request end time in RequestMetrics while data
 * is written. Each successful write adds to bytesWritten and pushes the running total. close
 * stamps the request bytes and request end time before closing the wrapped stream. Any IOException
 * sets the end time, logs the failure through ItemFilter and is rethrown.
 */
package app.perf.io;

import com.google.firebase.perf.util.l_2;

import metrics.RequestMetrics;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A decorator for {@link java.io.OutputStream} which collects networking metrics while data is
 * written.
 */
public final class InstrumentedOutputStream extends OutputStream {

    RequestMetrics metrics;
    /**
     * -1 means nothing has been written yet. close only sets request bytes when the value differs
     * from -1.
     */
    long bytesWritten = -1;
    private final OutputStream stream;
    private final l_2 timer;

    public InstrumentedOutputStream(OutputStream output, RequestMetrics networkRequestMetricBuilder,
            l_2 timer) {
        this.stream = output;
        this.metrics = networkRequestMetricBuilder;
        this.timer = timer;
    }

    @Override
    public void close() throws IOException {
        if (bytesWritten != -1) {
            metrics.setRequestBytes(bytesWritten);
        }
        // The request end time is stamped before the wrapped close, so it is recorded even if that
        // close throws.
        metrics.setRequestEndTime(timer.c());

        try {
            stream.close();
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            stream.flush();
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            stream.write(oneByte);
            // The count changes only after the wrapped write returns, so a write that throws adds
            // nothing.
            bytesWritten += 1;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            stream.write(b);
            bytesWritten += b.length;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] b, int offset, int length) throws IOException {
        try {
            stream.write(b, offset, length);
            // Counts length, not b.length, so a partial-array write adds only the bytes it passed
            // on.
            bytesWritten += length;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setEndTime(timer.c());
            ItemFilter.logFailure(metrics);
            throw e;
        }
    }
}
