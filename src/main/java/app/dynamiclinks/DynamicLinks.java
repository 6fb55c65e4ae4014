package app.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public abstract class DynamicLinks{

    /**
     * Return the default {@link DynamicLinks} instance.
     *
     * @return The default {@link DynamicLinks} instance.
     */
    public static synchronized DynamicLinks getInstance() {
        return getInstance(FirebaseApp.l());
    }

    /**
     * Return an instance of {@link DynamicLinks} given a custom {@link FirebaseApp}.
     *
     * @param firebaseApp - a custom {@link FirebaseApp}
     * @return a {@link DynamicLinks} instance for the provided {@link FirebaseApp}.
     */
    public static synchronized DynamicLinks getInstance(FirebaseApp firebaseApp) {
        // The component is looked up from the given app and cast. The cast throws if something
        // other than a DynamicLinks is registered for this class.
        return (DynamicLinks) firebaseApp.get(DynamicLinks.class);
    }

    public abstract Task resolveDynamicLink(Intent intent);
}
