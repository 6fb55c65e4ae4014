/*
 * Loads the list of supported languages and reports the user's saved language back to the server.
 * fetchLanguages picks one of two Retrofit APIs by login state and delivers a ResultHolder through
 * a fresh LiveData. That holder carries either the failure or the list, with dashed codes
 * rewritten. updateLanguage reverses that rewrite before sending. Both rely on the LogoutManager
 * held in userUtil.
 */
package language;

import app.api.PartnerApi;
import app.api.UserApi;

import app.injection2.AppComponentHolder;

import app.ui.extensions.ViewUtilsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.language.model.LanguageResponseModel;
import com.ixlevio.language.model.UserLanguageModel;

import app.util.LocaleHelper;
import app.util.LogoutManager;

import app.config2.ResultHolder;

import app.network.RetryingCallback;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageRepository {

    /**
     * Public so that the member injector can assign it; getUserUtil throws until it is set.
     */
    public LogoutManager userUtil;
    private final PartnerApi httpApiService;
    private final UserApi unAuthHttpApiService;

    public LanguageRepository(PartnerApi httpApiService, UserApi unAuthHttpApiService) {
        Intrinsics.checkNotNullParameter(httpApiService, "httpApiService");
        Intrinsics.checkNotNullParameter(unAuthHttpApiService, "unAuthHttpApiService");
        this.httpApiService = httpApiService;
        this.unAuthHttpApiService = unAuthHttpApiService;
        // Asks the common component to inject this instance; fetchLanguages needs userUtil to be
        // set by the time it runs.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Each call makes its own LiveData and ResultHolder, so observers of earlier calls are
     * unaffected. The result arrives later through the callback, not by the time this returns.
     */
    public final LiveData fetchLanguages() {
        final MutableLiveData liveData = new MutableLiveData();
        final ResultHolder resultHolder = new ResultHolder();
        (getUserUtil().isLoggedIn() ? this.httpApiService.getLocales() : this.unAuthHttpApiService.getLocales()).enqueue(new RetryingCallback() {
            @Override
            public void handleError(Call call, Throwable t) {
                resultHolder.setError(t);
                liveData.setValue(resultHolder);
            }

            @Override
            public void handleSuccess(Call call, Response response) {
                // A null response or a null body posts nothing, so observers get no value from
                // this call.
                if (response != null) {
                    List<LanguageResponseModel> languages = (List<LanguageResponseModel>) response.body();
                    if (languages != null) {
                        // Matches are collected first and edited in a second pass. They are the
                        // same objects held in languages, so the posted list carries the edited
                        // codes, while null codes and codes without a dash stay as they were.
                        ArrayList<LanguageResponseModel> dashedLanguages = new ArrayList<>();
                        for (LanguageResponseModel language : languages) {
                            String languageCode = language.getLanguageCode();
                            if (languageCode != null && StringsKt.contains(languageCode, "-", false)) {
                                dashedLanguages.add(language);
                            }
                        }
                        // Language codes containing a dash are stored with underscores instead.
                        Iterator<LanguageResponseModel> it = dashedLanguages.iterator();
                        while (it.hasNext()) {
                            LanguageResponseModel language = it.next();
                            String languageCode = language.getLanguageCode();
                            language.setLanguageCode(languageCode != null ? ViewUtilsKt.dashToUnderscore(languageCode) : null);
                        }
                        resultHolder.setValue(languages);
                        liveData.setValue(resultHolder);
                    }
                }
            }
        });
        return liveData;
    }

    public final LogoutManager getUserUtil() {
        LogoutManager logoutManager = this.userUtil;
        if (logoutManager != null) {
            return logoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userUtil");
        // Unreachable, because the call above always throws while userUtil is null.
        return null;
    }

    public final void updateLanguage() {
        // underscoreToDash undoes the rewrite applied in fetchLanguages, so the code goes out in
        // dashed form.
        UserLanguageModel userLanguageModel = new UserLanguageModel(ViewUtilsKt.underscoreToDash(LocaleHelper.INSTANCE.getSavedLanguage(LocoApplication.Companion.getInstance())));
        // The outcome of the update is ignored.
        this.httpApiService.updateUserLanguage(userLanguageModel).enqueue(new RetryingCallback() {
            @Override
            public void handleError(Call call, Throwable t) {
            }

            @Override
            public void handleSuccess(Call call, Response response) {
            }
        });
    }
}
