/*
 * Turns a server error body into a message the user can read, and wraps a content Uri as an OkHttp
 * multipart file part. extractErrorMessage takes the JSON "message" field and falls back to a
 * default string resource. buildFilePart resolves the Uri to a File through the application
 * instance and takes a lowercase extension from the file name. From that extension it picks a MIME
 * type, then wraps the file in a RequestBody, or returns null when no file is found. Callers use
 * the single eagerly created instance.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;

import app.image.AppResourceIds;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.application.LocoApplication;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

public final class FileUploadHelper {
    public static final FileUploadHelper instance;

    private FileUploadHelper() {
    }

    /**
     * Any parse failure is caught, including JSON that is not an object and a missing "message"
     * key (getString throws). Both fall back to the default string, as a null response does. For
     * example, {"message":"Bad token"} returns "Bad token" and {"code":5} returns the default.
     */
    public final String extractErrorMessage(String response) {
        FileUploadHelper fallbackOwner;
        try {
            if (response != null) {
                String message = (new JSONObject(response)).getString("message");
                if (message != null) {
                    return message;
                }
            }

            return ViewUtilsKt.getAppString(instance, AppResourceIds.defaultErrorMessage);
        } catch (Exception exception) {
            fallbackOwner = this;
        }

        return ViewUtilsKt.getAppString(fallbackOwner, AppResourceIds.defaultErrorMessage);
    }

    /**
     * The part's file name comes from the resolved file itself and not from partName, which only
     * names the form field.
     */
    public final MultipartBody.Part buildFilePart(String partName, Uri fileUri) {
        Intrinsics.checkNotNullParameter(partName, "partName");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        File file = FileUtils.getFileFromUri(LocoApplication.Companion.getInstance(), fileUri);
        String extension;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                String searchPath = file.getName();
                Intrinsics.checkNotNullExpressionValue(searchPath, "getName(...)");
                // Everything after the last dot of the file name, or null when the name has no dot
                int dotIndex = StringsKt.lastIndexOf(searchPath, ".", StringsKt.getLastIndex(searchPath), false);
                extension = dotIndex >= 0 ? searchPath.substring(dotIndex + 1) : null;
                if (extension != null) {
                    extension = ViewUtilsKt.toLowerCaseLocalized(extension);
                } else {
                    extension = null;
                }
            } else {
                extension = null;
            }
        } else {
            extension = null;
        }

        String mimeType;
        // The match is case-sensitive, so "PDF" only matches once toLowerCaseLocalized has lowered it. "pdf"
        // gives "application/pdf".
        if (extension != null && StringsKt.contains(extension, "pdf", false)) {
            mimeType = "application/" + extension;
        } else {
            // Any other extension, including a null one, goes into a format string resource as its
            // single argument.
            mimeType = ViewUtilsKt.getAppString(this, AppResourceIds.mimeTypeFormat);
            Object[] formatArgs = new Object[]{extension};
            mimeType = String.format(mimeType, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(mimeType, "format(...)");
        }

        RequestBody requestBody;
        if (file != null) {
            // MediaType.parse returns null for a type string it cannot parse, in which case the
            // body is created without a content type.
            requestBody = RequestBody.Companion.create(file, MediaType.Companion.parse(mimeType));
        } else {
            requestBody = null;
        }

        // The body is null only when the Uri gave no file, so file is non-null here.
        if (requestBody != null) {
            return MultipartBody.Part.Companion.createFormData(partName, file.getName(), requestBody);
        } else {
            return null;
        }

    }

    static {
        FileUploadHelper helper = new FileUploadHelper();
        instance = helper;
    }
}
