package com.ixlevio.common.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ixlevio.landing.updater.model.VersionInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActivityNavigatorInjector;
import app.base.BaseActivity;
import app.injection2.AppComponentHolder;
import app.update.AppUpdateEvent;
import app.update.AppUpdateHelper;
import app.update.RestartDialogFragment;
import app.update.UpdateDialogFragment;

/**
 * The update screen that the splash opens for a result once version info is stored. With no newer
 * version, or when the user chooses Later, it ends with RESULT_CANCELED and the splash goes on.
 * Leaving a forced update ends it with RESULT_FIRST_USER, which closes the app flow; a forced
 * update that the store flow did not finish ends it with RESULT_UPDATE_AGAIN, which opens it again.
 */
public class AppUpdateActivity extends BaseActivity implements AppUpdateHelper.AppUpdateCallback {
    public static final int RESULT_UPDATE_AGAIN = 2;
    private static final int STORE_UPDATE_REQUEST = 1001;
    /** The storage request of the update dialog's own download. */
    private static final int STORAGE_REQUEST = 1003;

    private AppUpdateHelper appUpdateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the access answer may reach this screen as it registers (onReceiveUserAccessEvent), which opens the restriction with the navigator
        ActivityNavigatorInjector.injectActivityNavigator(this, AppComponentHolder.getInstance().getCommonComponent().activityNavigator());
        super.onCreate(savedInstanceState);
        setToolbarVisible(false);
        appUpdateHelper = new AppUpdateHelper(this);
        if (!appUpdateHelper.isUpdateAvailable()) {
            finishWith(RESULT_CANCELED);
            return;
        }
        // The store decides between its own immediate or flexible flow; where it cannot answer (no
        // store on the device, or the app not installed from it) the app's own dialog is shown.
        AppUpdateHelper.Companion.getAppUpdateManager().getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    if (!appUpdateHelper.handleAppUpdateInfo(info)) {
                        showUpdateDialog();
                    }
                })
                .addOnFailureListener(error -> showUpdateDialog());
    }

    @Override
    public void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            AppUpdateHelper.Companion.getAppUpdateManager()
                    .startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, STORE_UPDATE_REQUEST);
        } catch (android.content.IntentSender.SendIntentException e) {
            showUpdateDialog();
        }
    }

    @Override
    public void showUpdateDialog() {
        if (isDialogShowing()) {
            return;
        }
        UpdateDialogFragment.Companion.newInstance(appUpdateHelper.getVersionInfoResponse())
                .show(getSupportFragmentManager(), UpdateDialogFragment.Companion.getTag());
    }

    @Override
    public boolean isDialogShowing() {
        return getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.Companion.getTag()) != null;
    }

    @Override
    public void showFlexibleUpdatePrompt() {
        onFlexibleUpdateDownloaded();
    }

    @Override
    public void showRestartPrompt(AppUpdateInfo appUpdateInfo) {
        RestartDialogFragment.Companion.newInstance()
                .show(getSupportFragmentManager(), RestartDialogFragment.Companion.getTag());
    }

    /** Later in the update dialog: the skip is recorded there, and the app goes on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent event) {
        if ("event_update_skip".equals(event.getMessage())) {
            finishWith(RESULT_CANCELED);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_REQUEST || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        EventBus.getDefault().post(new AppUpdateEvent("event_permission_granted_download_apk"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STORE_UPDATE_REQUEST && resultCode != RESULT_OK) {
            finishWith(isForceUpdate() ? RESULT_UPDATE_AGAIN : RESULT_CANCELED);
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(isForceUpdate() ? RESULT_FIRST_USER : RESULT_CANCELED);
    }

    private boolean isForceUpdate() {
        VersionInfoResponse response = appUpdateHelper.getVersionInfoResponse();
        return response != null && response.getForceUpdate();
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
