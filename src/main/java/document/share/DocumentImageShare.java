/*
 * Feeds the list of image URIs given at construction into the parent's load-and-share flow;
 * getUris returns that same list object on every shareAll call, so later changes to it are seen.
 */
package document.share;

import android.content.Context;

import com.ixlevio.documents.models.Document;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentImageShare extends ImageShareAction {

    private final Document document;

    private final List urls;

    public DocumentImageShare(Context context, Document document, List url) {
        super(context);
        Intrinsics.checkNotNullParameter(document, "document");
        Intrinsics.checkNotNullParameter(url, "url");
        this.document = document;
        this.urls = url;
    }

    @Override
    protected List getUris() {
        return this.urls;
    }
}
