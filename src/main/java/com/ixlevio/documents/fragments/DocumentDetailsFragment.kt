/*
 * Creates, shows, edits and deletes one document of an entity, along with its form fields and
 * attached files. Loading runs as a chain. loadDocument picks a new, cached or fetched document.
 * bindDocument fills the entity labels. loadDocumentFields fetches the template fields, and for an
 * existing document fetchDocumentDetail merges in the stored values before setupAdapter builds the
 * list. Saving validates the adapter's values, sends a create or update request, refetches the
 * document by the returned id, then either leaves or hands that id to the pending reminder in the
 * activity-scoped reminder view model. Attachments live in a child file selector found through the
 * host activity, and removed server attachments are tracked by id so updates can drop them.
 */
package com.ixlevio.documents.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachments.Attachment2
import app.attachments.PdfUtils
import app.base.BaseNavigationFragment
import app.base.ImagePickerActivity
import app.base.BaseActivity as NavigatorActivity
import app.callbacks2.TrackingCallback
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.documents.models.DocumentValueObject
import accesscontrol.NavigationPermissionsManager
import app.binding.ButtonFormBinding
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.documents.DocumentManager
import app.documents.DocumentMessageEvent
import app.documents.EntityLabelProvider
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.documents.ui.DocumentFieldsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.valravex.viewmodel.ReminderBundleFactory
import com.ixlevio.R
import app.config2.ResultHolder
import app.util.PermissionHelper
import app.util.ToastUtils
import documents.viewmodel.DocumentViewModel
import documents.viewmodel.ParentReminderViewModel as ReminderViewModel

/**
 * Shows details of a document
 *
 * 1. displays fields of a document with values
 * 2. allows adding and editing documents
 * 3. displays attachments list
 */
internal class DocumentDetailsFragment : BaseNavigationFragment() {

    /**
     * Set only in bindDocument, from the document when there is one, otherwise from the fragment
     * arguments. exitDetails treats the value "others" as a request to go back instead of home.
     */
    private lateinit var entityType: String
    private lateinit var entityId: String
    /**
     * Template type id. It is used to fetch the template fields and is parsed with toInt when a
     * save request is built, so it must hold a number by then.
     */
    private lateinit var documentTypeId: String
    private lateinit var entityValue: String
    private lateinit var entityHeading: String
    private lateinit var templateName: String
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?. so callbacks that
     * arrive after the view is gone touch no views.
     */
    private var binding: ButtonFormBinding? = null
    /**
     * Ids of server attachments the user removed. They are added by trackRemovedAttachment,
     * skipped when the selector list is rebuilt, sent as droppedIdList on update and cleared once
     * an edit is saved.
     */
    private val removedAttachmentIds: ArrayList<Int> = arrayListOf()
    /**
     * Turned on only by the Edit menu item. It chooses update over create on submit, hides the
     * Edit item and lets the selector take multiple files up to 50.
     */
    private var editMode = false
    /**
     * Flipped by each click on the upload label. While false, the next click raises the limit to
     * 50; while true, it drops back to 6.
     */
    private var isExpanded = false
    /**
     * Replaced by setupAdapter each time fields load. collectFieldValues and the Edit item read
     * the current field state from it.
     */
    var adapter: DocumentFieldsAdapter? = null
        private set
    /**
     * Template fields, stored only on the show_document path so values can be merged into them on
     * load and again on Edit.
     */
    private var documentList: MutableList<DocumentDetailsField>? = null
    /**
     * Stored values of the fetched document, paired with documentList by the view model.
     */
    private var documentFields: MutableList<DocumentDetailsFieldValues>? = null
    private var selectedAttachments: ArrayList<Attachment2>? = null
    /**
     * Fragment-scoped. It also keeps the fields and value map parked before the reminder screen
     * opens, and setupAdapter prefers those fields over freshly loaded ones.
     */
    private val detailsViewModel: DocumentViewModel by viewModels()

    /**
     * Activity-scoped, so this screen and the reminder screen share the pending reminder. It is
     * cleared in onDestroy and when navigating home.
     */
    private val reminderViewModel: ReminderViewModel by activityViewModels()


