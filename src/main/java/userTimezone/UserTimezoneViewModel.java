/*
 * Holds the timezone the user is choosing and flags through LiveData whether it differs from the
 * one saved in preferences. It hands the timezone to the injected UserRepository's updateTimezone.
 * The repository arrives by member injection in the constructor, so it is set before any other
 * call.
 */
package userTimezone;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.injection2.AppComponentHolder;

import prefs.PrefsManager;

import app.user.sync.UserRepository;

public final class UserTimezoneViewModel extends ViewModel {
    /**
     * Starts false and is posted on every setTimezone call, so observers also see false when the
     * user returns to the saved value.
     */
    private final MutableLiveData changedFlag = new MutableLiveData(Boolean.FALSE);
    private String timezone;
    public UserRepository userHttpApiService;

    public UserTimezoneViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    /**
     * Returns null until setTimezone has run; the repository getter runs first, so a missing
     * injection throws even then.
     */
    public final LiveData loadUserData() {
        UserRepository userHttpApiService2 = getUserHttpApiService();
        String str = this.timezone;
        if (str == null) {
            return null;
        }
        return userHttpApiService2.updateTimezone(str);
    }

    public final MutableLiveData getChangedFlag() {
        return this.changedFlag;
    }

    public final String getSavedTimezone() {
        String string = PrefsManager.getInstance().getString("USER_TIMEZONE", "");
        Intrinsics.checkNotNullExpressionValue(string, "getData(...)");
        return string;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final UserRepository getUserHttpApiService() {
        UserRepository userRepository = this.userHttpApiService;
        if (userRepository != null) {
            return userRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userHttpApiService");
        return null;
    }

    public final void setTimezone(String str) {
        Intrinsics.checkNotNullParameter(str, "timezone");
        // postValue delivers on the main thread later; e.g. saved "UTC" with new "UTC" posts
        // false, and any other value posts true.
        this.changedFlag.postValue(Boolean.valueOf(!Intrinsics.areEqual(getSavedTimezone(), str)));
        this.timezone = str;
    }
}
