/*
 * Builds an image send intent for one URI, wraps it in a chooser and starts it from the stored
 * context, which falls back to the application context when none is given.
 */
package document.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixlevio.common.application.LocoApplication;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareLauncher {

    private Context context;

    public ShareLauncher(Context context) {
        if (context == null) {
            Context applicationContext = LocoApplication.Companion.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            context = applicationContext;
        }

        this.context = context;
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final void onShareFinished() {
    }

    public final void share(Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        Intent intent2 = Intent.createChooser(intent, "Share");
        // setFlags replaces all flags with the read grant so the chosen app can open the stream
        // URI; NEW_TASK is then added because the stored context may not be an activity.
        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent2);
        onShareFinished();
    }
}
