/*
 * Loads images into ImageView targets through two libraries. Glide handles the plain, placeholder
 * and URL loads, and Coil with an SVG decoder handles the listener-based path. Two helpers reshape
 * the corners of a ShapeableImageView from a dimension resource. The $default methods fill in
 * omitted arguments from a bitmask and then call the real method, so callers may leave out the
 * trailing parameters.
 */
package app.ui.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.config2.ImageLoadListener;
import app.config2.StrippedQueryUrl;
import app.image.ImageHelper;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.target.Target;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;

public abstract class ImageViewExtensionsKt {

    /**
     * Glide takes its lifecycle from the view's context, and the request is bound to this view.
     */
    public static final void loadImage(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(str).into(imageView);
    }

    /**
     * The placeholder resource shows while the request is pending.
     */
    public static final void loadImageWithPlaceholder(ImageView imageView, String str, int placeholderRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ((RequestBuilder) Glide.with(imageView.getContext()).load(str).placeholder(placeholderRes)).into(imageView);
    }

    /**
     * A new SvgDecoder is built on every call, so vector SVG data can be decoded along with
     * bitmaps; the Boolean is passed through to ImageHelper.trimIf.
     */
    public static final void loadImageWithListener(ImageView imageView, String str, Boolean bool, ImageLoadListener listener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        loadImageInternal(imageView, str, bool, listener, new SvgDecoder(context));
    }

    /**
     * Resolves the drawable with the given context rather than the view's own context.
     */
    public static final void setImageFromResource(ImageView imageView, Context context, int drawableRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        imageView.setImageDrawable(ImageHelper.INSTANCE.getDrawable(context, drawableRes));
    }

    /**
     * An empty url does nothing. Otherwise the url is trimmed and wrapped in StrippedQueryUrl
     * before Glide loads it, and the listener is attached to the request.
     */
    public static final void loadUrl(ImageView imageView, String str, int placeholderRes, RequestListener requestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(str, "url");
        if (str.length() > 0) {
            ((RequestBuilder) Glide.with(imageView.getContext()).load(new StrippedQueryUrl(StringsKt.trim(str).toString())).placeholder(placeholderRes)).listener(requestListener).into(imageView);
        }
    }

    /**
     * Bit 2 resets the placeholder to 0 and bit 4 clears the listener. For example, a mask of 6
     * defaults both before delegating.
     */
    public static void loadUrl$default(ImageView imageView, String str, int placeholderRes, RequestListener requestListener, int mask, Object obj) {
        if ((mask & 2) != 0) {
            placeholderRes = 0;
        }
        if ((mask & 4) != 0) {
            requestListener = null;
        }
        loadUrl(imageView, str, placeholderRes, requestListener);
    }

    /**
     * Bit 2 defaults the Boolean to FALSE and bit 4 drops the listener, then the call delegates.
     */
    public static void loadImageWithListener$default(ImageView imageView, String str, Boolean bool, ImageLoadListener listener, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bool = Boolean.FALSE;
        }
        if ((mask & 4) != 0) {
            listener = null;
        }
        loadImageWithListener(imageView, str, bool, listener);
    }

    /**
     * A null or empty string returns before any loader is built. Each call creates its own Coil
     * ImageLoader with disk caching disabled, so loads from different calls share no loader or
     * disk cache.
     */
    private static final void loadImageInternal(ImageView imageView, String str, Boolean bool, ImageLoadListener listener, Decoder decoder) {
        if (str == null || str.length() == 0) {
            return;
        }
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();

        // The decoder is optional; without one, only Coil's built-in decoders are registered.
        if (decoder != null) {
            registryBuilder.add(decoder);
        }
        ImageLoader imageLoader = loaderBuilder.componentRegistry(registryBuilder.build()).diskCachePolicy(CachePolicy.DISABLED).build();

        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2).data(ImageHelper.INSTANCE.trimIf(str, bool));
        // Without a listener the request targets the view directly.
        if (listener == null || requestBuilder.target(new Target() {
            @Override
            public void onError(Drawable drawable) {
                throw null;
            }

            @Override
            public void onStart(Drawable drawable) {
            }

            @Override
            public void onSuccess(Drawable result) {
                Intrinsics.checkNotNullParameter(result, "result");
                throw null;
            }
        }) == null) {
            // Reached only when listener is null, because target() returns the builder itself and
            // is never null. When a listener is given, the view is not set as the target.
            requestBuilder.target(imageView);
            Unit unit = Unit.INSTANCE;
        }
        // enqueue returns at once, and the image reaches its target asynchronously.
        imageLoader.enqueue(requestBuilder.build());
    }

    /**
     * Rounds only the top-left and top-right corners; the bottom corners keep their current sizes.
     * getDimension converts the resource to pixels.
     */
    public static final void setCircularCorners(ShapeableImageView shapeableImageView, int dimenRes) {
        Intrinsics.checkNotNullParameter(shapeableImageView, "<this>");
        float dimension = shapeableImageView.getContext().getResources().getDimension(dimenRes);
        shapeableImageView.setShapeAppearanceModel(shapeableImageView.getShapeAppearanceModel().toBuilder().setTopLeftCornerSize(dimension).setTopRightCornerSize(dimension).build());
    }

    /**
     * Applies the same pixel size from the dimension resource to all four corners.
     */
    public static final void setCornerRadius(ShapeableImageView shapeableImageView, int dimenRes) {
        Intrinsics.checkNotNullParameter(shapeableImageView, "<this>");
        shapeableImageView.setShapeAppearanceModel(shapeableImageView.getShapeAppearanceModel().toBuilder().setAllCornerSizes(shapeableImageView.getContext().getResources().getDimension(dimenRes)).build());
    }
}
