/*
 * Accepts only documents whose entity type equals "vehicle" exactly, case included. matches casts
 * the item to Document, so any other item type throws.
 */
package app.actionable2;

import app.base.ItemFilter;

import com.ixlevio.documents.models.Document;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDocumentFilter implements ItemFilter {
    @Override
    public boolean matches(Object obj) {
        return isVehicleDocument((Document) obj);
    }

    public boolean isVehicleDocument(Document document) {
        Intrinsics.checkNotNullParameter(document, "document");
        return Intrinsics.areEqual(document.getEntityType(), "vehicle");
    }
}
