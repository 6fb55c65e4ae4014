/*
 * Accepts only documents whose entity type equals "company" exactly, case included. matches casts
 * the item to Document, so any other item type throws.
 */
package app.actionable2;

import app.base.ItemFilter;

import com.ixlevio.documents.models.Document;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyDocumentFilter implements ItemFilter {
    @Override
    public boolean matches(Object obj) {
        return isCompanyDocument((Document) obj);
    }

    public boolean isCompanyDocument(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        return Intrinsics.areEqual(document.getEntityType(), "company");
    }
}
