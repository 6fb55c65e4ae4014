/*
 * Lets the user attach PDFs and images to a grid list, optionally cropping images with UCrop
 * first. The flow starts when the view model's resultEvent delivers a source ordinal.
 * handleSelectionType then asks the host activity to open the camera, the gallery or a picker
 * dialog. Results come back as view-model events and pass through handleImageUri, which either
 * starts cropping or adds the URI as an attachment. Setup order matters: onInflate reads the XML
 * attributes, onCreate applies them, and onViewCreated registers observers and binds the shared
 * concatAdapter.
 */
package com.ixlevio.common.widget.imageSelector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.attachments.Attachment2 as Attachment
import app.attachment.picker.AttachmentSource
import app.attachment.picker.AttachmentViewModel
import app.base.ActivityResultModel
import app.base.BaseFragment
import app.base.ImagePickerActivity as GalleryCameraActivity
import databinding.FileSelectorBinding
import app.ui.extensions.UiExtensionsKt
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.StyleableRes
import app.util.FileUtils
import app.util.ToastUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

class FileSelectorFragment : BaseFragment(), UCropFragmentCallback {

    /**
     * Filled by onInflate only when the fragment is declared in XML, so it stays null for
     * fragments created in code. applyAttributes recycles it once it has been read.
     */
    private var attributes: TypedArray? = null

    /**
     * Thrown from onCreate when the fragment has no tag, because the tag becomes the view model's
     * subtitle.
     */
    private val missingTagMessage = "android:tag missing .Fragment must contain tag. Use android:tag with uniques tag name from string/image_frag_tags_strings where fragment is defined in XML"

    private val viewModel by viewModels<AttachmentViewModel>()

    /**
     * Assigned in onCreateView, so setupRecyclerView must not run before the view exists.
     */
    private lateinit var fileSelectorBinding: FileSelectorBinding