    /**
     * Attaches the document id to the pending reminder and observes the reminder request.
     * Leaves the screen once a reminder is returned.
     *
     * @param documentId - id of document obtained in response of add document request
     */
    private fun observeValraVex(documentId: Int?) {
        // The Int id is widened to Long for the reminder. Nothing is set when there is no pending
        // reminder.
        reminderViewModel.reminder
            ?.documentId = documentId?.toLong()
        // loadReminder may return null, in which case nothing is observed and the screen stays
        // open.
        val liveData = reminderViewModel.loadReminder(documentId)
        if (liveData != null) {
            val owner = viewLifecycleOwner
            // observe only once
            if (!liveData.hasObservers()) {
                liveData.observe(owner, { result: ResultHolder<ValraVex> ->
                    onReminderLoaded(result)
                })
            }
        }
    }

    /**
     * Only a result with a value leaves the screen; an error result is ignored here.
     */
    private fun onReminderLoaded(result: ResultHolder<ValraVex>) {
        result.value?.let {
            exitDetails()
        }
    }

    /**
     * Sends the request for the current document and goes back once it succeeds.
     * displays error for failed response
     */
    private fun loadDetails() {
        binding?.includeHeader?.loadingLayout?.let { it.makeVisible() }
        // Called only when the discard dialog, opened from the Delete menu item, is confirmed.
        val liveData = detailsViewModel.fetchEntityDocuments(
            entityType,
            entityId, requireArguments().getString("document_id", "")
        )
        val owner = viewLifecycleOwner
        // An observer is added only when none exists. A second observer on the same LiveData would
        // run the handler twice for each result. The same guard recurs in the other loaders below.
        if (!liveData.hasObservers()) {
            liveData.observe(owner, { result: ResultHolder<DocumentDetail> ->
                onDetailSaved(result)
            })
        }
    }

    /**
     * A result may carry a value, an error or neither. Each branch hides the spinner on its own.
     */
    private fun onDetailSaved(result: ResultHolder<DocumentDetail>) {
        result.value?.let {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            requireActivity().onBackPressed()
        }
        result.error?.let {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            ToastUtils.showShortToast(it.message)
        }
    }


    private fun getFileSelectorFragment(): FileSelectorFragment? {
        // The host activity must be an ImagePickerActivity, because this cast throws otherwise.
        // The selector is looked up by tag among this fragment's children on every call rather
        // than being kept.
        val activity = requireActivity() as ImagePickerActivity
        val childFragmentManager = childFragmentManager
        return activity.findFileSelectorFragment(childFragmentManager, getString(R.string.documents_selector_tag_img))
    }

