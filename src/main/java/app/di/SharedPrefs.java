package app.di;

import app.storage.PrefsStore;
import dagger.Lazy;

/** A lazily made PrefsStore, as handed to the classes that keep preferences. */
public interface SharedPrefs extends Lazy<PrefsStore> {
}
