/*
 * Strips a file's extension from its name by deleting the dot-and-extension text that Kotlin's
 * extension helper reports.
 */
package app.ui.extensions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public abstract class FileExtensionsKt {

    public static final String removeExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Every match is removed, not only the last: "report.v2.pdf" gives "report.v2", but
        // "a.pdf.pdf" gives "a".
        return StringsKt.replace(name, "." + FilesKt.getExtension(file), "", false);
    }
}
