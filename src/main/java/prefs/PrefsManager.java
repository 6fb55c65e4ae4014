/*
 * Wraps SharedPreferences files and caches one PrefsManager per file name in a static map.
 * getInstance serves the main file and getNonDeletingInstance serves a separate file, so clear()
 * on the main instance leaves the other file's values in place. Reads go straight to
 * SharedPreferences. Writes go through a cached editor and apply(), which updates memory at once
 * and writes to disk in the background. Every instance method is synchronized on its instance.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevio.common.application.LocoApplication;

import java.util.HashMap;

/** This class takes care of storing and loading values in SharedPreferences */

public class PrefsManager {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor nonDeletingEditor;
    /**
     * Keyed by preferences file name; entries are added on first use and never removed.
     */
    private static HashMap prefsInstances = new HashMap();



    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        if (prefsInstances.containsKey("MyPrefs")) {
            return (PrefsManager) (prefsInstances.get("MyPrefs"));
        }
        return createInstance(LocoApplication.getInstance().getApplicationContext(), "MyPrefs");
    }

    // used for storing values which are not supposed to be deleted during clear() method call.
    public static PrefsManager getNonDeletingInstance() {
        if (prefsInstances.containsKey("MyPrefsForNonDeletingPrefs")) {
            return (PrefsManager) (prefsInstances.get("MyPrefsForNonDeletingPrefs"));
        }

        // Returns null when no application instance exists yet, so callers must check the result.
        if(LocoApplication.getInstance() !=null ) {
            return createInstance(LocoApplication.getInstance().getApplicationContext(), "MyPrefsForNonDeletingPrefs");
        } else
            return null;
    }

    private static PrefsManager createInstance(Context ctx, String prefFileName) {
        PrefsManager prefsInstance = new PrefsManager();
        prefsInstance.prefs = ctx.getSharedPreferences(prefFileName, Context.MODE_MULTI_PROCESS);
        // Editors are created once and reused; each put or remove is followed by apply().
        prefsInstance.editor = prefsInstance.prefs.edit();
        // A second editor on the same file, used only by the NonDeleting put methods.
        prefsInstance.nonDeletingEditor = prefsInstance.prefs.edit();
        prefsInstances.put(prefFileName, prefsInstance);
        return prefsInstance;
    }

    //returns true if the key is stored.
    public synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized void clear() {
        // Empties only this instance's file; for example, getInstance().clear() leaves the
        // non-deleting file untouched.
        editor.clear();
        editor.apply();
    }

    public synchronized int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public synchronized long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public synchronized Boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public synchronized String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** The stored value of whatever type was put under the key, or the default when absent. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getData(String key, T defaultValue) {
        // Reads the whole map of stored entries; a value stored as a type other than T fails with
        // ClassCastException where the caller uses it.
        Object value = prefs.getAll().get(key);
        return value != null ? (T) value : defaultValue;
    }

    public synchronized Boolean getBooleanOrDefault(String key, Boolean defaultValue) {
        // The Boolean default is unboxed, so passing null throws NullPointerException.
        return prefs.getBoolean(key, defaultValue);
    }

    public synchronized String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public synchronized boolean remove(String key) {
        editor.remove(key);
        editor.apply();
        // Always returns true, since apply() reports no result.
        return true;
    }

    public synchronized boolean putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putBooleanNonDeleting(String key, Boolean value) {
        // The same unboxing rule applies: a null value throws NullPointerException.
        nonDeletingEditor.putBoolean(key, value);
        nonDeletingEditor.apply();
        return true;
    }


    public synchronized boolean putStringNonDeleting(String key, String value) {
        nonDeletingEditor.putString(key, value);
        nonDeletingEditor.apply();
        return true;
    }

}
