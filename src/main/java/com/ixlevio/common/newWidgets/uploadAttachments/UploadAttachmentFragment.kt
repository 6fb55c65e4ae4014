/*
 * A fragment that collects attachments from the camera, the gallery or file storage, can crop
 * images with UCrop, and shows them in a RecyclerView. The list itself is kept in
 * UploadAttachmentsViewModel. Settings come from two places: XML styled attributes captured in
 * onInflate, or the argument bundle built by newInstance. onCreate requires a fragment tag and
 * then loads both sources into the view model. Picker and crop results arrive as
 * ActivityResultModel values on view-model LiveData, and observeViewModel routes them to handlers
 * that filter by request code and MIME type. The add button posts the open source to imageEvents,
 * whose observer checks the file limit and asks the host activity to open a picker.
 */
package com.ixlevio.common.newWidgets.uploadAttachments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachments.AttachmentSource
import app.attachments.UploadAttachmentRequest
import app.attachments.UploadAttachmentsViewModel
import app.attachments.Attachment2 as AttachmentItem
import app.base.ActivityResultModel
import app.base.BaseFragment
import app.base.ImagePickerActivity as UploadAttachmentActivity
import bindings.UploadAttachmentBinding
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.StyleIds
import app.image.StyleableRes
import app.ui.extensions.UiExtensionsKt
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setVisibilityOrHide
import app.util.FileUtils
import app.util.ToastUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

