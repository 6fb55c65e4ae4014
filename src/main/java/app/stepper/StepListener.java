package app.stepper;

/**
 * Implemented by the host of a stepped flow: a step calls onNextStep or onPreviousStep to move the
 * host's stepper.
 */
public interface StepListener {
    void onNextStep();

    void onPreviousStep();
}
