package app.config2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.net.BaseUrl;

public final class StrippedQueryUrl extends BaseUrl {
    public StrippedQueryUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        super(url);
    }

    @Override
    public String getUrlWithoutQuery() {
        String url = getUrl();
        Intrinsics.checkNotNull(url);
        if (!StringsKt.contains(url, "?", false)) {
            return url;
        }
        String substring = url.substring(0, StringsKt.indexOf(url, "?", 0, false));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
