/*
 * Wraps one named SharedPreferences file with typed getters and setters, and stores any object as
 * a JSON string through Gson. The constructor creates a single Editor that every write shares.
 * Each put or remove stages one change and calls apply at once, so every write is handed off to be
 * saved asynchronously on its own.
 */
package app.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class PrefsStore {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    /**
     * Shared by all writes; because apply follows each change, no staged change is left waiting
     * between calls.
     */
    private final android.content.SharedPreferences.Editor editor;
    private final String fileName;
    private final Gson gson;
    private final SharedPreferences prefs;

    public PrefsStore(String fileName, Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.fileName = fileName;
        this.gson = gson;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    /**
     * Used only by putObject; it behaves like putString without the key check.
     */
    private final void putAndApply(String key, String value) {
        this.editor.putString(key, value);
        this.editor.apply();
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getLong(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getString(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Reads exactly like getString.
     */
    public final String getStringValue(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getString(key, defaultValue);
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final void putObject(Object obj, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Gson turns a null object into the text null rather than returning null, so that text is
        // what gets stored.
        String json = this.gson.toJson(obj);
        Intrinsics.checkNotNull(json);
        putAndApply(key, json);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.editor.putInt(key, value);
        this.editor.apply();
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.editor.putLong(key, value);
        this.editor.apply();
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.editor.putString(key, value);
        this.editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    public final void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.editor.remove(key);
        this.editor.apply();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
