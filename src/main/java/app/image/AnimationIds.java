package app.image;

import com.ixlevio.R;

/**
 * Animation resource ids read by the screens.
 */
public final class AnimationIds {
    public static int tick_appear = R.anim.tick_appear;
    public static int ratingEnter = R.anim.rating_enter;
    public static int bounce = R.anim.bounce;

    private AnimationIds() {
    }
}
