package app.stepper;

/**
 * Implemented by whatever reacts to onStart2 and onStop calls.
 */
public interface StepListener {
    void onStart2();

    void onStop();
}
