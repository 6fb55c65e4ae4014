/*
 * Loads images through Glide and opens a share chooser for each one. shareAll asks the subclass
 * for URIs, stores their count and submits one asynchronous bitmap load per URI. Each finished
 * load reaches handleBitmap through a BitmapListener, which saves the bitmap with FileUtils and
 * passes the result to ShareLauncher.share. A null URI list, or isLastImage already TRUE, shares
 * defaultUri instead of loading anything.
 */
package document.share;

import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;

import com.bumptech.glide.load.DataSource;

public abstract class ImageShareAction extends ShareLauncher {

    private Uri defaultUri;

    /**
     * Stays null until a bitmap arrives after totalCount is set; it then becomes TRUE only when
     * lastIndex[0] equals totalCount - 1.
     */
    private Boolean isLastImage;
    private Integer totalCount;

    /**
     * One-element array whose first slot is compared with totalCount - 1; it starts at -1.
     */
    private final int[] lastIndex = new int[]{-1};

    private List items = new ArrayList();

    // Shares each bitmap once Glide has loaded it.
    public final class BitmapListener implements RequestListener {
        BitmapListener() {
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirst) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(target, "target");
            // Returning false leaves the failure to Glide's normal handling, and no share happens
            // for this URI.
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirst) {
            return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirst);
        }

        public boolean onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirst) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(target, "target");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            ImageShareAction.onBitmapLoaded(ImageShareAction.this, bitmap);
            // Returning false lets Glide still deliver the bitmap to its target after it has been
            // shared.
            return false;
        }
    }

    public ImageShareAction(Context context) {
        super(context);
    }

    public static final void onBitmapLoaded(ImageShareAction imageShareAction, Bitmap bitmap) {
        imageShareAction.handleBitmap(bitmap);
    }

    private final void handleBitmap(Bitmap input) {
        Integer num = this.totalCount;
        if (num != null) {
            this.isLastImage = Boolean.valueOf(this.lastIndex[0] == num.intValue() - 1);
        }

        // Every loaded bitmap opens its own chooser, so three URIs give three share calls, in
        // whatever order the loads finish.
        super.share(FileUtils.saveBitmap(input));
    }

    protected abstract List getUris();

    public void shareAll() {
        List<Uri> list = getUris();
        if (list != null) {
            this.totalCount = Integer.valueOf(list.size());
            if (!Intrinsics.areEqual(this.isLastImage, Boolean.TRUE)) {
                for (Uri fileUri : list) {
                    BitmapListener listener = new BitmapListener();
                    Glide.with(getContext()).asBitmap().load(fileUri).listener(listener).submit();
                }
                return;
            }
            super.share(this.defaultUri);
            return;
        }
        super.share(this.defaultUri);
    }
}
