package app.documents2;

import app.base.SafeListSorter;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.documents.models.Document;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Comparator for [Document] objects based on a given SafeListSorter.
 *
 * @property sortOption The sorting option to determine which field to compare.
 */
public final class DocumentComparator implements Comparator {
    private final SafeListSorter sortOption;

    public DocumentComparator(SafeListSorter safeListSorter) {
        this.sortOption = safeListSorter;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareDocuments((Document) obj, (Document) obj2);
    }

    /**
     * Safely compare two [Document] objects based on [sortOption].
     * Returns 0 if a runtime issue occurs.
     */
    public int compareDocuments(Document document1, Document document2) {
        Intrinsics.checkNotNullParameter(document1, "document1");
        Intrinsics.checkNotNullParameter(document2, "document2");
        try {
            // Dispatch is by the runtime type of sortOption. Any other SafeListSorter subclass
            // makes every pair compare as 0.
            return this.sortOption instanceof LastModifiedSorter
                ? compareByLastModified(document1, document2)
                : this.sortOption instanceof ExpiryDateSorter
                    ? compareByExpiryDate(document1, document2)
                    : this.sortOption instanceof NameSorter
                        ? compareByName(document1, document2)
                        : 0;
        } catch (Exception ignored) {
            return 0;
        }
    }

    private int compareByLastModified(Document d1, Document d2) {
        Long t1 = d1.getLastModified();
        Long t2 = d2.getLastModified();
        // A document with no timestamp sorts after every document that has one; two missing
        // timestamps compare equal.
        if (t1 != null && t2 != null) {
            // The second document's value is passed first, reversing the argument order of the two
            // timestamps.
            return Intrinsics.compare(t2.longValue(), t1.longValue());
        }
        return t1 != null ? -1 : (t2 != null ? 1 : 0);
    }

    private int compareByExpiryDate(Document d1, Document d2) {
        Long e1 = d1.getExpiryDate();
        Long e2 = d2.getExpiryDate();
        if (e1 != null && e2 != null) {
            // Same reversed argument order as compareByLastModified: the second document's expiry
            // date goes first.
            return Intrinsics.compare(e2.longValue(), e1.longValue());
        }
        return e1 != null ? -1 : (e2 != null ? 1 : 0);
    }

    private int compareByName(Document d1, Document d2) {
        String str = d1.getName();
        // Names are lower-cased before comparing, so "alpha" and "Alpha" compare as 0.
        String lower1 = (str != null) ? ViewUtilsKt.toLowerCaseLocalized(str) : null;
        String str2 = d2.getName();
        String lower2 = (str2 != null) ? ViewUtilsKt.toLowerCaseLocalized(str2) : null;
        // A document with no name sorts after every named one; two missing names compare equal.
        if (lower1 != null && lower2 != null) {
            return lower1.compareTo(lower2);
        }
        return lower1 != null ? -1 : (lower2 != null ? 1 : 0);
    }
}
