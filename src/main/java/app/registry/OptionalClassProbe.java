package app.registry;

import kotlincore.MonitorVersion;

public abstract class OptionalClassProbe {

    // Returns null when the version class is not available at runtime.
    public static String getOptionalVersion() {
        // Only NoClassDefFoundError is caught, so any other failure still propagates.
        try {
            return MonitorVersion.current.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
