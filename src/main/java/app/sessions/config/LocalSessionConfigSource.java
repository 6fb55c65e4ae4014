/*
 * Reads session settings from the app's manifest metadata once, at construction, and answers each
 * getter from that Bundle, returning null for any absent key so callers can tell unset from false
 * or zero. fetchDefault delegates to SessionConfigSource's shared default.
 */
package app.sessions.config;

import Pe.g_2;
import Pe.n_2;

import Ee.e_2;

import Ze.a_2;
import Ze.c_2;
import Ze.d_2;

import android.content.Context;
import android.os.Bundle;

public final class LocalSessionConfigSource implements SessionConfigSource {
    private static final Companion COMPANION = new Companion(null);
    private final Bundle metaData;

    public LocalSessionConfigSource(final Context context) {
        try {
            n_2.j(context, "context");
            // 128 is PackageManager.GET_META_DATA; without that flag the metaData Bundle is not
            // filled in.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // A missing Bundle becomes Bundle.EMPTY, so the getters never dereference null.
            this.metaData = (Bundle)(metaData==null?Bundle.EMPTY:metaData);
        } catch (Throwable thrown) {
            // Any failure, including the checked NameNotFoundException from getApplicationInfo, is
            // rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Boolean isSessionEnabled() {
        return this.metaData.containsKey("firebase_sessions_enabled") ? this.metaData.getBoolean("firebase_sessions_enabled") : null;
    }

    @Override
    public a_2 getRestartTimeout() {
        // The stored int is paired with d_2.SECONDS.
        return this.metaData.containsKey("firebase_sessions_sessions_restart_timeout") ? a_2.f(c_2.o(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), d_2.SECONDS)) : null;
    }

    @Override
    public Double getSamplingRate() {
        return this.metaData.containsKey("firebase_sessions_sampling_rate") ? this.metaData.getDouble("firebase_sessions_sampling_rate") : null;
    }

    @Override
    public Object fetchDefault(final e_2 continuation) {
        return SessionConfigSource.DefaultImpls.fetchDefault(this, continuation);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {}
    }
}
