/*
 * Provides one shared Glide transformation that returns each resource unchanged and adds nothing
 * to the disk cache key.
 */
package app.bitmap;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    private static final Transformation instance = new IdentityTransformation();

    private IdentityTransformation() {

    }

    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) instance;
    }

    /**
     * Writing nothing to the digest means applying this transformation never changes a cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
