package document.share;

import Pe.n_2;

import android.content.Context;

import com.ixlevio.documents.models.Document;

import java.util.List;

public final class DocumentImageShare extends ImageShareAction {

    private final Document document;

    /**
     * Returned as is by getUris, so changes made by the caller to this list are seen at share
     * time.
     */
    private final List urls;

    public DocumentImageShare(Context context, Document document, List url) {
        super(context);
        n_2.j(document, "document");
        n_2.j(url, "url");
        this.document = document;
        this.urls = url;
    }

    @Override
    protected List getUris() {
        return this.urls;
    }
}