    /**
     * Fetch document detail.
     *
     * Observes on LiveData from the view model
     * on response of document detail, update UI to reflect data
     * sets default attachment data for file chooser
     *
     * @param doOnComplete - lambda function to be invoked when the response arrives
     */
    private fun fetchDocumentDetail(doOnComplete: (() -> Unit)?) {
        binding?.includeHeader?.loadingLayout?.let { it.makeVisible() }
        val liveData = detailsViewModel.fetchEntityDocumentsLive(
            entityType,
            entityId, requireArguments().getString("document_id", "")
        )
        val owner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(owner, { result: ResultHolder<DocumentDetail> ->
                onDocumentDetailFetched(doOnComplete, result)
            })
        }
    }

    private fun onDocumentDetailFetched(doOnComplete: (() -> Unit)?, result: ResultHolder<DocumentDetail>) {
        // The options menu is enabled only once a detail value arrives. The create path never
        // fetches detail, so it never shows Edit or Delete.
        result.value?.let {
            setHasOptionsMenu(true)
        }
        // Runs even on error. On the show_document path this is the second call of the same
        // callback, since onDocumentFieldsLoaded already invoked it.
        doOnComplete?.invoke()
        binding?.includeHeader?.loadingLayout?.let { it.setGone() }

        result.value?.documentFields?.let {
            // Kept for the Edit item, which maps these values onto documentList again.
            documentFields = it.toMutableList()
            // The merge is awaited on the main dispatcher, so setupAdapter touches views on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                setupAdapter(detailsViewModel.mapFieldsWithValues(documentList, documentFields).await())
            }
        }

        // Fewer than 6 attachments hides the upload label; none hides the title as well. Example:
        // 3 attachments hides only the label, and the title still gets the count 3.
        result.value?.attachments?.let { attachmentsList ->
            if (attachmentsList.isEmpty()) {
                binding?.titleText?.let { it.setGone() }
                binding?.brandText?.let { it.setGone() }
            } else if (attachmentsList.size < 6) {
                binding?.brandText?.let { it.setGone() }
            }
            binding?.titleText?.text = String.format(
                getString(R.string.document_attachments_count),
                getString(R.string.attachments), attachmentsList.size
            )

            // Files already in the selector, keyed by their type. A server attachment whose id
            // equals one of these keys is not added again.
            val attachmentsMap = HashMap<Any?, Attachment2>()
            run {
                getFileSelectorFragment()?.getSelectedFiles()?.forEach { attachment ->
                    attachmentsMap[attachment.type] = attachment
                }
            }
            // Snapshot taken on the main thread, so the background loop reads a fixed list while
            // trackRemovedAttachment may still add to the original.
            val removedIds = ArrayList(removedAttachmentIds)
            // Runs on the Default dispatcher, with PdfUtils called once per attachment. The built
            // list is handed back on Main for the selector.
            lifecycleScope.launch(Dispatchers.Default) {
                val attachments = ArrayList<Attachment2>()

                for (attachment in attachmentsList) {
                    if (!attachmentsMap.containsKey(attachment.id) && !removedIds.contains(attachment.id)) {
                        // Anything PdfUtils does not report as a PDF is labelled jpg.
                        val extension = if (PdfUtils.INSTANCE.isPdfFile(attachment.originalUrl))
                            "pdf"
                        else "jpg"
                        // Server attachments that were neither already selected nor removed become
                        // selector entries, built from the original URL with the server id passed
                        // along.
                        attachments.add(Attachment2(attachment.originalUrl, extension, attachment.id))
                    }
                }

                withContext(Dispatchers.Main) {
                    // The selector is looked up again on Main; if it is absent, all three calls do
                    // nothing. The limit is 6 until Edit or the upload label changes it.
                    getFileSelectorFragment().let {
                        it?.setAttachments(attachments)
                        it?.setAllowMultiple(editMode)
                        it?.setMaxCount(6)
                    }
                }
                return@launch
            }
        }
    }

    /**
     * Load document fields.
     * gets template field
     * @param doOnComplete
     */
    private fun loadDocumentFields(doOnComplete: (() -> Unit)?) {
        binding?.includeHeader?.loadingLayout?.let { it.makeVisible() }
        val liveData = detailsViewModel.fetchDocument(documentTypeId)
        val owner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(owner, { result: ResultHolder<List<DocumentDetailsField>> ->
                onDocumentFieldsLoaded(doOnComplete, result)
            })
        }
    }

    private fun onDocumentFieldsLoaded(doOnComplete: (() -> Unit)?,
                                       result: ResultHolder<List<DocumentDetailsField>>) {
        // The callback and spinner hiding run before the result is checked, so an error just ends
        // loading with no list and no message.
        doOnComplete?.invoke()
        binding?.includeHeader?.loadingLayout?.let { it.setGone() }
        result.value?.let { it ->
            val detailType = requireArguments().getString("open_details_type")
            // show_document waits for the stored values before building the list. Any other type,
            // create_document included, builds the list from the template fields alone.
            when {
                detailType == "show_document" -> {
                    documentList = it.toMutableList()
                    fetchDocumentDetail(doOnComplete)
                }
                else -> CoroutineScope(Dispatchers.Main).launch {
                    setupAdapter(detailsViewModel.convertFields(it).await())
                }
            }
        }
    }

    /**
     * Load document by id.
     * fetches the saved document, then saves the pending reminder or leaves the screen
     * @param documentId
     */
    private fun loadDocumentById(documentId: Int?) {
        // A null id does nothing.
        documentId?.let {
            val liveData = detailsViewModel.fetchDocumentType(it)
            val owner = viewLifecycleOwner
            if (!liveData.hasObservers()) {
                liveData.observe(owner, { result: ResultHolder<Document> ->
                    onDocumentSaved(it, result)
                })
            }
        }
    }

    private fun onDocumentSaved(documentId: Int, result: ResultHolder<Document>) {
        result.value?.let {
            // The toast combines the template name with the saved string.
            val deletedText = String.format(
                getString(R.string.deleted_message),
                templateName, getString(R.string.saved)
            )

            ToastUtils.showShortToast(deletedText)
            // A saved edit goes back one screen. A new document either attaches to the pending
            // reminder first or leaves through exitDetails.
            if (editMode) {
                binding?.includeHeader?.loadingLayout?.let { it.setGone() }
                // Cleared only after a successful edit, so after a failed update the same removals
                // are sent again on the next try.
                removedAttachmentIds.clear()
                requireActivity().onBackPressed()
            } else {
                // With a pending reminder, leaving waits until the reminder request returns a
                // value.
                reminderViewModel.reminder?.let {
                    observeValraVex(documentId)
                } ?: exitDetails()
            }
        }
        result.error?.let {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Returns null after a toast when a mandatory field is blank. Otherwise it returns one entry
     * for each entry of the adapter's value map.
     */
    private fun collectFieldValues(): List<DocumentDetailsFieldsWithValues>? {
        val fieldValues = adapter?.getFieldValueMap()
        val documentDetailFields: MutableList<DocumentDetailsFieldsWithValues> = ArrayList()
        // The map holds only the fields the user changed, so an untouched mandatory field is checked here.
        adapter?.fields?.firstOrNull { it.mandatory == true && it.value.isNullOrBlank() }?.let {
            ToastUtils.showShortToast(String.format(getString(R.string.mandatory_field), it.title))
            return null
        }
        // The return null below leaves collectFieldValues itself, not just the lambda, because
        // forEach and run are inline. Entries added before the blank one are discarded.
        fieldValues?.let { map ->
            map.entries.forEach { mutableEntry ->
                run {
                    // Example: a mandatory entry with the value " " is blank, so the mandatory
                    // message shows with that field's title and the whole collection is abandoned.
                    val isMandatory = mutableEntry.value.isMandatory
                    if (isMandatory == true) {
                        val value = mutableEntry.value.value
                        if (value.isNullOrBlank()) {
                            ToastUtils.showShortToast(
                                String.format(
                                    getString(R.string.mandatory_field),
                                    mutableEntry.value.title
                                )
                            )
                            return null
                        } else {
                            // The map key becomes documentFieldTypeId and the value's own id
                            // becomes valueId.
                            documentDetailFields.add(
                                DocumentDetailsFieldsWithValues(
                                    valueId = mutableEntry.value.id,
                                    value = if (value.isNullOrEmpty()) null else value,
                                    documentFieldTypeId = mutableEntry.key.toInt())
                            )
                        }
                    } else {
                        // Optional fields turn an empty string into null but keep blank text as it
                        // is. Example: "" is sent as null, while " " is sent unchanged.
                        documentDetailFields.add(DocumentDetailsFieldsWithValues(
                            valueId = mutableEntry.value.id,
                            value = if (mutableEntry.value.value.isNullOrEmpty()) null else mutableEntry.value.value,
                            documentFieldTypeId = mutableEntry.key.toInt())
                        )

                    }
                }
            }
        }
        return documentDetailFields.toMutableList()
    }

    /**
     * Used after saving a new document. "others" entities return to the previous screen; all other
     * entity types go home.
     */
    private fun exitDetails() {
        binding?.includeHeader?.loadingLayout?.let { it.setGone() }
        if (entityType == "others")
            requireActivity().onBackPressed()
        else navigateToHome()
    }

    /**
     * Loads the document to show: a new one, a stored one, or one fetched by its id.
     */
    private fun loadDocument() {
        // create_document needs no stored document, so it binds straight from the arguments.
        if (requireArguments().getString("open_details_type") == "create_document") {
            bindDocument()
            return
        }
        // The document manager is checked first. Only when it has nothing for the id is the
        // document fetched through the view model.
        val document = requireArguments().getString("document_id")?.let {
            DocumentManager.getInstance().getDocument(it)
        }
        if (document == null) {
            requireArguments().getString("document_id")?.let {
                // The document_id argument must parse as an Int here.
                val liveData = detailsViewModel.fetchDocumentType(it.toInt())
                val owner = viewLifecycleOwner
                if (!liveData.hasObservers()) {
                    liveData.observe(owner, { response: ResultHolder<Document> ->
                        onDocumentLoaded(response)
                    })
                }
            }
            return
        }
        bindDocument(document = document)
    }

    /**
     * Bind document.
     *
     * set document values into UI
     *
     * @param doOnComplete
     * @param document
     */
    private fun bindDocument(
        doOnComplete: (() -> Unit)? = null,
        document: Document? = null
    ) {
        // Each value falls back to the matching argument, or to an empty string when that argument
        // is absent, so every lateinit field is set after this call.
        entityId = document?.entityId?.toString() ?: requireArguments().getString("entity_id", "")
        entityType = document?.entityType ?: requireArguments().getString("entity_type", "")
        documentTypeId =
            document?.documentTypeId?.toString() ?: requireArguments().getString("document_type_id", "")
        entityValue = document?.name ?: requireArguments().getString("entity_value", "")
        entityHeading =
            EntityLabelProvider.INSTANCE.getEntityName(document?.entityType)
                ?: requireArguments().getString("entity_heading", "")
        templateName =
            document?.documentTypeName ?: requireArguments().getString("template_name", "")
        setActivityTitle(templateName)
        // Each label appears only when it has text. The left label is still formatted through
        // entity_label when empty but stays hidden.
        binding?.rightLabel?.let {
            it.animateVisibility(
                entityValue.isNotEmpty()
            )
        }
        binding?.leftLabel?.let {
            it.animateVisibility(
                entityHeading.isNotEmpty()
            )
        }
        binding?.rightLabel?.text = entityValue
        binding?.leftLabel?.text =
            String.format(getString(R.string.entity_label), entityHeading)
        val detailType = requireArguments().getString("open_details_type")
        // New documents never show the upload label and skip the submit-button toggle in
        // refreshFieldsView.
        if (detailType == "create_document") {
            binding?.brandText?.let { it.setGone() }
            loadDocumentFields(doOnComplete)
        } else refreshFieldsView(doOnComplete)
    }

    /**
     * Refresh fields view.
     * show update button if in edit mode
     * @param doOnComplete
     */
    private fun refreshFieldsView(doOnComplete: (() -> Unit)?) {
        // On first load editMode is false, so the submit button stays hidden until Edit is chosen.
        binding?.submitButton?.let { it.animateVisibility(editMode) }
        loadDocumentFields(doOnComplete)
    }

    /**
     * Loads the document and sets the listeners of the file chooser and the buttons.
     */
    override fun onViewReady2() {
        loadDocument()
        getFileSelectorFragment()?.setFileListener { uri, attachment, position ->
            onFileSelectionRequested(
                uri,
                attachment,
                position
            )
        }
        // Removed attachments are recorded for the update request. Taps on files go through the
        // storage-permission check in onFileSelectionRequested.
        getFileSelectorFragment()?.setAttachmentRemovedListener { trackRemovedAttachment(it) }
        binding?.submitButton?.setOnClickListener { onActionButtonClicked() }
        // The upload label switches the selector limit between 6 and 50.
        binding?.brandText?.setOnClickListener { onUploadClicked() }
    }

    /**
     * An error result is ignored, so nothing is bound.
     */
    private fun onDocumentLoaded(result: ResultHolder<Document>) {
        result.value?.let {
            bindDocument(document = it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared before inflating, so only this screen's items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_document_details, menu)
        val itemDelete: MenuItem? = menu.findItem(R.id.menuDelete)
        val itemEdit: MenuItem? = menu.findItem(R.id.menuEdit)
        // Both items need write permission. A missing permission object counts as read-only.
        itemDelete?.isVisible =
            NavigationPermissionsManager.getDocumentPermissions()?.isWritable == true
        itemEdit?.isVisible =
            NavigationPermissionsManager.getDocumentPermissions()?.isWritable == true
    }

    private fun navigateToHome() {
        // The home destination receives this fragment's own arguments, and the pending reminder is
        // dropped afterwards.
        navigateTo(R.id.navigate_home, requireArguments())
        reminderViewModel.reminder = null
    }

    private fun uploadSelectedFiles(position: Int) {
        // The selector's files are kept in selectedAttachments and passed to the viewer with the
        // tapped position and whether editing is on.
        selectedAttachments = getFileSelectorFragment()?.getSelectedFiles() as ArrayList<Attachment2>
        (requireActivity() as? NavigatorActivity)?.activityNavigator
            ?.showAttachments(selectedAttachments!!, position, editMode, requireActivity())
    }

    /**
     * Sets adapter for list.
     *
     * Sets callback for recyclerview items clicked events to open the reminder
     *
     * @param fields
     */
    private fun setupAdapter(fields: List<DocumentDetailsFieldsWithValues>) {
        binding?.itemList?.layoutManager = LinearLayoutManager(requireContext())
        // Fields parked in the view model take precedence over the passed ones, so returning from
        // the reminder screen keeps what the user entered.
        adapter = DocumentFieldsAdapter(detailsViewModel.fields ?: fields,
            requireArguments().getString("document_id", null),
            object : TrackingCallback {
                override fun onTrackEvent(docFieldId: String?, title: String?, eventTime: Long?, advanceTime: Long?, isClicked: Boolean?) {
                    // Before navigating to the reminder screen, the current fields and value map
                    // are parked in the fragment-scoped view model. The adapter is rebuilt from
                    // them when fields load again.
                    detailsViewModel.fields = adapter?.fields
                    detailsViewModel.fieldValuesMap = adapter?.getFieldValueMap() as? HashMap<Int, DocumentValueObject>
                    navigateTo(
                        R.id.open_reminder, ReminderBundleFactory.instance
                            .buildArguments(
                                entityValue, entityHeading, templateName, docFieldId, title, eventTime, advanceTime, isClicked)
                    )
                }

                override fun onTrackState(velocityColor: Int?, isEnabled: Boolean?, doEnable: Boolean?) {
                }
            })

        // The shared reminder and any parked value map are applied before the adapter is attached.
        reminderViewModel.reminder?.let { adapter?.reminder = it }
        detailsViewModel.fieldValuesMap?.let { adapter?.fieldValues = it }
        // Fields are editable only while creating or after Edit.
        adapter?.enabled =
            requireArguments().getString("open_details_type") == "create_document" || editMode

        binding?.itemList?.adapter = adapter
    }


    /**
     * On file selection requested.
     *
     * Uploads the selected files, asking for storage permission first if needed.
     *
     * @param uri
     * @param attachment
     * @param position
     */
    private fun onFileSelectionRequested(uri: Uri, attachment: Attachment2, position: Int) {
        val context = requireContext()
        // With permission, the viewer opens at once. Otherwise it opens on any emission of the
        // permission LiveData, which this fragment observes at most once.
        if (PermissionHelper.hasStoragePermissions(context)) {
            uploadSelectedFiles(position)
        } else {
            (requireActivity() as? ImagePickerActivity)?.requestStoragePermission()
                ?.let { liveData ->
                    if (!liveData.hasObservers()) {
                        liveData.observe(this, { onUploadPermissionGranted(position)
                        })
                    }
                }
        }
    }

    private fun onUploadPermissionGranted(position: Int) {
        uploadSelectedFiles(position)
    }

    private fun trackRemovedAttachment(attachment: Attachment2) {
        // Only attachments whose type converts to an Int are recorded; a null type is skipped.
        attachment.type?.toInt()?.let { removedAttachmentIds.add(it) }
    }

    override fun getScreenTitle(): String = "Document Details Fragment"

    /**
     * @param entityId   id of the entity
     * @param entity     type of the entity
     * @param doOnComplete
     */
    override fun onEntityRequested(entityId: String, entity: String, doOnComplete: Function0<*>?) {
        // Rebinds from the arguments only and passes the caller's callback through to the field
        // loading.
        super.onEntityRequested(entityId, entity, doOnComplete)
        bindDocument({ doOnComplete?.invoke() })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonFormBinding.inflate(inflater)
        // Registered with the view and unregistered in onDestroyView, so document events arrive
        // only while the view exists.
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the fragment drops the shared pending reminder, so the next details screen
        // starts without one.
        reminderViewModel.reminder = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
    }

    private fun onActionButtonClicked(){
        // Update once Edit was chosen, create otherwise.
        if (editMode) {
            updateDetails()
        } else {
            submitNewDetails()
        }
    }

    private fun onUploadClicked(){
        if (isExpanded) {
            // Example: the first click, with isExpanded false, sets the limit to 50 and shows the
            // fifty-file text. The next click sets 6.
            updateUploadState(6, getString(R.string.max_six_files_message))
        } else updateUploadState(50, getString(R.string.max_fifty_files_message))
    }

    private fun showDiscardDialog() {
        // Confirming calls loadDetails, which goes back once its request succeeds. Cancel leaves
        // everything as it is.
        ConfirmDialog(
            this.requireContext(),
            "",
            getString(R.string.discard_dialog_title),
            getString(R.string.discard_dialog_message),
            getString(R.string.discard_dialog_confirm).toUpperCaseLocalized(),
            object : ConfirmDialogListener {
                override fun onConfirm() {
                    loadDetails()
                }

                override fun onCancel() {
                    // no-ops
                }
            })
    }

    private fun onDocumentSaveResult(result: ResultHolder<DocumentDetail>) {
        result.value?.let {
            // Success refetches the saved document by its returned id, and onDocumentSaved then
            // decides where to go.
            loadDocumentById(it.id)
        }
        result.error?.let {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            ToastUtils.showShortToast(it.message)
        }
    }

    private fun updateDetails() {
        binding?.includeHeader?.loadingLayout?.let { it.makeVisible() }
        // A validation pass runs first, so a blank mandatory field stops the request and hides the
        // spinner. The values are collected again inside the coroutine for the request itself.
        if (collectFieldValues() == null) {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            return
        }
        val allFiles = getFileSelectorFragment()?.getSelectedFiles()
        CoroutineScope(Dispatchers.Main).launch {
            // droppedIdList is a copy of removedAttachmentIds, so removals made after this point
            // do not change the request.
            val documentDetailRequest = DocumentDetailsRequest(documentTypeId.toInt(), collectFieldValues(),
                attachmentList = allFiles, droppedIdList = removedAttachmentIds.toMutableList())
            val liveData = detailsViewModel.updateDocument(
                entityType,
                entityId, requireArguments().getString("document_id", ""), documentDetailRequest
            )
            val owner = viewLifecycleOwner
            if (!liveData.hasObservers()) {
                liveData.observe(owner, { result: ResultHolder<DocumentDetail> ->
                    onDocumentSaveResult(result)
                })
            }
        }
    }

    private fun submitNewDetails() {
        binding?.includeHeader?.loadingLayout?.let { it.makeVisible() }
        if (collectFieldValues() == null) {
            binding?.includeHeader?.loadingLayout?.let { it.setGone() }
            return
        }
        val allFiles = getFileSelectorFragment()?.getSelectedFiles()
        CoroutineScope(Dispatchers.Main).launch {
            // A create request carries only the values and the selected files; removed ids are not
            // part of it.
            val documentDetailRequest = DocumentDetailsRequest(documentTypeId.toInt(), collectFieldValues(), allFiles)
            val liveData = detailsViewModel.createDocument(entityType, entityId, documentDetailRequest)
            val owner = viewLifecycleOwner
            if (!liveData.hasObservers()) {
                liveData.observe(owner,
                    { result: ResultHolder<DocumentDetail> ->
                        onDocumentSaveResult(result)
                    })
            }
        }
    }

    private fun updateUploadState(maxFiles: Int, message: String) {
        getFileSelectorFragment()?.setMaxCount(maxFiles)
        binding?.brandText?.text = message
        // Flipped after the limit is applied, so the flag describes what the next click will do.
        isExpanded = !isExpanded
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuEdit) {
            // Edit merges the stored values into the template fields again, enables editing and
            // raises the selector limit to 50. invalidateOptionsMenu leads to
            // onPrepareOptionsMenu, which removes Edit.
            adapter?.enabled = true
            lifecycleScope.launch {
                adapter?.fields = detailsViewModel.mapValuesToFields(documentList, documentFields).await()
                editMode = true
                requireActivity().invalidateOptionsMenu()
                binding?.submitButton?.let { it.animateVisibility(editMode) }
                binding?.titleText?.let { it.makeVisible() }
                binding?.titleText?.text = getString(R.string.attachments)
                binding?.brandText?.let { it.setGone() }
                getFileSelectorFragment().let {
                    it?.setAllowMultiple(editMode)
                    it?.setMaxCount(50)
                }
                adapter?.notifyDataSetChanged()

            }

        } else if (item.itemId == R.id.menuDelete) {
            showDiscardDialog()
        }
        // Every item, including ones this fragment does not handle, is reported as handled.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (editMode) {
            menu.removeItem(R.id.menuEdit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentMessageEvent) {
        // Only delete-position events are handled. The position indexes the selector's list, and
        // an event whose object is not a DeleteDocumentEventModel is ignored.
        if (documentEvent.message == "document_delete_position") {
            val model = documentEvent.`object` as? DeleteDocumentEventModel
            model?.position?.let { getFileSelectorFragment()?.removeAt(it) }

        }
    }
}
