/*
 * Single-method sink that receives an event as four strings.
 */
package app.callbacks3;

public interface EventSink {
    void dispatch(String eventType, String params, String source, String callback);
}
