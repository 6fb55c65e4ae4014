package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base class for registering Glide components. The default implementation does nothing, so
 * subclasses override only what they need.
 */
public abstract class GlideRegistrar {

    /**
     * Override to register components with Glide's {@link Registry}.
     */
    public void registerComponents(final Context context, final Glide glide, final Registry registry) {
    }
}
