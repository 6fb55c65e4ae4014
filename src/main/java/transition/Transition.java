package transition;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import request.ImageResult;

/**
 * A visual transition between placeholders, error images, and loaded images.
 */
public interface Transition {

  /**
   * Exposes the Holder singleton through the interface.
   */
  Holder HOLDER = Holder.INSTANCE;
  /**
   * Default transition, which swaps the image in with no animation.
   */
  Transition NONE = NoneTransition.INSTANCE;

  /**
   * Perform a transition between the previous image or placeholder and the given [result].
   */
  Object transform(TransitionTarget transitionTarget, ImageResult imageResult, Continuation<Unit> $completion);

  static final class Holder {
    static final Holder INSTANCE = new Holder();

    private Holder() {}
  }
}