    companion object {

        /**
         * Acts only on request code 1000 with a non-null intent. The MIME type comes from the
         * content resolver: a type containing "pdf" (for example "application/pdf") is added
         * directly, and one containing "image" goes through handleImageUri. Any other type, or a
         * null type, is dropped without notice.
         */
        private fun onFilePickResult(self: FileSelectorFragment, output: ActivityResultModel) {
            if (output.requestCode == 1000 && output.data != null) {
                val uri = output.data?.data ?: return
                val mimeType = self.requireActivity().contentResolver.getType(uri)
                if (mimeType?.contains("pdf") == true) {
                    self.viewModel.addUriAttachment(uri, mimeType)
                } else if (mimeType?.contains("image") == true) {
                    self.handleImageUri(uri)
                }
            }
        }

        /**
         * Handles crop results delivered through the view model rather than through onCropFinish.
         */
        private fun onCropActivityResult(self: FileSelectorFragment, output: ActivityResultModel) {
            output.data?.also {
                self.handleCropOutput(it)
            }
        }

        /**
         * The limit check runs before any launcher opens, so a full list only shows a toast. A
         * null or unknown value matches no branch and does nothing. Each branch also needs a
         * non-null subtitle and a host activity of the gallery/camera type; otherwise it silently
         * does nothing.
         */
        private fun handleSelectionType(self: FileSelectorFragment, it: Int?) {
            if (self.viewModel.canAddMore().not()) {
                // Fills the format placeholder in the max-files string with the current maximum
                // count.
                ToastUtils.showShortToast(String.format(self.getString(AppResourceIds.maxFilesMessage), self.viewModel.getMaxFileCount()))
                return
            }
            when (it) {
                AttachmentSource.CAMERAONLY.ordinal -> {
                    self.viewModel.getSubtitle()?.also { header ->
                        (self.requireActivity() as? GalleryCameraActivity)?.requestCameraAndCapture(self.getSupportFragmentManagerOrNull(), header)
                    }
                }

                AttachmentSource.GALERYONLY.ordinal -> {
                    self.viewModel.getSubtitle()?.also { header ->
                        (self.requireActivity() as? GalleryCameraActivity)?.openGallery(
                            self.getSupportFragmentManagerOrNull(),
                            self.viewModel.getMultiSelection()
                                ?: false,
                            header,
                        )
                    }
                }

                // Both dialog branches pass the raw ordinal on, which lets the dialog choose its
                // own options; the value is non-null here because it matched an ordinal.
                AttachmentSource.CAMERAGALLERY.ordinal -> {
                    self.viewModel.getSubtitle()?.also { header ->
                        (self.requireActivity() as? GalleryCameraActivity)?.showImagePickerDialog(self.getSupportFragmentManagerOrNull(), header, it!!)
                    }
                }
                AttachmentSource.CAMERAFILE.ordinal -> {
                    self.viewModel.getSubtitle()?.also { header ->
                        (self.requireActivity() as? GalleryCameraActivity)?.showImagePickerDialog(self.getSupportFragmentManagerOrNull(), header, it!!)
                    }
                }
            }
        }

        private fun onGalleryResult(self: FileSelectorFragment, output: ActivityResultModel) {
            if (output.requestCode == 10 && output.data != null) {
                val uri = output.data?.data
                uri?.also {
                    self.handleImageUri(it)
                }
            }
        }

        private fun onCameraResult(self: FileSelectorFragment, output: ActivityResultModel) {
            if (output.requestCode == 9000 && output.data != null) {
                val uri = output.data?.data
                uri?.also {
                    self.handleImageUri(it)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.FILE_SELECTOR
    }

    override fun initViews() {
    }

    override fun getScreenName(): String {
        return "Image_Selector_Fragment"
    }

    /**
     * Observers use viewLifecycleOwner, which exists only once the view has been created, so they
     * are registered here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
    }

    /**
     * onInflate has already run for XML fragments, so attributes is ready. The subtitle must be
     * set before any selection event reads it in handleSelectionType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setSubtitle(tag ?: throw Exception(missingTagMessage))
        viewModel.readAttributes(attributes)
        applyAttributes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fileSelectorBinding = FileSelectorBinding.inflate(inflater, container, false)
        return fileSelectorBinding.root
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        attributes = context.obtainStyledAttributes(attrs, StyleableRes.imageSelectorAttrs)
    }

    override fun loadingProgress(show: Boolean) {
    }

    /**
     * A null result matches neither branch. A cancelled crop, or any other result code, is also
     * ignored.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        when (result?.mResultCode) {
            Activity.RESULT_OK -> {
                handleCropOutput(result.mResultData)
            }
            UCrop.RESULT_ERROR -> {
                ToastUtils.showShortToast(UCrop.getError(result.mResultData).toString())
            }
        }
    }

    /**
     * Persists the attachments so that a recreated fragment with no XML attributes can restore
     * them in applyAttributes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveAttachments()
    }

    /**
     * Each setting is applied only when the attribute is present, so missing attributes leave the
     * view model's current values alone.
     */
    private fun applyAttributes() {
        if (attributes?.hasValue(StyleableRes.imageSelectorAttrs_viewTitle) == true) {
            attributes?.getResourceId(StyleableRes.imageSelectorAttrs_viewTitle, 0)
                ?.also { viewModel.setViewTitle(getString(it)) }
        }
        if (attributes?.hasValue(StyleableRes.imageSelectorAttrs_maxFileCount) == true) {
            viewModel.setMaxFileCount(attributes?.getInt(StyleableRes.imageSelectorAttrs_maxFileCount, 0) ?: 0)
        }
        if (attributes?.hasValue(StyleableRes.imageSelectorAttrs_openSource) == true) {
            viewModel.setOpenSource(attributes?.getInt(StyleableRes.imageSelectorAttrs_openSource, 0) ?: 0)
        }
        if (attributes?.hasValue(StyleableRes.imageSelectorAttrs_multiSelection) == true) {
            viewModel.setMultiSelectionFlag(attributes?.getBoolean(StyleableRes.imageSelectorAttrs_multiSelection, false) ?: false)
        }
        if (attributes?.hasValue(StyleableRes.imageSelectorAttrs_croppable) == true) {
            viewModel.setCroppable(attributes?.getBoolean(StyleableRes.imageSelectorAttrs_croppable, false) ?: false)
        }
        // Without XML attributes, fall back to the stored state
        attributes?.recycle()
            ?: run {
                viewModel.restoreState()
            }
    }

    /**
     * Only forwards to setItemLimit; it is separate from the maxFileCount attribute path.
     */
    fun setMaxCount(count: Int) {
        viewModel.setItemLimit(count)
    }

    fun getSelectedFiles(): List<Attachment>? {
        return viewModel.getAttachments()
    }

    /**
     * Exposes the crop event stream that the fragment also observes internally.
     */
    fun getSelectedFilesLiveData() = viewModel.cropEvent

    fun getCameraResultLiveData() = viewModel.cameraEvent

    fun getPdfResultLiveData() = viewModel.fileEvent

    fun getGalleryResultLiveData() = viewModel.galleryEvent

    /**
     * Index validity is left to the adapter.
     */
    fun removeAt(index: Int) {
        viewModel.getAttachmentAdapter().removeAt(index)
    }

    fun setAttachmentAddedListener(attachmentAddedListener: (Attachment) -> Unit) {
        viewModel.getAttachmentAdapter().setAddListener(attachmentAddedListener)
    }

    fun setAttachmentRemovedListener(attachmentRemovedListener: (Attachment) -> Unit) {
        viewModel.getAttachmentAdapter().setRemoveListener(attachmentRemovedListener)
    }

    fun setAttachments(list: List<Attachment>) {
        viewModel.getAttachmentAdapter().addAll(list)
    }

    fun setAllowMultiple(allowMultiple: Boolean) {
        viewModel.getAttachmentAdapter().setMultiSelection(allowMultiple)
    }

    fun setFileListener(fileListener: ((uri: Uri, attachment: Attachment, position: Int) -> Unit)?) {
        viewModel.getAttachmentAdapter().setPickListener(fileListener)
    }

    /**
     * Each guard skips registration while an active observer already exists, so a repeated call
     * does not stack duplicate handlers on the same stream.
     */
    private fun observeViewModel() {
        if (viewModel.cameraEvent.hasActiveObservers().not()) {
            viewModel.cameraEvent.observe(viewLifecycleOwner) {
                onGalleryResult(this, it)
            }
        }
        if (viewModel.galleryEvent.hasActiveObservers().not()) {
            viewModel.galleryEvent.observe(viewLifecycleOwner) {
                onCameraResult(this, it)
            }
        }
        if (viewModel.fileEvent.hasActiveObservers().not()) {
            viewModel.fileEvent.observe(viewLifecycleOwner) {
                onFilePickResult(this, it)
            }
        }

        if (viewModel.cropEvent.hasActiveObservers().not()) {
            viewModel.cropEvent.observe(viewLifecycleOwner) {
                onCropActivityResult(this, it)
            }
        }

        if (viewModel.resultEvent.hasObservers().not()) {
            // This one is bound to the fragment's own lifecycle, so it stays registered across
            // view recreation, and is added only once even while that lifecycle is inactive.
            viewModel.resultEvent.observe(this) {
                handleSelectionType(this, it)
            }
        }
    }

    /**
     * A null croppable flag counts as not croppable, so the image is added uncropped.
     */
    private fun handleImageUri(uri: Uri) {
        if (viewModel.croppable == true) {
            launchCropActivity(uri)
        } else {
            viewModel.addUriAttachment(uri, requireActivity().contentResolver.getType(uri))
        }
    }

    /**
     * The hard cast throws if the host activity is not the gallery/camera activity, unlike the
     * safe casts in handleSelectionType.
     */
    private fun launchCropActivity(uri: Uri) {
        val intent = createCropIntent(uri, UiExtensionsKt.createCropOptions(requireActivity()))
        (requireActivity() as GalleryCameraActivity).cropLauncher.launch(intent)
    }

    /**
     * UCrop.getOutput reads the output URI from the result intent; if it is missing, nothing is
     * added.
     */
    private fun handleCropOutput(data: Intent) {
        UCrop.getOutput(data)?.also {
            viewModel.addUriAttachment(it, requireActivity().contentResolver.getType(it))
        }
    }

    private fun setupRecyclerView() {

        fileSelectorBinding.recyclerView.apply {
            // Three equal columns per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = viewModel.concatAdapter
        }
    }

    /**
     * The intent first targets the host activity's class, but setClass later replaces that
     * component, so it always launches UCropActivity. The options bundle carries the input URI and
     * a fresh temp URI for the cropped output, which handleCropOutput later reads back.
     */
    private fun createCropIntent(uri: Uri, options: UCrop.Options): Intent {
        val intent = Intent(context, requireActivity().javaClass)
        val argumentBundle: Bundle = options.optionBundle

        argumentBundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
        val photoUri = FileUtils.getTempPhotoUri(requireContext())
        argumentBundle.putParcelable(
            UCrop.EXTRA_OUTPUT_URI,
            photoUri,

        )

        intent.putExtras(argumentBundle)
        intent.setClass(requireContext(), UCropActivity::class.java)

        return intent
    }
}
