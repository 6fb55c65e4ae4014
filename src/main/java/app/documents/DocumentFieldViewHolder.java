/*
 * A base holder for document-field rows in a recycler list, with two helpers for subclasses. One
 * records an entered value in a map keyed by the field's type id. The other builds the visible
 * title, wrapping a mandatory field's title in a format string taken from app resources.
 * setListeners is left as an empty default.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import android.view.View;

import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues;
import com.ixlevio.documents.models.DocumentValueObject;

import java.util.Arrays;
import java.util.HashMap;

public abstract class DocumentFieldViewHolder extends BaseViewHolder {

    /**
     * Puts the field value into the given map, keyed by the field type id.
     */
    public final void putFieldValue(HashMap documentFieldValues, DocumentDetailsFieldsWithValues docDetailField, String value) {
        Intrinsics.checkNotNullParameter(documentFieldValues, "documentFieldValues");
        Intrinsics.checkNotNullParameter(docDetailField, "docDetailField");
        Intrinsics.checkNotNullParameter(value, "value");
        // A field with no type id is skipped and nothing is stored. A second value with the same
        // type id replaces the first, as HashMap.put does. The stored DocumentValueObject carries
        // the field's value id, title and mandatory flag along with the value.
        Number documentFieldTypeId = docDetailField.getDocumentFieldTypeId();
        if (documentFieldTypeId != null) {
            documentFieldValues.put(documentFieldTypeId.intValue(), new DocumentValueObject(value, docDetailField.getValueId(), docDetailField.getTitle(), docDetailField.getMandatory()));
        }
    }

    /**
     * Returns the field title, formatted as mandatory when the field is mandatory.
     */
    public final String getFieldTitle(DocumentDetailsFieldsWithValues t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Only Boolean true counts as mandatory, so false or null returns the plain title. For
        // example, title "Expiry" with mandatory true is passed as the single argument to the
        // mandatoryFieldTitleFormat string.
        if (Intrinsics.areEqual(t.getMandatory(), (Boolean) true)) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String appString = ViewUtilsKt.getAppString(this, AppResourceIds.mandatoryFieldTitleFormat);
            String format = String.format(appString, Arrays.copyOf(new Object[]{t.getTitle()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        } else {
            return t.getTitle();
        }
    }

    public DocumentFieldViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void setListeners() {
    }

}
