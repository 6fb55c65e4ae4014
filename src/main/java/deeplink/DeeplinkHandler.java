package deeplink;

import kotlin.Unit;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import app.dynamiclinks.PendingDynamicLinkData;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class DeeplinkHandler {
    // Singleton instance for the DeeplinkHandler
    public static final DeeplinkHandler INSTANCE = new DeeplinkHandler();

    public static final int VERSION = 8;

    private DeeplinkHandler() {
    }

    /**
     * Handles the result of a dynamic link resolution.
     *
     * @param uriCallback       Callback invoked when a valid URI is resolved.
     * @param onFailureListener Listener for handling failures.
     * @param pendingDynamicLinkData The resolved dynamic link data.
     * @return Unit indicating the result of this function.
     */
    private static final Unit handleResult(UriCallback uriCallback, OnFailureListener onFailureListener, PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
            Uri link = pendingDynamicLinkData.getLink();
            if (link != null) {
                uriCallback.onUri(link);
            } else {
                onFailureListener.onFailure(new Exception(pendingDynamicLinkData.toString()));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Invokes a function on a given input.
     *
     * @param function1 The function to apply.
     * @param obj       The input to pass.
     */
    private static final void invokeResult(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Logs a failure when handling a document detail deeplink.
     *
     * @param intent The intent containing the deeplink data.
     * @param exception The exception that occurred.
     */
    private static final void logDocumentDetailFailure(Intent intent, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        DeeplinkHandler deeplinkHandler = INSTANCE;
        Uri data = intent.getData();
        String uri = "";
        if (data != null && (uri = data.toString()) == null) {
            uri = "";
        }
        deeplinkHandler.logFailure(uri, "Document detail Onfailure");
    }

    /**
     * Handles and ignores an exception.
     *
     * @param exception The exception to be ignored.
     */
    private static final void ignoreFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
    }

    /**
     * Logs a failure when handling a vehicle detail deeplink.
     *
     * @param intent The intent containing the deeplink data.
     * @param exception The exception that occurred.
     */
    private static final void logVehicleDetailFailure(Intent intent, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        DeeplinkHandler deeplinkHandler = INSTANCE;
        Uri data = intent.getData();
        String uri = "";
        if (data != null && (uri = data.toString()) == null) {
            uri = "";
        }
        deeplinkHandler.logFailure(uri, "vehicle details Onfailure");
    }

    /**
     * Logs a failure when handling a web view deeplink.
     *
     * @param intent The intent containing the deeplink data.
     * @param exception The exception that occurred.
     */
    private static final void logWebUrlFailure(Intent intent, Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        DeeplinkHandler deeplinkHandler = INSTANCE;
        Uri data = intent.getData();
        String uri = "";
        if (data != null && (uri = data.toString()) == null) {
            uri = "";
        }
        deeplinkHandler.logFailure(uri, "Web Url Onfailure");
    }


    private static Long pendingId = 0L;


    /**
     * Passes the intent's link to the callback. Links already marked as decoded are passed on directly,
     * others are resolved as dynamic links first.
     *
     * @param intent            The intent containing the deeplink data.
     * @param uriCallback       Callback invoked with the resolved URI.
     * @param onFailureListener Listener for handling failures.
     */
    public final void dispatchIntent(Intent intent, UriCallback uriCallback, OnFailureListener onFailureListener) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(uriCallback, "successListener");
        Intrinsics.checkNotNullParameter(onFailureListener, "failureListener");
        if (intent.getBooleanExtra("DECODED_LINK", false)) {
            uriCallback.onUri(intent.getData());
            return;
        }
        Task resolveDynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent);
        Function1 function1 = getFieldDetails -> handleResult(uriCallback, onFailureListener, (PendingDynamicLinkData) getFieldDetails);
        resolveDynamicLink.addOnSuccessListener(obj -> invokeResult(function1, obj)).addOnFailureListener(onFailureListener);
    }

    // Failure hook; currently does nothing.
    public final void logFailure(String str, String str2) {
    }

    /**
     * Opens the document detail page based on the given intent.
     *
     * @param intent The intent containing the deeplink data.
     */
    public final void openDocumentDetail(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        dispatchIntent(intent, new DocumentDetailCallback(), exc -> logDocumentDetailFailure(intent, exc));
    }

    /**
     * Opens a generic deeplink based on the given intent.
     *
     * @param intent The intent containing the deeplink data.
     */
    public final void openDeeplink(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        dispatchIntent(intent, new DeeplinkCallback(), exc -> ignoreFailure(exc));
    }

    /**
     * Opens the vehicle detail page based on the given intent.
     *
     * @param intent The intent containing the deeplink data.
     */
    public final void openVehicleDetail(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        dispatchIntent(intent, new VehicleDetailCallback(), exc -> logVehicleDetailFailure(intent, exc));
    }

    /**
     * Opens the web view page based on the given intent.
     *
     * @param intent The intent containing the deeplink data.
     */
    public final void openWebView(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        dispatchIntent(intent, new WebViewCallback(), exc -> logWebUrlFailure(intent, exc));
    }
}
