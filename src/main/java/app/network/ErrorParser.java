package app.network;

import Df.e_2;
import android.text.TextUtils;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.LoggerHelper;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import http.body.E_2;
import http.body.x_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorParser {

    public static final ErrorParser INSTANCE = new ErrorParser();

    private ErrorParser() {}

    /**
     * Joins every "errors" entry with commas, so ["a","b"] gives "a,b". An empty array falls back
     * to the generic message. getJSONArray throws if "errors" is not an array.
     */
    private String parseErrors(JSONObject jsonObject) throws JSONException {
        JSONArray errors = jsonObject.getJSONArray("errors");
        List<String> errorList = new ArrayList<>();
        for (int i = 0; i < errors.length(); i++) {
            errorList.add(errors.get(i).toString());
        }
        String errorMessage = TextUtils.join(",", errorList);
        if (errorMessage == null || errorMessage.isEmpty()){
            errorMessage = ViewUtilsKt.getAppString(this, AppResourceIds.genericErrorMessage);
        }
        LoggerHelper.INSTANCE.logInfo("error message "+errorMessage);
        return errorMessage;
    }

    /**
     * Uses the media type's charset, defaulting to UTF-8. Returns null when the body or its source
     * is missing.
     */
    public final String extractBody(E_2 body) {

        Charset charset = null;
        x_2 mediaType = body != null ? body.f() : null;
        if (mediaType != null) {
            charset = mediaType.a(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        String bodyStr = null;
        if (body != null) {
            e_2 bodySrc = body.h();
            if (bodySrc != null) {
                // Reads from a peeked copy so the body itself is not consumed
                e_2 peekedSrc = bodySrc.peek();
                if (peekedSrc != null) {
                    bodyStr = peekedSrc.D0(charset);
                }
            }
        }

        return bodyStr;
    }

    /**
     * Looks for "errors", then "error", then "message". A null body, unparsable JSON or a missing
     * key yields the default message instead of throwing.
     */
    public final String extractErrorMessage(E_2 body) {

        String errorToShow = null;

        try {
            if(body != null) {

                String peekBodyStr = extractBody(body);
                String errorMessage = null;
                if (peekBodyStr != null) {
                    JSONObject jsonObject = new JSONObject(peekBodyStr);
                    // If neither "errors" nor "error" is present, a missing "message" throws and
                    // the catch returns the default.
                    errorMessage = jsonObject.has("errors") ? parseErrors(jsonObject)
                            : jsonObject.getString(jsonObject.has("error") ? "error" : "message");
                }

                errorToShow = errorMessage == null ? ViewUtilsKt.getAppString(this, AppResourceIds.defaultErrorMessage) : errorMessage;
            }

            if (errorToShow != null) {
                return errorToShow;
            } else {
                return ViewUtilsKt.getAppString(this, AppResourceIds.defaultErrorMessage);
            }
        } catch (Exception e){
            // The exception message is logged only when it is non-null.
            String message = e.getMessage();
            if (message != null){
                LoggerHelper.INSTANCE.logInfo(message);
            }
            return ViewUtilsKt.getAppString(this, AppResourceIds.defaultErrorMessage);
        }
    }
}
