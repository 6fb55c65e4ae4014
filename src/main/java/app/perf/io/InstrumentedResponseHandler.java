/*
 * Wraps an Apache HttpClient ResponseHandler. Before the wrapped handler runs, it puts the
 * response's end time and status code into RequestMetrics. It also adds the content length and
 * content type when ItemFilter finds them, then builds the metrics.
 */
package app.perf.io;

import com.google.firebase.perf.util.l_2;

import metrics.RequestMetrics;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Extension to {@link ResponseHandler} which captures response metrics.
 */
public class InstrumentedResponseHandler implements ResponseHandler {

    private final ResponseHandler handler;
    private final l_2 timer;
    private final RequestMetrics metrics;

    public InstrumentedResponseHandler(ResponseHandler handler,
            l_2 timer,
            RequestMetrics metrics) {
        this.handler = handler;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public Object handleResponse(HttpResponse response) throws IOException {
        // The end time is stamped on arrival, before the wrapped handler reads the body, so that
        // handler's work is not included in the timing.
        metrics.setEndTime(timer.c());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());

        Long responseSize = ItemFilter.getContentLength(response);
        if (responseSize != null)
            metrics.setResponseBytes(responseSize);

        String contentType = ItemFilter.getContentType(response);
        if (contentType != null)
            metrics.setContentType(contentType);

        metrics.build();

        // The metrics are already built here, so an exception from the wrapped handler does not
        // stop them being recorded.
        return handler.handleResponse(response);
    }
}
