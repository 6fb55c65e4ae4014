/*
 * Launches the camera, gallery and document pickers through four registered ActivityResult
 * launchers and wraps each successful result in an ActivityResultModel with a fixed request code.
 * The handler then looks under activeFragmentTag in activeFragmentManager for a
 * FileSelectorFragment and an UploadAttachmentFragment, and sets the model on a LiveData of
 * whichever it finds. Permission outcomes arrive in onRequestPermissionsResult, which sets lazily
 * created LiveData flags and posts EventBus events. requestCameraAndCapture observes the camera
 * flag so that it can start the camera after a grant. activeFragmentTag is saved and restored when
 * the activity is recreated.
 */
package app.base;

import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.attachments.UploadException;
import app.documents.DocumentEvent;
import app.documents.DocumentMessageEvent;

import com.ixlevio.common.widget.imageSelector.FileSelectorFragment;
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment;
import app.attachments.UploadAttachmentRequest;
import com.ixlevio.R;

import app.util.FileUtils;
import app.util.PermissionHelper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import picker.PickerAction;
import picker.SourceDialog;

import java.io.File;
import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/**
 * Hosts camera, gallery and document picking for a FileSelectorFragment or an UploadAttachmentFragment. Each entry point stores
 * the fragment tag and fragment manager before launching, because the result handlers find the
 * receiving fragment through them. A later pick overwrites both, so only the most recent request's
 * fragment gets a result.
 */
public abstract class ImagePickerActivity extends BaseActivity2 {
    /**
     * Created on first access through its getter. requestCameraPermission returns this LiveData,
     * and onRequestPermissionsResult sets it to true once request code 10 is fully granted.
     */
    private final kotlin.Lazy cameraPermissionLiveData = LazyKt.lazy(() -> ImagePickerActivity.createCameraPermissionLiveData$lambda$0());

