/*
 * Replaces the inherited onResponse, so RetryingCallback's retry path is never reached here and
 * the exact HTTP code alone picks the outcome. Codes 200 and 201 go to handleSuccess, and any
 * other code, even 204, goes to handleError.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;
import app.util.FileUploadHelper;
import com.ixlevio.user.login.model.ErrorMessage;
import com.ixlevio.user.login.model.LoginErrorResponse;

public abstract class ErrorHandlingCallback<T> extends RetryingCallback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        switch (response.code()) {
            case 200:
            case 201:
                handleSuccess(call, response);
                break;
            case 403:
            case 404:
                // For 403 and 404 the error body text is parsed as LoginErrorResponse.
                // parseErrorResponse yields null when parsing fails, and a missing body or
                // dataBody leaves the Throwable with a null message.
                LoginErrorResponse errorResponse = parseErrorResponse(ErrorParser.INSTANCE.extractBody(response.errorBody()));
                ErrorMessage dataBody = errorResponse == null ? null : errorResponse.getDataBody();
                handleError(call, new Throwable(dataBody == null ? null : dataBody.getErrorMessage()));
                break;
            default:
                handleError(call, new Throwable(FileUploadHelper.instance.extractErrorMessage(response.errorBody() == null ? null : ErrorParser.INSTANCE.extractBody(response.errorBody()))));
                break;
        }
    }
}
