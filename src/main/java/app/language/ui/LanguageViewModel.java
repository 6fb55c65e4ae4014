/*
 * Holds the language screen's state: the selected code, the last list of languages, and a Boolean
 * LiveData that LanguageFragment observes to drive its continue button. The languages themselves
 * come from the injected repository, which is filled in during construction.
 */
package app.language.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;

import language.LanguageRepository;

import kotlin.collections.CollectionsKt;

import com.ixlevio.language.model.LanguageResponseModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends ViewModel {
    private String selectedLanguageCode;
    private List languages;
    private final MutableLiveData loadingLiveData;
    public LanguageRepository languageRepository;

    public LanguageViewModel() {
        super();
        this.languages = CollectionsKt.emptyList();
        // Starts at false until onLanguageApplied sets it.
        this.loadingLiveData = new MutableLiveData(Boolean.FALSE);
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final String getSelectedLanguageCode() {
        return this.selectedLanguageCode;
    }

    public final LanguageResponseModel findSelectedLanguage() {
        // Linear scan returning the first item whose code equals the selection; the null-safe
        // equality lets a null selection match an item with a null code, and an empty list or no
        // match yields null.
        for (Object element : (Iterable) this.languages) {
            if (Intrinsics.areEqual(((LanguageResponseModel) element).getLanguageCode(), this.selectedLanguageCode)) {
                return (LanguageResponseModel) element;
            }
        }
        return null;
    }

    public final LiveData getLanguagesLiveData() {
        // Each call asks the repository again rather than caching the returned LiveData.
        return getLanguageRepository().fetchLanguages();
    }

    public final List getLanguages() {
        return this.languages;
    }

    public final LanguageRepository getLanguageRepository() {
        LanguageRepository repository = this.languageRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("languageRepository");
        return null;
    }

    public final MutableLiveData getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final void setSelectedLanguageCode(String str) {
        this.selectedLanguageCode = str;
    }

    public final void clearLanguageCache() {
        getLanguageRepository().updateLanguage();
    }

    public final void setLanguages(List list) {
        // Null is rejected; an empty list is allowed.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.languages = list;
    }
}
