package app.network;

import Nf.I_2;
import Nf.d_2;
import Pe.n_2;
import app.util.FileUploadHelper;
import com.ixlevio.user.login.model.ErrorMessage;
import com.ixlevio.user.login.model.LoginErrorResponse;

/**
 * Replaces the parent's response handling, so no retries happen here. Only 200 and 201 count as
 * success.
 */
public abstract class ErrorHandlingCallback extends RetryingCallback {

    @Override
    public void b(d_2 call, I_2 response) {
        n_2.j(call, "call");
        n_2.j(response, "response");

        switch (response.b()) {
            case 200:
            case 201:
                handleSuccess(call, response);
                break;
            case 403:
            case 404:
                // For 403 and 404 the message comes from the parsed error body. It is null when
                // parsing or any field along the way gives null.
                LoginErrorResponse errorResponse = parseErrorResponse(response.d() == null ? null : response.d().i());
                ErrorMessage dataBody = errorResponse == null ? null : errorResponse.getDataBody();
                handleError(call, new Throwable(dataBody == null ? null : dataBody.getErrorMessage()));
                break;
            default:
                handleError(call, new Throwable(FileUploadHelper.instance.extractErrorMessage(response.d() == null ? null : response.d().toString())));
                break;
        }
    }
}
