/*
 * Matches rows for DiffUtil. Two documents count as the same row only when they are the same
 * instance, and as unchanged when equals says so.
 */
package app.documents.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.documents.models.Document;

import java.util.Objects;

public final class DocumentDiffCallback extends DiffUtil.ItemCallback<Document> {
    DocumentDiffCallback() {
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Document oldDocument, Document newDocument) {
        return Objects.equals(oldDocument, newDocument);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Document oldDocument, Document newDocument) {
        // Reference identity: an equal but newly built Document is treated as a different item,
        // not as a changed one.
        return oldDocument == newDocument;
    }
}
