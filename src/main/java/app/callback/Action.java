package app.callback;

/**
 * A step to run once an asynchronous job has finished.
 */
public interface Action {

    void perform();

}
