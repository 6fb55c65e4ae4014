package app.update;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.UpdateDialogBinding;
import app.dialog.BaseDialogFragment;
import app.download.FileDownloader;
import app.image.AppFlags;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import app.ui.extensions.ViewUtilsKt;
import app.util.DeviceUtils;
import app.util.PermissionHelper;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.landing.updater.model.AppUpdateUserActionModel;
import com.ixlevio.landing.updater.model.VersionInfoResponse;

import java.util.Objects;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import prefs.PrefsManager;

/**
 * Update prompt built from a VersionInfoResponse. It lets the user update now or, unless the
 * update is forced, postpone it.
 */
public final class UpdateDialogFragment extends BaseDialogFragment {

    public static final int STABLE_SIZE;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getTag() {
            return TAG;
        }

        /**
         * The response is passed under the key that onCreateView reads. Without it, nothing is
         * stored on Later and the update path acts like a Later tap.
         */
        public final UpdateDialogFragment newInstance(VersionInfoResponse versionInfoResponse) {
            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("VERSION_INFO_RESPONSE", versionInfoResponse);
            updateDialogFragment.setArguments(args);
            return updateDialogFragment;
        }
    }

    private UpdateDialogBinding binding;

    private final Lazy downloaderLazy;

    private static final String TAG;

    static {
        STABLE_SIZE = 8;
        String simpleName = UpdateDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        TAG = simpleName;
    }

    private VersionInfoResponse versionInfo;
    public dagger.Lazy sharedPref;

    public UpdateDialogFragment() {
        // The downloader is created lazily because it needs requireContext(), which is not usable
        // while the fragment is being constructed.
        downloaderLazy = LazyKt.lazy(() -> createDownloader(this));
        // Field injection is requested at construction, before any view setup or click handling
        // reads sharedPref.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    private final void bindClickListeners() {
        UpdateDialogBinding updateDialogBinding = binding;
        if (updateDialogBinding != null) {
            View view = updateDialogBinding.updateButton;
            if (view != null) {
                view.setOnClickListener(clickedView -> onUpdateClicked(this, clickedView));
            }
        }
        UpdateDialogBinding updateDialogBinding2 = binding;
        if (updateDialogBinding2 != null) {
            View view2 = updateDialogBinding2.laterButton;
            if (view2 != null) {
                view2.setOnClickListener(clickedView -> onLaterClicked(this, clickedView));
            }
        }
    }

    private static final void onUpdateClicked(UpdateDialogFragment updateDialogFragment, View view) {
        // With AppFlags.enabled the button opens the store page, and setupDialogUi relabels it to
        // match. Otherwise the APK is downloaded after the storage permission check.
        if (Intrinsics.areEqual(AppFlags.enabled, Boolean.TRUE)) {
            DeviceUtils.openPlayStore(updateDialogFragment.requireActivity());
            return;
        }
        updateDialogFragment.checkPermissionAndDownload();
    }

    // Stores the skipped version and increments the skip count before closing the dialog
    private static final void onLaterClicked(UpdateDialogFragment updateDialogFragment, View view) {
        VersionInfoResponse versionInfoResponse = updateDialogFragment.versionInfo;
        if (versionInfoResponse != null) {
            int nextVersion = versionInfoResponse.getNextVersion();
            // The skipped version is kept twice: under "later" in PrefsManager, and inside the
            // user-action record below.
            PrefsManager.getInstance().putInt("later", nextVersion);
            PrefsStore prefsStore = (PrefsStore) updateDialogFragment.getSharedPref().get();
            AppUpdateUserActionModel appUpdateUserActionModel = null;
            if (prefsStore != null) {
                String appUpdateUserActionJson = prefsStore.getStringValue("APP_UPDATE_USER_ACTIONS", "");
                try {
                    // An empty or unreadable stored value leaves the model null, so the count
                    // restarts.
                    appUpdateUserActionModel = prefsStore.getGson().fromJson(appUpdateUserActionJson, AppUpdateUserActionModel.class);
                } catch (Exception unused) {
                }
            }
            // For example, a stored count of 2 becomes 3. With no earlier record it becomes 1. The
            // record also keeps the version and the current time in milliseconds.
            int skipCount = (appUpdateUserActionModel != null) ? appUpdateUserActionModel.getSkipCount() : 0;
            AppUpdateUserActionModel appUpdateUserActionModel3 = new AppUpdateUserActionModel(skipCount + 1, Integer.valueOf(nextVersion), Long.valueOf(new Date().getTime()));
            Objects.toString(appUpdateUserActionModel);
            appUpdateUserActionModel3.toString();
            ((PrefsStore) updateDialogFragment.getSharedPref().get()).putObject(appUpdateUserActionModel3, "APP_UPDATE_USER_ACTIONS");
        }
        // The skip event is posted even when versionInfo is null and nothing was stored.
        EventBus.getDefault().post(new AppUpdateEvent("event_update_skip"));
        updateDialogFragment.dismiss();
    }

    private final void checkPermissionAndDownload() {
        PermissionHelper permissionHelper = PermissionHelper.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Without storage permission a request with code 1003 is made and nothing downloads yet.
        // The download resumes in onReceivePermissionGrantedEvent.
        if (permissionHelper.hasStoragePermissions(requireContext)) {
            downloadApk();
        } else {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            permissionHelper.requestStoragePermissions(requireActivity, 1003);
        }
    }

    private final void downloadApk() {
        VersionInfoResponse versionInfoResponse = this.versionInfo;
        if (versionInfoResponse != null) {
            String string = versionInfoResponse.getAppLink();
            if (string != null) {
                StringsKt.isBlank(string);
                String string2 = getString(AppResourceIds.temp_apk_name, DeviceUtils.getAppPackageName());
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Any earlier file with the same name in the public Downloads folder is removed
                // first, so the new download does not collide with it.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), string2);
                if (file.exists()) {
                    file.delete();
                }
                FileDownloader downloader = getDownloader();
                String str = "event_download_apk_success";
                String str2 = "file_type_any";
                String str3 = "event_download_apk_failed";
                String str4 = "event_download_progress";
                // The three event names identify success, failure and progress for this download.
                // Their positions must match enqueue's parameters.
                downloader.enqueue(string, str2, string2, str, str3, str4);
                dismissAllowingStateLoss();
                return;
            }
        }
        // With no version info or no link there is nothing to download, so the dialog behaves as
        // if Later was tapped.
        UpdateDialogBinding updateDialogBinding = this.binding;
        if (updateDialogBinding != null) {
            View laterButton = updateDialogBinding.laterButton;
            if (laterButton != null) {
                laterButton.performClick();
            }
        }
    }

    private static final FileDownloader createDownloader(UpdateDialogFragment updateDialogFragment) {
        Object companion = FileDownloader.Companion;
        Context context = updateDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return new FileDownloader(context);
    }

    private final FileDownloader getDownloader() {
        return (FileDownloader) this.downloaderLazy.getValue();
    }

    private final void setupDialogUi() {
        Dialog currentDialog = getCurrentDialog();
        if (currentDialog != null) {
            Window dailogWindow = currentDialog.getWindow();
            if (dailogWindow != null) {
                // A transparent window background lets only the card's own shape show.
                dailogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
            UpdateDialogBinding updateDialogBinding = this.binding;
            if (updateDialogBinding != null) {
                LocoConstraintLayoutCard cardContainer = updateDialogBinding.cardContainer;
                if (cardContainer != null) {
                    applyHorizontalMargins(cardContainer);
                }
            }
            VersionInfoResponse versionInfoResponse = this.versionInfo;
            // A forced update removes the Later button. Together with isCancelableDialog returning
            // false, this leaves updating as the only way forward.
            if (versionInfoResponse != null && versionInfoResponse.getForceUpdate()) {
                UpdateDialogBinding updateDialogBinding2 = this.binding;
                if (updateDialogBinding2 != null) {
                    LocoSecondaryButton laterButton = updateDialogBinding2.laterButton;
                    if (laterButton != null) {
                        ViewUtilsKt.setGone(laterButton);
                    }
                }
                setCancelable(false);
            }
            if (Intrinsics.areEqual(AppFlags.enabled, Boolean.TRUE)) {
                UpdateDialogBinding updateDialogBinding6 = this.binding;
                if (updateDialogBinding6 != null) {
                    TextView textView = updateDialogBinding6.updateButton;
                    if (textView != null) {
                        textView.setText(getString(AppResourceIds.play_store));
                    }
                }
            }
            bindClickListeners();
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dialog_app_update;
    }

    @Override
    public boolean isCancelableDialog() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public final dagger.Lazy getSharedPref() {
        dagger.Lazy lazy = sharedPref;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding exists only between here and onDestroyView. Every other use null-checks it.
        binding = UpdateDialogBinding.inflate(requireActivity().getLayoutInflater());
        Bundle arguments = getArguments();
        if (arguments != null) {
            VersionInfoResponse versionInfoResponse = arguments.getParcelable("VERSION_INFO_RESPONSE");
            versionInfo = versionInfoResponse;
            if (versionInfoResponse != null) {
                versionInfoResponse.getAppLink();
            }
        }
        // setupDialogUi reads both the binding and versionInfo, so it must run after both are set.
        setupDialogUi();
        // Registration is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        ViewUtilsKt.registerEventBus(this);
        UpdateDialogBinding updateDialogBinding = binding;
        if (updateDialogBinding != null) {
            return updateDialogBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtilsKt.unregisterEventBus(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivePermissionGrantedEvent(AppUpdateEvent appUpdateEvent) {
        Intrinsics.checkNotNullParameter(appUpdateEvent, "appUpdateEvent");
        // Only the permission-granted message starts a download. The skip event this class posts
        // is ignored here.
        if (Intrinsics.areEqual(appUpdateEvent.getMessage(), "event_permission_granted_download_apk")) {
            downloadApk();
        }
    }

}
