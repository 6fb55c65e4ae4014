package app.callback;

/**
 * Callback that receives a finished response object.
 */
public interface ResponseListener {

    void onResponse(Object response);

}
