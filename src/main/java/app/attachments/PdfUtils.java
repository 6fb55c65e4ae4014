/*
 * Helpers for viewing, naming and sharing PDF attachments. configurePdfView applies viewer
 * settings to a PDFView.Configurator, and configurePdfView$default fills omitted arguments from a
 * bit mask. resolveFileName and resolveSourceType both rely on isRemoteUrl, which treats a path as
 * remote when its scheme is http or https. sharePdf hands a path to a share chooser, and the
 * singleton itself holds no state.
 */
package app.attachments;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.text.StringsKt;

import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.Arrays;

public final class PdfUtils {
    public static final PdfUtils INSTANCE = new PdfUtils();

    private PdfUtils() {
    }

    /**
     * Each set bit in i swaps one argument for its default, in parameter order: 1 password null, 2
     * page 0, 4 swipe true, 8 horizontal false, 16 double tap true, 32 tap result true, 64
     * annotations true, 128 num2 -1. For example, i = 3 replaces only the password and the page.
     */
    public static PDFView.Configurator configurePdfView$default(PdfUtils pdfUtils, PDFView.Configurator configurator, String str, Integer num, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, Integer num2, int i, Object obj) {
        return pdfUtils.configurePdfView(configurator, (i & 1) != 0 ? null : str, (i & 2) != 0 ? Integer.valueOf(0) : num, (i & 4) != 0 ? Boolean.TRUE : bool, (i & 8) != 0 ? Boolean.FALSE : bool2, (i & 16) != 0 ? Boolean.TRUE : bool3, (i & 32) != 0 ? Boolean.TRUE : bool4, (i & 64) != 0 ? Boolean.TRUE : bool5, (i & 128) != 0 ? Integer.valueOf(-1) : num2);
    }

    /**
     * Shows a short toast built from the pdf_render_error format string and the throwable's
     * message; the page number is not used.
     */
    private static void configurePdfView$reportRenderError(PDFView.Configurator configurator, int i, Throwable th) {
        String message = String.format(ViewUtilsKt.getAppString(configurator, AppResourceIds.pdf_render_error), Arrays.copyOf(new Object[]{th.getMessage()}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        ToastUtils.showShortToast(message);
    }

    /**
     * The tap handler returns the given flag, or true when it is null, whatever the event.
     */
    private static boolean configurePdfView$resolveTouchEnabled(Boolean bool, MotionEvent motionEvent) {
        return bool != null ? bool.booleanValue() : true;
    }

    /**
     * Returns the last path segment of a remote URL, and otherwise document_<num>_<current
     * millis>. A null num shows as null in that name, and a remote path that is null or ends in an
     * empty segment also falls back to the generated name.
     */
    public final String resolveFileName(String str, Integer num) {
        String substring;
        if (str != null) {
            if (isRemoteUrl(str)) {
                String path = Uri.parse(str).getPath();
                // lastIndexOf searches backward from the end for '/', so the path /files/a.pdf
                // gives a.pdf, and a path with no slash gives -1 + 1 = 0, the whole path.
                substring = path != null ? path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1, path.length()) : null;
            } else {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                Object[] objArr = new Object[1];
                long currentTimeMillis = System.currentTimeMillis();
                objArr[0] = num + "_" + currentTimeMillis;
                substring = String.format("document_%s", Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(substring, "format(...)");
            }
            if (substring != null && substring.length() > 0) {
                return substring;
            }
        }
        StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
        Object[] objArr2 = new Object[1];
        long currentTimeMillis2 = System.currentTimeMillis();
        objArr2[0] = num + "_" + currentTimeMillis2;
        String format = String.format("document_%s", Arrays.copyOf(objArr2, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final PDFView.Configurator configurePdfView(PDFView.Configurator configurator, String str, Integer num, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, Integer num2) {
        Intrinsics.checkNotNullParameter(configurator, "<this>");
        // Null arguments take the same defaults as the mask method: page 0, swipe and double tap
        // on, horizontal swipe off and annotations on.
        PDFView.Configurator result = configurator.password(str).defaultPage(num != null ? num.intValue() : 0)
                .enableSwipe(bool != null ? bool.booleanValue() : true)
                .swipeHorizontal(bool2 != null ? bool2.booleanValue() : false)
                .enableDoubletap(bool3 != null ? bool3.booleanValue() : true)
                .onPageError((page, th) -> configurePdfView$reportRenderError(configurator, page, th))
                .onTap(motionEvent -> configurePdfView$resolveTouchEnabled(bool4, motionEvent))
                .enableAnnotationRendering(bool5 != null ? bool5.booleanValue() : true);
        Intrinsics.checkNotNullExpressionValue(result, "enableAnnotationRendering(...)");
        return result;
    }

    /**
     * A null name gives false.
     */
    public final boolean isPdfFile(String str) {
        boolean z = true;
        if (str != null) {
            String lowerCase = ViewUtilsKt.toLowerCaseLocalized(str);
            // This is a substring test, so a name containing pdf anywhere after
            // toLowerCaseLocalized counts.
            if (lowerCase == null || !StringsKt.contains(lowerCase, "pdf", false)) {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    public final boolean isRemoteUrl(String str) {
        // Only the exact lowercase schemes http and https count as remote.
        return Intrinsics.areEqual(Uri.parse(str).getScheme(), "https") || Intrinsics.areEqual(Uri.parse(str).getScheme(), "http");
    }

    public final String resolveSourceType(String str) {
        return isRemoteUrl(str) ? "internet" : "storage";
    }

    public final void sharePdf(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (str != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(str));
            intent.setType("application/pdf");
            Intent createChooser = Intent.createChooser(intent, "Share");
            if (createChooser != null) {
                // The read-URI grant lets the chosen app open the stream, and NEW_TASK lets the
                // chooser start from a context that is not an activity.
                createChooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                createChooser = null;
            }
            context.startActivity(createChooser);
        }
    }
}
