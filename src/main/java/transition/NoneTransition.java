/*
 * Transition that hands a finished image request's drawable straight to the target with no
 * animation, and returns without suspending.
 */
package transition;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import request.ErrorResult;
import request.ImageResult;
import request.SuccessResult;

/** A [Transition] that immediately sets the image to the [TransitionTarget]. */
public final class NoneTransition implements Transition {

  public static final NoneTransition INSTANCE = new NoneTransition();

  private NoneTransition() {}

  @Override
  public Object transform(TransitionTarget target, ImageResult result, Continuation<Unit> $completion) {
    // A result that is neither a SuccessResult nor an ErrorResult leaves the target untouched.
    if (result instanceof SuccessResult) {
      target.onSuccess(((SuccessResult) result).getDrawable());
    } else if (result instanceof ErrorResult) {
      target.onError(result.getDrawable());
    }

    return Unit.INSTANCE;
  }

  @Override
  public String toString() {
    // Returns a fixed name, not one built from the instance.
    return "coil.transition.NoneTransition";
  }
}
