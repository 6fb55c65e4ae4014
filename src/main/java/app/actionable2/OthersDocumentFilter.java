/*
 * Accepts only documents whose entity type equals "others" exactly, case included. matches casts
 * the item to Document, so any other item type throws.
 */
package app.actionable2;

import app.base.ItemFilter;

import com.ixlevio.documents.models.Document;

import kotlin.jvm.internal.Intrinsics;

public final class OthersDocumentFilter implements ItemFilter {
    @Override
    public boolean matches(Object obj) {
        return isOthersDocument((Document) obj);
    }

    public boolean isOthersDocument(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        return Intrinsics.areEqual(document.getEntityType(), "others");
    }
}
