/*
 * Keeps the app's chosen language in a static field backed by default SharedPreferences, and
 * applies it both to the JVM default locale and to a context's resources. setLanguage marks in
 * PrefsManager that a language was chosen, then caches, saves and applies the language before
 * running the callback. Readers prefer the cached value. getSavedLanguage fills the cache from
 * preferences when given a context. getCurrentLocale passes no context, so it yields "en" until
 * something has cached a language.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.ui.extensions.ViewUtilsKt;
import prefs.PrefsManager;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();
    private static String selectedLanguage = null;

    private LocaleHelper() {
    }

    private final String getDefaultLanguage() {
        return "en";
    }

    /**
     * Splits on "_" or "-". One part gives a language-only locale; two or more give language and
     * country, and any third part is dropped. For example, "pt-BR" gives pt/BR and "sr_RS_Latn"
     * gives sr/RS. Null or empty input returns the JVM default locale.
     */
    private final Locale parseLocale(String localeString) {
        Locale locale;
        if (localeString != null && localeString.length() != 0) {
            String[] delimiters = new String[]{"_", "-"};
            List parts = StringsKt.split(localeString, delimiters, false, 0);
            switch (parts.size()) {
                case 1:
                    locale = new Locale((String)parts.get(0));
                    break;
                case 2:
                case 3:
                default:
                    locale = new Locale((String)parts.get(0), (String)parts.get(1));
                    break;
            }
        } else {
            locale = Locale.getDefault();
        }

        return locale;
    }

    private final void saveLanguagePreference(Context context, String languageString) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Locale.Helper.Selected.Language", languageString);
        editor.apply();
    }

    public final void applyLocale(Context context, String languageString) {
        LoggerHelper logger = LoggerHelper.INSTANCE;
        logger.logDebug("Applying locale: " + languageString);
        Locale locale = this.parseLocale(languageString);
        // Changing the JVM default affects every later locale-dependent call in the process, not
        // only this context's resources.
        Locale.setDefault(locale);
        // The configuration is copied so that only the locale differs from the context's current
        // settings.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        logger.logDebug("Locale applied successfully: " + locale.getLanguage() + "_" + locale.getCountry());
    }

    public final Locale getCurrentLocale() {
        return this.parseLocale(selectedLanguage == null ? this.getSavedLanguage((Context)null) : selectedLanguage);
    }

    public final String getCurrentLanguage(Context context) {
        String cachedLanguage = selectedLanguage;
        // A cached language skips the preferences read; otherwise getSavedLanguage reads the
        // preferences and caches the result.
        String language = cachedLanguage == null ? this.getSavedLanguage(context) : cachedLanguage;
        return ViewUtilsKt.underscoreToDash(language);
    }

    public final String getSavedLanguage(Context context) {
        String defaultLanguage = this.getDefaultLanguage();
        // With a null context the default is returned without touching the cache, so a later call
        // with a context can still load the saved language.
        if (context == null) {
            return defaultLanguage;
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String language = prefs.getString("Locale.Helper.Selected.Language", defaultLanguage);
            if (language == null) {
                language = defaultLanguage;
            }

            selectedLanguage = language;
            return selectedLanguage;
        }
    }

    public final void setLanguage(Context context, String languageString, Function0 onComplete) {
        // The flag goes through the non-deleting preferences instance, separate from the default
        // SharedPreferences used for the language itself.
        PrefsManager.getNonDeletingInstance().putBooleanNonDeleting("language_selected", Boolean.valueOf(true));
        // The cache is set before saving, so readers see the new language even though apply writes
        // to disk asynchronously.
        selectedLanguage = languageString;
        this.saveLanguagePreference(context, languageString);
        this.applyLocale(context, languageString);
        if (onComplete != null) {
            onComplete.invoke();
        }

    }
}
