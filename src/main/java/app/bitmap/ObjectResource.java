/*
 * Wraps a non-null object as a Glide resource whose reported size is always 1 and whose recycle
 * does nothing.
 */
package app.bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class ObjectResource implements Resource {
    protected final Object data;

    public ObjectResource(Object object) {
        // A null object throws NullPointerException here, so get and getResourceClass never see
        // null.
        this.data = Preconditions.checkNotNull(object);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {

    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final Object get() {
        return data;
    }
}
