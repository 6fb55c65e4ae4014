/*
 * Shows the attachments passed in the launching intent in a ViewPager2, starting at the requested
 * position, with arrow buttons to step between pages. A page-scroll callback hides the arrows at
 * the two ends. It also invalidates the options menu, so onPrepareOptionsMenu shows the download
 * item only for the current page's attachment. Share, delete and download always act on the item
 * at the pager's current index. Delete hands the attachment and its index back through EventBus
 * and closes the screen. While started, the activity also takes download and share requests as
 * DocumentMessageEvent messages, and both paths check storage permission before acting.
 */
package com.ixlevio.documents;

import app.base.BaseActivity;
import app.base.ImagePickerActivity;

import app.binding.ActivityDocumentAttachmentDisplayBinding;

import app.ui.extensions.ViewUtilsKt;

import app.image.MenuRes;
import app.image.ResourceIds;
import app.image.StyleIds;

import accesscontrol.NavigationPermissionsManager;

import app.documents.DocumentMessageEvent;

import app.documents.ui.DocumentAttachmentAdapter;

import app.attachments.Attachment2;
import app.attachments.PdfUtils;

import app.download.FileDownloader;

import app.util.PermissionHelper;

import document.share.DocumentImageShare;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.accesscontrol.model.ReadWritePermissions;
import com.ixlevio.documents.models.DeleteDocumentEventModel;
import com.ixlevio.documents.models.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DocumentAttachmentDisplayActivity extends ImagePickerActivity {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_DISPLAY_ITEMS = 8;
    private ActivityDocumentAttachmentDisplayBinding binding;
    /**
     * Holds the list from the "attachment_list" extra, or null when that extra is absent. It feeds
     * the download-item check and the last-page arrow check.
     */
    private List<Attachment2> attachments;
    /**
     * Stays null when no list was passed. The share, delete and download paths then work with a
     * null current attachment.
     */
    private DocumentAttachmentAdapter adapter;
    private final Lazy analytics$delegate;

    public DocumentAttachmentDisplayActivity() {
        super();
        // The FileDownloader is built on the first getAnalytics call, not at construction, and it
        // receives this activity.
        this.analytics$delegate = LazyKt.lazy(() -> createAnalytics(this));
    }

    private static final FileDownloader createAnalytics(DocumentAttachmentDisplayActivity activity) {
        return new FileDownloader(activity);
    }

    @Override
    public boolean shouldTintMenuIcons() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // inflated views use it.
        this.setTheme(StyleIds.appTheme);
        super.onCreate(savedInstanceState);

        ActivityDocumentAttachmentDisplayBinding binding = ActivityDocumentAttachmentDisplayBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());

        // Sets up the toolbar with its default arguments before the pager is filled;
        // applyToolbarStyle runs last.
        BaseActivity.initializeChildActivityToolbar$default(this, null, false, 3, null);
        this.loadAttachments();

        this.applyToolbarStyle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(MenuRes.documentMenu, menu);
        // The delete item is removed unless the intent carries is_editable=true.
        if (!this.getIntent().getBooleanExtra("is_editable", false) && menu != null) {
            menu.removeItem(ResourceIds.menuDelete);
        }
        MenuItem delete = menu != null ? menu.findItem(ResourceIds.menuDelete) : null;
        ReadWritePermissions writePermission = NavigationPermissionsManager.Companion.getDocumentPermissions();
        // The delete item is hidden only when permissions exist and isWritable is exactly false.
        // Null permissions or a null flag leave it visible, because areEqual(null, false) is
        // false.
        if (Intrinsics.areEqual(writePermission != null ? writePermission.isWritable() : null, false) && delete != null) {
            delete.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on the main thread and only between onStart and onStop, while this activity is
     * registered. Messages other than the two below are ignored.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN)
    public final void onDeleteEventReceived(DocumentMessageEvent documentNavigationEvent) {
        String message = documentNavigationEvent.getMessage();
        if (Intrinsics.areEqual(message, "download_document_file")) {
            this.downloadCurrentDocument();
        } else if (Intrinsics.areEqual(message, "share_document_file")) {
            this.shareCurrentDocument();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        } else if (itemId == ResourceIds.menuShare) {
            this.shareCurrentDocument();
            return true;
        } else if (itemId == ResourceIds.menuDelete) {
            this.deleteCurrentDocument();
            return true;
        } else if (itemId == ResourceIds.menuDownload) {
            this.downloadCurrentDocument();
            return true;
        } else {
            // Every other item, including unknown ids, is consumed with no action.
            return true;
        }
    }

    /**
     * Looks up the attachment at the pager's current index in the adapter's items. It posts that
     * attachment, or null if there is no adapter, together with the index as a
     * "document_delete_position" event, then finishes. Any removal is left to whoever receives the
     * event.
     */
    private final void deleteCurrentDocument() {
        Attachment2 currentAttachment = null;
        DocumentAttachmentAdapter documentAttachmentAdapter = this.adapter;
        if (documentAttachmentAdapter != null) {
            List<Attachment2> items = documentAttachmentAdapter.getItems();
            if (items != null) {
                ActivityDocumentAttachmentDisplayBinding binding = this.binding;
                currentAttachment = items.get(binding.viewPager.getCurrentItem());
            }
        }
        DeleteDocumentEventModel deleteDocumentEventModel = new DeleteDocumentEventModel(currentAttachment, this.binding.viewPager.getCurrentItem());
        EventBus.getDefault().post(new DocumentMessageEvent("document_delete_position", deleteDocumentEventModel));
        this.finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The download item is shown only when PdfUtils.isRemoteUrl accepts the current page's
        // URL; a null list passes a null URL. This runs again after each invalidateOptionsMenu
        // from the page callback, so the item follows the page.
        MenuItem downloadItem = menu != null ? menu.findItem(ResourceIds.menuDownload) : null;
        if (downloadItem != null) {
            PdfUtils pdfUtils = PdfUtils.INSTANCE;
            String url = null;
            List<Attachment2> list = this.attachments;
            if (list != null) {
                Attachment2 attachment = list.get(this.binding.viewPager.getCurrentItem());
                if (attachment != null) {
                    url = attachment.getUrl();
                }
            }
            downloadItem.setVisible(pdfUtils.isRemoteUrl(url));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * With storage permission granted, it builds a file name from the URL and type, then enqueues
     * the download. The attachment's name decides whether it is tagged as PDF or image. Without
     * permission it only requests it, using request code 1003.
     */
    private final void downloadCurrentDocument() {
        Attachment2 currentAttachment = null;
        DocumentAttachmentAdapter documentAttachmentAdapter = this.adapter;
        if (documentAttachmentAdapter != null) {
            List<Attachment2> items = documentAttachmentAdapter.getItems();
            if (items != null) {
                ActivityDocumentAttachmentDisplayBinding binding = this.binding;
                currentAttachment = items.get(binding.viewPager.getCurrentItem());
            }
        }

        PermissionHelper permissionHelper = PermissionHelper.instance;
        if (permissionHelper.hasStoragePermissions(this)) {
            PdfUtils pdfUtils = PdfUtils.INSTANCE;
            String resolveFileName = pdfUtils.resolveFileName(currentAttachment != null ? currentAttachment.getUrl() : null, currentAttachment != null ? currentAttachment.getType() : null);
            if (pdfUtils.isPdfFile(currentAttachment != null ? currentAttachment.getName() : null)) {
                this.trackPdfDownload(currentAttachment != null ? currentAttachment.getUrl() : null, resolveFileName);
            } else {
                this.trackImageDownload(currentAttachment != null ? currentAttachment.getUrl() : null, resolveFileName);
            }
        } else {
            permissionHelper.requestStoragePermissions(this, 1003);
        }
    }

    private final void loadAttachments() {
        Intent intent = this.getIntent();
        ArrayList<Attachment2> attachmentList = intent.getParcelableArrayListExtra("attachment_list");
        // Keeps the extra's list as it is, or null.
        this.attachments = Objects.nonNull(attachmentList) ? attachmentList : null;
        // The start page defaults to 0 when no position extra is given.
        int position = intent.getIntExtra("attachment_position", 0);

        if (this.attachments != null) {
            this.adapter = new DocumentAttachmentAdapter(this.attachments);
        }

        // When no list was passed, the pager gets a null adapter.
        this.binding.viewPager.setAdapter(this.adapter);

        // Passing false jumps straight to the start page without a smooth-scroll animation.
        this.binding.viewPager.setCurrentItem(position, false);

        // The arrow and page listeners are attached only after the adapter and start page are set.
        this.setupClickListeners();
        this.setupPageChangeListener();
    }

    private final void setupClickListeners() {
        ImageView nextArrow = this.binding.nextArrowIv;
        nextArrow.setOnClickListener(view -> onNextClick(DocumentAttachmentDisplayActivity.this, view));

        ImageView previousArrow = this.binding.previousArrowIv;
        previousArrow.setOnClickListener(view -> onPreviousClick(DocumentAttachmentDisplayActivity.this, view));
    }

    private static final void onNextClick(DocumentAttachmentDisplayActivity activity, View view) {
        // ViewPager2 clamps the index to the adapter range, so a tap on the last page stays there.
        // The callback also hides this arrow there.
        activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() + 1);
    }

    private static final void onPreviousClick(DocumentAttachmentDisplayActivity activity, View view) {
        activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() - 1);
    }

    private final void setupPageChangeListener() {
        this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ImageView nextArrow = DocumentAttachmentDisplayActivity.this.binding.nextArrowIv;

                // Hide the next arrow on the last page
                List<Attachment2> list = DocumentAttachmentDisplayActivity.this.attachments;
                // The next arrow is hidden only on the last index, for example index 2 of a
                // three-item list. With a null list it stays visible.
                ViewUtilsKt.setVisibilityOrHide(nextArrow, !(list != null && position == CollectionsKt.getLastIndex(list)), true);

                ImageView previousArrow = DocumentAttachmentDisplayActivity.this.binding.previousArrowIv;
                ViewUtilsKt.setVisibilityOrHide(previousArrow, position != 0, true);
                // onPageScrolled fires repeatedly during a swipe, so the menu is rebuilt many
                // times per page change.
                DocumentAttachmentDisplayActivity.this.invalidateOptionsMenu();
            }
        });
    }

    /**
     * Below API 23 it shares without a permission check. From API 23 on, it shares when storage
     * permission is held and otherwise requests it with code 1002.
     */
    private final void shareCurrentDocument() {
        Attachment2 currentAttachment = null;
        DocumentAttachmentAdapter documentAttachmentAdapter = this.adapter;
        if (documentAttachmentAdapter != null) {
            List<Attachment2> items = documentAttachmentAdapter.getItems();
            if (items != null) {
                ActivityDocumentAttachmentDisplayBinding binding = this.binding;
                currentAttachment = items.get(binding.viewPager.getCurrentItem());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper permissionHelper = PermissionHelper.instance;
            if (permissionHelper.hasStoragePermissions(this)) {
                this.shareDocument(currentAttachment);
                return;
            }
            permissionHelper.requestStoragePermissions(this, 1002);
        } else {
            this.shareDocument(currentAttachment);
        }
    }

    private final void trackImageDownload(String url, String name) {
        if (url != null) {
            // A null URL enqueues nothing. The type and event tags separate image downloads from
            // the PDF path below.
            this.getAnalytics().enqueue(url, "type_doc_image", name, "event_download_corousel_image", null, null);
        }
    }

    private final void trackPdfDownload(String url, String name) {
        if (url != null) {
            this.getAnalytics().enqueue(url, "type_doc_pdf", name, "event_download_pdf_view", null, null);
        }
    }

    private final void shareDocument(Attachment2 documentAttachment) {
        PdfUtils pdfUtils = PdfUtils.INSTANCE;
        // The name, not the URL, decides the route. PDFs are shared from the local path, and
        // everything else goes through the URL.
        if (pdfUtils.isPdfFile(documentAttachment != null ? documentAttachment.getName() : null)) {
            this.sharePdf(documentAttachment != null ? documentAttachment.getLocalPath() : null);
        } else {
            this.openDocument(documentAttachment != null ? documentAttachment.getUrl() : null);
        }
    }

    private final void openDocument(String documentUrl) {
        if (documentUrl != null) {
            Uri uri = Uri.parse(documentUrl);
            // Wraps the single parsed Uri with a Document whose fields are all null and shares it
            // through DocumentImageShare.
            DocumentImageShare documentImageShare = new DocumentImageShare(this, new Document(null, null, null, null, null, null, null, null, null, null, null, null), CollectionsKt.listOf(uri));
            documentImageShare.shareAll();
        }
    }

    private final void sharePdf(String filePath) {
        if (filePath != null) {
            // Builds an ACTION_SEND intent for the parsed local path with the application/pdf type
            // and wraps it in a chooser titled "Share".
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(filePath));
            intent.setType("application/pdf");
            Intent chooser = Intent.createChooser(intent, "Share");
            // setFlags replaces any existing chooser flags with the read grant. addFlags then adds
            // NEW_TASK on top of it.
            chooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(chooser);
        }
    }

    private final FileDownloader getAnalytics() {
        return (FileDownloader)this.analytics$delegate.getValue();
    }

    @Override
    protected void onStart() {
        // Registering on start and unregistering on stop limits event delivery to the visible
        // screen.
        ViewUtilsKt.registerEventBus(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        ViewUtilsKt.unregisterEventBus(this);
        super.onStop();
    }

    /**
     * Holds no members; the constructor taking DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