    /**
     * Set to true by onRequestPermissionsResult when code 1000 or 9000 is granted;
     * requestStoragePermission returns it.
     */
    private final kotlin.Lazy storagePermissionLiveData = LazyKt.lazy(() -> ImagePickerActivity.createStoragePermissionLiveData$lambda$1());
    /**
     * Null until a pick or a restore sets it. getActiveFragmentTag throws while it is null, and
     * resetFragment sets it back to null.
     */
    public String activeFragmentTag;
    /**
     * Set to true after a full grant of request code 1002 or 1003.
     */
    private final kotlin.Lazy attachmentLiveData = LazyKt.lazy(() -> ImagePickerActivity.createAttachmentLiveData$lambda$2());
    /**
     * Field initialisers run during construction, so this holds the activity's own support manager
     * until a pick method replaces it with the caller's manager.
     */
    private FragmentManager activeFragmentManager = getSupportFragmentManager();
    /**
     * Registering in field initialisers happens before the activity reaches STARTED, which
     * registerForActivityResult requires. Each launcher routes its result to one static handler.
     */
    private ActivityResultLauncher<Intent> documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleFileSelectionResult(this, result));
    /**
     * Gallery results go to deliverCameraResult, which delivers them with request code 9000.
     */
    private ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> deliverCameraResult(this, result));
    private ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleCameraCapture(this, result));
    /**
     * Exposed through getCropLauncher; its results go to handleCropResult.
     */
    private ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleCropResult(this, result));
    /**
     * Holds the string form of the FileProvider uri that launchCamera gives the camera as its
     * output. handleCameraCapture reads it back because the picture is written to that file.
     */
    private String cameraImageUri;

    private static final void deliverCameraResult(ImagePickerActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK, so a cancelled pick delivers nothing.
        if (result.getResultCode() == -1) {
            int requestCode = 9000;
            int resultCode = result.getResultCode();
            ActivityResultModel activityResult = new ActivityResultModel(requestCode, resultCode, result.getData());
            // Each fragment type is looked up separately under the same tag, and any matching
            // fragment that is found receives the model.
            FileSelectorFragment fragment = activity.findFileSelectorFragmentByTag(activity.activeFragmentTag);
            if (fragment != null) {
                MutableLiveData liveData = fragment.getGalleryResultLiveData();
                if (liveData != null) {
                    liveData.setValue(activityResult);
                }
            }
            UploadAttachmentFragment attachments = activity.findUploadAttachmentFragmentByTag(activity.activeFragmentTag);
            // For an UploadAttachmentFragment, gallery results go into its upload state LiveData.
            if (attachments != null) attachments.getUploadStateLiveData().setValue(activityResult);
        }
    }

    /**
     * Observer target for the camera permission LiveData, which onRequestPermissionsResult only
     * ever sets to true, so each emission starts the camera.
     */
    private static final void launchCameraFromPermission(ImagePickerActivity activity, boolean isGranted) {
        activity.launchCamera();
    }

    private static final Unit handleImagePickerRequest(ImagePickerActivity activity, FragmentManager fragmentManager, String tag, PickerAction request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Maps the dialog's choice to one of the three entry points, each of which stores the tag
        // and manager before launching. Any other enum value throws NoWhenBranchMatchedException.
        switch (request) {
            case OPEN_DEFAULT_CAMERA:
                activity.requestCameraAndCapture(fragmentManager, tag);
                break;
            case OPEN_DEFAULT_GALLERY:
                activity.openGallery(fragmentManager, false, tag);
                break;
            case OPEN_DEFAULT_FILE:
                activity.openDocumentPicker(tag, fragmentManager);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private static final void handleCropResult(ImagePickerActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Unlike the other handlers, this one builds the model before checking the result.
        // Delivery also requires non-null data.
        int requestCode = 69;
        int resultCode = result.getResultCode();
        ActivityResultModel activityResult = new ActivityResultModel(requestCode, resultCode, result.getData());
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            FileSelectorFragment fragment = activity.findFileSelectorFragmentByTag(activity.activeFragmentTag);
            if (fragment != null) {
                MutableLiveData liveData = fragment.getSelectedFilesLiveData();
                if (liveData != null) {
                    liveData.setValue(activityResult);
                }
            }
            UploadAttachmentFragment attachments = activity.findUploadAttachmentFragmentByTag(activity.activeFragmentTag);
            // UploadAttachmentFragment receives crop results in its attachments LiveData.
            if (attachments != null) attachments.getAttachmentsLiveData().setValue(activityResult);
        }
    }

    private static final void handleCameraCapture(ImagePickerActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            int requestCode = 10;
            int resultCode = result.getResultCode();
            ActivityResultModel activityResult = new ActivityResultModel(requestCode, resultCode, result.getData());
            Intent intent = new Intent();
            // A null cameraImageUri means no output uri was recorded, and the result is dropped.
            String str = activity.cameraImageUri;
            if (str != null) {
                // The captured image is written to the uri passed to the camera, not returned in the result
                intent.setData(Uri.parse(str));
                activityResult.setData(intent);
                FileSelectorFragment fragment = activity.findFileSelectorFragmentByTag(activity.activeFragmentTag);
                if (fragment != null) {
                    MutableLiveData liveData = fragment.getCameraResultLiveData();
                    if (liveData != null) {
                        liveData.setValue(activityResult);
                    }
                }
                UploadAttachmentFragment attachments = activity.findUploadAttachmentFragmentByTag(activity.activeFragmentTag);
                // Photos go to an UploadAttachmentFragment's selected-files LiveData, while a
                // FileSelectorFragment gets them through its camera LiveData.
                if (attachments != null) attachments.getSelectedFilesLiveData().setValue(activityResult);
            }
        }
    }

    private static final MutableLiveData createCameraPermissionLiveData$lambda$0() {
        return new MutableLiveData();
    }

    private static final MutableLiveData createStoragePermissionLiveData$lambda$1() {
        return new MutableLiveData();
    }

    private static final void handleFileSelectionResult(ImagePickerActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            // Documents use request code 1000, which onRequestPermissionsResult also treats as a
            // storage permission code.
            int requestCode = 1000;
            int resultCode = result.getResultCode();
            ActivityResultModel activityResult = new ActivityResultModel(requestCode, resultCode, result.getData());
            FileSelectorFragment fragment = activity.findFileSelectorFragmentByTag(activity.activeFragmentTag);
            if (fragment != null) {
                MutableLiveData liveData = fragment.getPdfResultLiveData();
                if (liveData != null) {
                    liveData.setValue(activityResult);
                }
            }
            UploadAttachmentFragment attachments = activity.findUploadAttachmentFragmentByTag(activity.activeFragmentTag);
            // An UploadAttachmentFragment takes picked documents through getErrorsLiveData.
            if (attachments != null) attachments.getErrorsLiveData().setValue(activityResult);
        }
    }

    private static final MutableLiveData createAttachmentLiveData$lambda$2() {
        return new MutableLiveData();
    }

    /**
     * The cast is unchecked because the Lazy holds an Object. The value is created once per
     * activity instance.
     */
    private MutableLiveData getCameraPermissionLiveData() {
        return (MutableLiveData) this.cameraPermissionLiveData.getValue();
    }

    private MutableLiveData getStoragePermissionLiveData() {
        return (MutableLiveData) this.storagePermissionLiveData.getValue();
    }

    private MutableLiveData getAttachmentLiveData() {
        return (MutableLiveData) this.attachmentLiveData.getValue();
    }

    /**
     * Hands the navigator i before z, the reverse of this method's parameter order.
     */
    public void showAttachments(ArrayList attachments, boolean z, int i) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        getActivityNavigator().showAttachments(attachments, i, z, this);
    }

    public final void requestCameraAndCapture(FragmentManager fragmentManager, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        setActiveFragmentTag(fragmentTag);
        this.activeFragmentManager = fragmentManager;
        // If permission is already held, the camera launches at once. Otherwise the request is
        // sent and the launch waits for the permission LiveData.
        if (PermissionHelper.instance.hasCameraPermission(this)) {
            launchCamera();
        } else {
            LiveData data = requestCameraPermission();
            androidx.lifecycle.Observer observer = value -> launchCameraFromPermission(this, (Boolean) value);

            // The hasObservers check stops repeated calls from stacking observers, so one grant
            // launches the camera once. The observer is tied to this activity's lifecycle and
            // stays registered after it fires, so a later grant of code 10 launches the camera
            // again.
            if (!data.hasObservers()) {
                data.observe(this, observer);
            }
        }
    }

    public final void showImagePickerDialog(FragmentManager fragmentManager, String str, int i) {
        Intrinsics.checkNotNullParameter(str, "fragmentTag");
        // A null fragmentManager shows nothing; the Intrinsics check covers only the tag.
        if (fragmentManager != null) {
            SourceDialog sourceDialog = SourceDialog.Companion.newInstance(i);
            // The listener captures this fragmentManager and tag, so the choice made in the dialog
            // goes back to the fragment that opened it.
            sourceDialog.setPickerListener(request -> handleImagePickerRequest(this, fragmentManager, str, request));
            sourceDialog.show(fragmentManager, "Image_Picker_Dialog");
        }
    }

    public final void openGallery(FragmentManager fragmentManager, boolean z, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        setActiveFragmentTag(fragmentTag);
        this.activeFragmentManager = fragmentManager;
        launchGalleryPicker(z);
    }

    public final LiveData requestCameraPermission() {
        // Requests with code 10 on every call, even when permission is already held, and returns
        // the LiveData at once. The value arrives later through onRequestPermissionsResult.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 10);
        return getCameraPermissionLiveData();
    }

    public final void openDocumentPicker(String fragmentTag, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        setActiveFragmentTag(fragmentTag);
        this.activeFragmentManager = fragmentManager;
        launchDocumentPicker();
    }

    public final LiveData requestStoragePermission() {
        PermissionHelper permissionHelper = PermissionHelper.instance;
        // Asks only when permissions are missing. When they are already held no callback arrives,
        // so the returned LiveData keeps whatever value it already had.
        if (!permissionHelper.hasStoragePermissions(this)) {
            permissionHelper.requestStoragePermissions(this, 1000);
        }
        return getStoragePermissionLiveData();
    }

    public final void setActiveFragmentTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.activeFragmentTag = str;
    }

    public final void setActiveFragmentManager(FragmentManager fragmentManager) {
        this.activeFragmentManager = fragmentManager;
    }

    @Override
    protected void onContentViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /** Forgets the picker's fragment when that fragment's view goes (UploadAttachmentFragment). */
    public final void resetFragment() {
        this.activeFragmentTag = null;
        // Cleared together so that result handlers find no fragment until the next pick sets both
        // again.
        setActiveFragmentManager(null);
    }

    public final String getActiveFragmentTag() {
        String str = this.activeFragmentTag;
        if (str != null) {
            return str;
        }
        // Throws UninitializedPropertyAccessException while the tag is null; the return after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("activeFragmentTag");
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // The rationale is shown for the given permissions before the grant check, whatever the
        // request code.
        PermissionHelper.showRationale(this, permissions);
        // Only a full grant is acted on. A denial emits nothing, so observers of the permission
        // LiveData receive no value.
        if (PermissionHelper.instance.allGranted(grantResults)) {
            // 10: camera, 1000/9000: storage, 1002: share, 1003: download
            if (i != 10) {
                if (i == 1000 || i == 9000) {
                    EventBus.getDefault().post(new DocumentEvent("file_premission_approved"));

                    getStoragePermissionLiveData().setValue(true);
                    return;
                } else if (i != 1002) {
                    if (i == 1003) {
                        EventBus.getDefault().post(new UploadException("download_attachment"));

                        EventBus.getDefault().post(new DocumentMessageEvent("download_document_file"));
                        getAttachmentLiveData().setValue(true);
                        return;
                    }
                    return;
                } else {
                    EventBus.getDefault().post(new UploadException("share_attachment"));

                    EventBus.getDefault().post(new DocumentMessageEvent("share_document_file"));
                    getAttachmentLiveData().setValue(true);
                    return;
                }
            }
            // Reached only for code 10, because every other branch returns first.
            getCameraPermissionLiveData().setValue(true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // String.valueOf turns a missing saved tag into the text "null" rather than null, so the
        // tag is always set after a restore. The fragment manager is not saved, so after a restore
        // it is the one assigned at construction.
        setActiveFragmentTag(String.valueOf(savedInstanceState.getString("activity_fragment_tag")));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Guarded because getActiveFragmentTag would throw on a null tag.
        if (this.activeFragmentTag != null) {
            outState.putString("activity_fragment_tag", getActiveFragmentTag());
        }
    }

    public ActivityResultLauncher<Intent> getCameraLauncher() {
        return this.cameraLauncher;
    }

    public final String getCameraImageUri() {
        return this.cameraImageUri;
    }

    public ActivityResultLauncher<Intent> getDocumentLauncher() {
        return this.documentLauncher;
    }

    /**
     * Puts an attachments picker titled title into the screen's attachments container
     * (upload_attachments_container) of fragmentManager, and gives it back.
     */
    public final UploadAttachmentFragment attachFragment(FragmentManager fragmentManager, String title) {
        UploadAttachmentFragment fragment = UploadAttachmentFragment.Companion.newInstance(
                new UploadAttachmentRequest(title, 5, 3, true, false, true, false));
        // commitNow runs the replace synchronously, so the fragment is already added under the tag
        // upload_attachments when it is returned. It is not put on the back stack.
        fragmentManager.beginTransaction().replace(R.id.upload_attachments_container, fragment, "upload_attachments").commitNow();
        return fragment;
    }

    public final FileSelectorFragment findFileSelectorFragment(FragmentManager fragmentManager, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        // Also makes fragmentManager the active manager, so later result handlers search it.
        this.activeFragmentManager = fragmentManager;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(fragmentTag) : null;

        return (!(fragment instanceof FileSelectorFragment) ? null : (FileSelectorFragment) fragment);
    }

    public final FileSelectorFragment findFileSelectorFragmentByTag(String fragmentTag) {
        FragmentManager fragmentManager = this.activeFragmentManager;
        // After resetFragment the manager is null and the lookup gives null. A fragment of another
        // type under the tag also gives null.
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(fragmentTag) : null;

        return (!(fragment instanceof FileSelectorFragment) ? null : (FileSelectorFragment) fragment);
    }

    /** The attachments picker (UploadAttachmentFragment) under the tag, looked up as findFileSelectorFragmentByTag does. */
    public final UploadAttachmentFragment findUploadAttachmentFragmentByTag(String fragmentTag) {
        FragmentManager fragmentManager = this.activeFragmentManager;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(fragmentTag) : null;
        return fragment instanceof UploadAttachmentFragment ? (UploadAttachmentFragment) fragment : null;
    }

    public final FragmentManager getActiveFragmentManager() {
        return this.activeFragmentManager;
    }

    public ActivityResultLauncher<Intent> getGalleryLauncher() {
        return this.galleryLauncher;
    }

    public ActivityResultLauncher<Intent> getCropLauncher() {
        return this.cropLauncher;
    }

    private void launchCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If createImageFile returns null, nothing launches and cameraImageUri keeps its previous
        // value.
        File imageFile = FileUtils.createImageFile(this);
        if (imageFile != null) {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(this, "com.example.fleetapp.provider", imageFile);
            Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(...)");
            this.cameraImageUri = imageUri.toString();
            // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image to this
            // uri.
            intent.putExtra("output", imageUri);
            getCameraLauncher().launch(intent);
        }
    }

    private void launchDocumentPicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        // setType allows any type, while the MIME_TYPES extra narrows the picker to PDF and image
        // files.
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "image/*"});
        getDocumentLauncher().launch(intent);
    }

    private void launchGalleryPicker(boolean allowMultiple) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");
        // ALLOW_MULTIPLE passes allowMultiple through, and the intent is then wrapped in a chooser
        // titled Select Picture.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
        ActivityResultLauncher<Intent> galleryLauncher = getGalleryLauncher();
        Intent lintent = Intent.createChooser(intent, "Select Picture");
        Intrinsics.checkNotNullExpressionValue(lintent, "createChooser(...)");
        galleryLauncher.launch(lintent);
    }
}