class UploadAttachmentFragment : BaseFragment(), UCropFragmentCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
     * nothing while no view exists.
     */
    private var binding: UploadAttachmentBinding? = null
    /**
     * Only set when the fragment is inflated from XML, because onInflate runs before onCreate. It
     * is consumed and recycled in applyStyledAttributes. When it is null, the view model restores
     * its state instead.
     */
    private var styledAttributes: TypedArray? = null
    /**
     * Holds the picked image's name across the crop round trip, because the crop result intent
     * only carries the output URI; handleCroppedResult reads it back.
     */
    private var displayName: String? = null
    private val missingTagMessage = "android:tag missing .Fragment must contain " +
            "tag. Use android:tag with uniques tag name from string/image_frag_tags_strings where fragment is defined in XML"
    private val viewModel: UploadAttachmentsViewModel by viewModels()

    companion object {
        // Copies the request into the argument bundle that onCreate hands to loadArguments. A null
        // count or source becomes 0 and a null flag becomes false, except the description flag,
        // which defaults to true.
        fun newInstance(uploadAttachmentInstanceRequestModel: UploadAttachmentRequest): UploadAttachmentFragment {
            return UploadAttachmentFragment().apply {
                arguments = Bundle().apply {
                    putString("view_title", uploadAttachmentInstanceRequestModel.addViewTitle)
                    putInt("max_file_count", uploadAttachmentInstanceRequestModel.maxFileCount ?: 0)
                    putInt("open_source", uploadAttachmentInstanceRequestModel.openSource ?: 0)
                    putBoolean("multi_selection", uploadAttachmentInstanceRequestModel.multipleSelectionAllowed ?: false)
                    putBoolean("croppable_image", uploadAttachmentInstanceRequestModel.imageCroppingAllowed ?: false)
                    putBoolean("optional_image", uploadAttachmentInstanceRequestModel.imageCroppingAllowed ?: false)
                    putBoolean("optional_image", uploadAttachmentInstanceRequestModel.optional ?: false)
                    putBoolean(
                        "attachments_description",
                        uploadAttachmentInstanceRequestModel.attachmentDescriptionAdded ?: true
                    )
                }
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_upload_attachment

    override fun getScreenName(): String? = "upload attachment fragment"

    override fun initViews() {
    }

    fun getAttachments(): List<AttachmentItem> = viewModel.getAttachments()

    /**
     * These accessors return the same LiveData objects that observeViewModel observes, so a value
     * posted through them also runs this fragment's matching result handler.
     */
    fun getAttachmentsLiveData(): MutableLiveData<ActivityResultModel> = viewModel.pickerEvents

    fun getSelectedFilesLiveData(): MutableLiveData<ActivityResultModel> = viewModel.storageEvents

    fun getErrorsLiveData(): MutableLiveData<ActivityResultModel> = viewModel.pdfEvents

    fun getUploadStateLiveData(): MutableLiveData<ActivityResultModel> = viewModel.downloadEvents

    /**
     * Replaces the adapter's list and then refreshes the count label. When isValidationHandle is
     * true, the label shows the default count string and is shown or hidden by optionalImage;
     * otherwise it shows the real size, for example 2 for two attachments. The same flag then
     * drives setEmptyState.
     */
    fun setAttachments(list: List<AttachmentItem>, isValidationHandle: Boolean) {
        viewModel.getAttachmentsAdapter().setAttachments(list)

        binding?.attachmentCount?.let {
            it.text = if (isValidationHandle) {
                it.setVisibilityOrHide(
                    viewModel.optionalImage == true
                )

                getString(
                    AppResourceIds.attachments_count,
                    getString(AppResourceIds.default_count)
                )
            } else {
                getString(
                    AppResourceIds.attachments_count,
                    getAttachments().size.toString()
                )
            }
        }

        setEmptyState(isValidationHandle)
    }

    /**
     * True enables adding in the adapter, shows the add button and description, and applies the
     * active label style; false hides both views and applies the inactive style.
     */
    fun setEmptyState(isEmpty: Boolean) {
        viewModel.getAttachmentsAdapter().setAddEnabled(isEmpty)
        binding?.addButton?.setVisibilityOrHide(isEmpty)

        binding?.descriptionText?.setVisibilityOrHide(isEmpty)
        binding?.addLabel?.let {
            TextViewCompat.setTextAppearance(it, if (isEmpty) StyleIds.addLabelActive else StyleIds.addLabelInactive)
        }
    }

    /**
     * Replaces the adapter's click listener; the three untyped arguments are passed through
     * exactly as the adapter supplies them.
     */
    fun setItemListener(itemListener: (Any?, Any?, Any?) -> Unit) {
        viewModel.getAttachmentsAdapter().clickListener = itemListener
    }

    override fun loadingProgress(isLoading: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag becomes the view model's subtitle, which every picker call in handleOpenSource
        // needs as its title; a fragment without a tag fails here.
        tag?.let {
            viewModel.subtitle = it
        } ?: throw Exception(missingTagMessage)

        // applyStyledAttributes runs after loadArguments, so any attribute present in XML is
        // assigned to the view model last.
        viewModel.loadArguments(styledAttributes, arguments)
        applyStyledAttributes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = UploadAttachmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * A null result has a null code and matches no branch, so it is ignored like any code other
     * than OK or error. An error shows UCrop's error text as a toast.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult?) = when (result?.mResultCode) {
        Activity.RESULT_OK -> handleCroppedResult(result.mResultData)
        UCrop.RESULT_ERROR -> ToastUtils.showShortToast(
            UCrop.getError(result.mResultData).toString()
        )
        else -> {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the view-model-owned adapter from holding on to the
        // destroyed RecyclerView.
        binding?.attachmentsList?.adapter = null
        binding = null
        styledAttributes = null
        displayName = null
        (requireActivity() as? UploadAttachmentActivity)?.resetFragment()
    }

    /**
     * Only called for fragments declared in XML, before onCreate, which is why
     * applyStyledAttributes finds the array there.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        styledAttributes = context.obtainStyledAttributes(attrs, StyleableRes.UploadAttachmentFragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after the superclass saves state, so the view model persists its attachment list
        // on every save.
        viewModel.saveAttachments()
    }

    /**
     * Observers are registered before the add listener is set, so the first click already has a
     * handler for imageEvents.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        updateAddClickListener(true)
        setupRecyclerView()
        updateTexts()
    }

    /**
     * Both branches leave the button enabled; passing false only removes its click handler.
     */
    private fun updateAddClickListener(addEnabled: Boolean) {
        if (addEnabled)
            binding?.addButton?.setEnabledAndListen(true) { handleAddClick() }
        else
            binding?.addButton?.setEnabledAndListen(true, null)
    }

    private fun applyAddEnabled(addEnabled: Boolean?) {
        // Throws if selectionEvents emits null.
        updateAddClickListener(addEnabled!!)
    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row. It returns null when the query yields
     * no cursor, the column is absent or there are no rows, and use closes the cursor in every
     * case.
     */
    private fun queryDisplayName(uri: Uri): String? {
        requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) return cursor.getString(nameIndex)
        }
        return null
    }

    /**
     * Starts from UCrop's option bundle, adds the input URI and a temporary output URI, then
     * setClass retargets the intent from the host activity class to UCropActivity.
     */
    private fun createCropIntent(uri: Uri, options: UCrop.Options) =
        Intent(context, requireActivity().javaClass).apply {
            val b = options.optionBundle
            b.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
            b.putParcelable(UCrop.EXTRA_OUTPUT_URI, FileUtils.getTempPhotoUri(requireContext()))
            this.putExtras(b)
            this.setClass(requireContext(), UCropActivity::class.java)
        }

    // Re-emits the configured open source; its observer opens the matching picker.
    private fun handleAddClick() {
        viewModel.imageEvents.postValue(viewModel.openSource)
    }

    /**
     * If UCrop reports no output URI, nothing is added. The MIME type is looked up for the cropped
     * file, and the name comes from the one saved before cropping.
     */
    private fun handleCroppedResult(resultIntent: Intent) {
        UCrop.getOutput(resultIntent)?.let { sourceUri ->
            viewModel.addAttachment(
                sourceUri,
                requireActivity().contentResolver.getType(sourceUri),
                displayName
            )
        }
    }

    /**
     * Only request code 9000 is treated as a camera capture; results with other codes or no URI
     * are ignored.
     */
    private fun handleCameraResult(activityResultModel: ActivityResultModel) {
        activityResultModel
            .takeIf { it.requestCode == 9000 }
            ?.data?.data?.let { sourceUri ->
                handleSelectedImage(sourceUri)
            }
    }

    /**
     * No request-code filter here: any result carrying an intent is treated as a crop result.
     */
    private fun handleCropActivityResult(activityResultModel: ActivityResultModel) {
        activityResultModel.data?.let { intent ->
            handleCroppedResult(intent)
        }
    }

    /**
     * Only request code 1000 is handled. A type containing "pdf", such as application/pdf, is
     * added directly with its display name. One containing "image", such as image/jpeg, goes
     * through handleSelectedImage, which may crop it. Any other or unknown type is dropped.
     */
    private fun handleFilePickResult(activityResultModel: ActivityResultModel) {
        activityResultModel
            .takeIf { it.requestCode == 1000 }
            ?.data?.data?.let { sourceUri ->
                requireActivity().contentResolver.getType(sourceUri)?.let {
                    if (it.contains("pdf"))
                        viewModel.addAttachment(
                            sourceUri,
                            it,
                            queryDisplayName(sourceUri)
                        )
                    else if (it.contains("image"))
                        handleSelectedImage(sourceUri)
                }
            }
    }

    /**
     * Only request code 10 is treated as a gallery pick; the chosen image follows the same
     * crop-or-add path as a camera capture.
     */
    private fun handleGalleryResult(activityResultModel: ActivityResultModel) {
        activityResultModel
            .takeIf { it.requestCode == 10 }
            ?.data?.data?.let { sourceUri ->
                handleSelectedImage(sourceUri)
            }
    }

    private fun handleOpenSource(closeSource: Int?) {
        // When isFileCountChanged reports false, the user gets a toast with maxFileCount and no
        // picker opens.
        if (!viewModel.isFileCountChanged()) {
            ToastUtils.showShortToast(
                String.format(
                    getString(AppResourceIds.max_file_count_reached),
                    viewModel.maxFileCount
                )
            )
            return
        }

        // Dispatch compares against AttachmentSource ordinals; a null or unmatched value opens
        // nothing. Every branch also needs a subtitle and a host of type UploadAttachmentActivity,
        // or it silently does nothing.
        when (closeSource) {
            AttachmentSource.CAMERA_ONLY.ordinal -> {
                viewModel.subtitle?.let { title ->
                    (requireActivity() as? UploadAttachmentActivity)?.requestCameraAndCapture(
                        parentFragmentManager,
                        title
                    )
                }
            }
            AttachmentSource.GALLERY_ONLY.ordinal -> {
                viewModel.subtitle?.let { title ->
                    (requireActivity() as? UploadAttachmentActivity)?.openGallery(
                        parentFragmentManager,
                        viewModel.multiSelection ?: false, title
                    )
                }
            }
            // Both combined sources open the same dialog and pass the source on, so the dialog
            // decides which options it offers.
            AttachmentSource.CAMERA_GALLERY.ordinal, AttachmentSource.CAMERA_FILE.ordinal ->
                viewModel.subtitle?.let { title ->
                    (requireActivity() as? UploadAttachmentActivity)?.showImagePickerDialog(
                        parentFragmentManager,
                        title,
                        closeSource!!
                    )
                }
        }
    }

    /**
     * The name is captured before cropping because it cannot be recovered from the cropped output
     * later; images that skip cropping are added with their own name at once.
     */
    private fun handleSelectedImage(sourceUri: Uri) {
        if (viewModel.croppableImage == true) {
            displayName = queryDisplayName(sourceUri)
            startCrop(sourceUri)
        } else
            viewModel.addAttachment(
                sourceUri,
                requireActivity().contentResolver.getType(sourceUri),
                queryDisplayName(sourceUri)
            )
    }

    // Each source is observed only while it has no observer yet.
    private fun observeAddEnabled() {
        val addEnabledEvents = viewModel.selectionEvents
        val owner = viewLifecycleOwner
        if (!addEnabledEvents.hasObservers()) {
            addEnabledEvents.observe(owner) { applyAddEnabled(it) }
        }
    }

    /**
     * View-lifecycle observers are removed when the view is destroyed, so the hasObservers checks
     * let them be registered again on the next onViewCreated without doubling up.
     */
    private fun observeViewModel() {
        observeAddEnabled()

        val galleryEvents = viewModel.storageEvents
        val galleryOwner = viewLifecycleOwner
        if (!galleryEvents.hasObservers()) {
            galleryEvents.observe(galleryOwner) { handleGalleryResult(it) }
        }

        val cameraEvents = viewModel.downloadEvents
        val cameraOwner = viewLifecycleOwner
        if (!cameraEvents.hasObservers()) {
            cameraEvents.observe(cameraOwner) { handleCameraResult(it) }
        }

        val fileEvents = viewModel.pdfEvents
        val fileOwner = viewLifecycleOwner
        if (!fileEvents.hasObservers()) {
            fileEvents.observe(fileOwner) { handleFilePickResult(it) }
        }

        val cropEvents = viewModel.pickerEvents
        val cropOwner = viewLifecycleOwner
        if (!cropEvents.hasObservers()) {
            cropEvents.observe(cropOwner) { handleCropActivityResult(it) }
        }

        val openSourceEvents = viewModel.imageEvents
        if (!openSourceEvents.hasObservers()) {
            // This one is bound to the fragment's own lifecycle, so it survives view recreation,
            // and the guard keeps it from being added twice.
            openSourceEvents.observe(this) { handleOpenSource(it) }
        }
    }

    /**
     * Resets the count label to the default count, shows it only when optionalImage is true, and
     * sets the title only if the view model has one.
     */
    private fun updateTexts() {
        binding?.attachmentCount?.setVisibilityOrHide(viewModel.optionalImage == true)

        binding?.attachmentCount?.text = getString(
            AppResourceIds.attachments_count,
            getString(AppResourceIds.default_count)
        )

        viewModel.viewTitle?.let { viewTitle ->
            binding?.titleText?.text = viewTitle
        }
        binding?.descriptionText?.setVisibilityOrHide(viewModel.attachmentsDescription == true)
    }

    /**
     * A vertical, non-reversed list backed by the view model's adapter.
     */
    private fun setupRecyclerView() = binding?.attachmentsList?.apply {
        layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = viewModel.getAttachmentsAdapter()
    }

    /**
     * The crop intent goes through the host activity's cropLauncher; if the host is another type
     * or the launcher is null, nothing is launched.
     */
    private fun startCrop(uri: Uri) {
        (requireActivity() as? UploadAttachmentActivity)?.cropLauncher?.launch(
            createCropIntent(uri, UiExtensionsKt.createCropOptions(requireActivity()))
        )
    }

    /**
     * Each attribute overrides the view model only when it is present in XML; for example,
     * maxFileCount="3" sets maxFileCount to 3. The array is recycled once read. With no array,
     * restoreState runs instead.
     */
    private fun applyStyledAttributes() {
        styledAttributes?.let {
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_viewTitle)) {
                val titleRes: Int = it.getResourceId(StyleableRes.UploadAttachmentFragment_viewTitle, 0)
                viewModel.viewTitle = getString(titleRes)
            }
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_maxFileCount)) {
                viewModel.maxFileCount = it.getInt(StyleableRes.UploadAttachmentFragment_maxFileCount, 0)
            }
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_openSource)) {
                viewModel.openSource = it.getInt(StyleableRes.UploadAttachmentFragment_openSource, 0)
            }
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_multiSelection)) {
                viewModel.multiSelection = it.getBoolean(StyleableRes.UploadAttachmentFragment_multiSelection, false)
            }
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_croppableImage)) {
                viewModel.croppableImage = it.getBoolean(StyleableRes.UploadAttachmentFragment_croppableImage, false)
            }
            if (it.hasValue(StyleableRes.UploadAttachmentFragment_optionalImage)) {
                viewModel.optionalImage = it.getBoolean(StyleableRes.UploadAttachmentFragment_optionalImage, false)
            }
            it.recycle()
        } ?: viewModel.restoreState()
    }
}
