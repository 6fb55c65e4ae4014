/*
 * Turns an OkHttp error body into a message to show. extractBody reads the body as text without
 * consuming it, in the charset from its content type or else UTF-8. extractErrorMessage parses
 * that text as JSON and picks one field, using parseErrors to join an "errors" array, and falls
 * back to the default error string on any failure.
 */
package app.network;

import okio.BufferedSource;
import java.io.IOException;
import java.io.UncheckedIOException;
import android.text.TextUtils;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.LoggerHelper;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorParser {

    public static final ErrorParser INSTANCE = new ErrorParser();

    private ErrorParser() {}

    /**
     * Joins the string form of every element of the "errors" array with commas, so ["a","b"] gives
     * "a,b". An empty array gives an empty string, which is replaced by the generic error message.
     */
    private static String parseErrors(JSONObject jsonObject) throws JSONException {
        // getJSONArray throws JSONException when "errors" is not an array, and the caller's catch
        // then returns the default message.
        JSONArray errors = jsonObject.getJSONArray("errors");
        List<String> errorList = new ArrayList<>();
        for (int i = 0; i < errors.length(); i++) {
            errorList.add(errors.get(i).toString());
        }
        String errorMessage = TextUtils.join(",", errorList);
        if (errorMessage == null || errorMessage.isEmpty()){
            errorMessage = ViewUtilsKt.getAppString(INSTANCE, AppResourceIds.genericErrorMessage);
        }
        LoggerHelper.INSTANCE.logInfo("error message "+errorMessage);
        return errorMessage;
    }

    public static String extractBody(ResponseBody body) {

        Charset charset = null;
        // A null body, or one without a content type, falls back to UTF-8, and
        // mediaType.charset(UTF_8) also returns UTF-8 when the type names no charset.
        MediaType mediaType = body != null ? body.contentType() : null;
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        String bodyStr = null;
        if (body != null) {
            BufferedSource bodySrc = body.source();
            if (bodySrc != null) {
                // Reads from a peeked copy so the body itself is not consumed
                BufferedSource peekedSrc = bodySrc.peek();
                if (peekedSrc != null) {
                    try {
                        bodyStr = peekedSrc.readString(charset);
                    } catch (IOException e) {
                        // Read failures surface as UncheckedIOException. extractErrorMessage
                        // catches them, while other callers have them thrown at them.
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }

        return bodyStr;
    }

    public static String extractErrorMessage(ResponseBody body) {

        String errorToShow = null;

        try {
            if(body != null) {

                String peekBodyStr = extractBody(body);
                String errorMessage = null;
                if (peekBodyStr != null) {
                    JSONObject jsonObject = new JSONObject(peekBodyStr);
                    // An "errors" array wins over "error", which wins over "message", so
                    // {"message":"Bad token"} yields "Bad token". If none of these keys is
                    // present, getString throws and the catch returns the default message.
                    errorMessage = jsonObject.has("errors") ? parseErrors(jsonObject)
                            : jsonObject.getString(jsonObject.has("error") ? "error" : "message");
                }

                errorToShow = errorMessage == null ? ViewUtilsKt.getAppString(INSTANCE, AppResourceIds.defaultErrorMessage) : errorMessage;
            }

            // errorToShow is null only when body was null, so a null body also ends with the
            // default message.
            if (errorToShow != null) {
                return errorToShow;
            } else {
                return ViewUtilsKt.getAppString(INSTANCE, AppResourceIds.defaultErrorMessage);
            }
        } catch (Exception e){
            String message = e.getMessage();
            if (message != null){
                LoggerHelper.INSTANCE.logInfo(message);
            }
            return ViewUtilsKt.getAppString(INSTANCE, AppResourceIds.defaultErrorMessage);
        }
    }
}
