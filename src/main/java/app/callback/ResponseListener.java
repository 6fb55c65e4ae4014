/*
 * Declares a callback that receives one response of type T.
 */
package app.callback;

public interface ResponseListener<T> {

    void onResponse(T response);

}
