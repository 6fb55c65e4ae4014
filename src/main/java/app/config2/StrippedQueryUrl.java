/*
 * Glide URL whose cache key drops the query string, so URLs that differ only after "?" share one
 * cached image.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.bumptech.glide.load.model.GlideUrl;

public final class StrippedQueryUrl extends GlideUrl {
    public StrippedQueryUrl(String url) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public String getCacheKey() {
        String url = toStringUrl();
        Intrinsics.checkNotNull(url);
        if (!StringsKt.contains(url, "?", false)) {
            return url;
        }
        // Cuts at the first "?": for "/img/a.png?sig=1" the key is "/img/a.png"; a URL with no "?"
        // is its own key.
        String substring = url.substring(0, StringsKt.indexOf(url, "?", 0, false));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
