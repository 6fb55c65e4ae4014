/*
 * Shows the paged documents of one template for one entity, driven by strings read from the
 * fragment arguments. The constructor only sets up a lazy TemplateDocumentsViewModel; onViewReady2
 * (and onEntityRequested, with a callback) push ids into it and call observeData. observeData
 * shows the loader, fills the header texts, wires the RecyclerView through setupList and
 * subscribes to three LiveData streams. Document lists hide the loader and go to onDataLoaded,
 * detail events navigate to the details screen, and reminder events look the document up before
 * navigating. The binding lives from onCreateView to onDestroyView, and every view access is
 * null-checked against it.
 */
package com.ixlevio.documents.fragments;

import app.base.BaseNavigationFragment;
import app.base.PaginatedViewModel;
import app.binding.IncludeBinding;
import app.binding.TemplateDocumentsListBinding;
import app.valravex.viewmodel.ReminderBundleFactory;
import app.documents.DocumentManager;
import app.documents.EntityLabelProvider;
import app.documents.ui.TemplateDocumentAdapter;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.ui.extensions.ViewUtilsKt;

import documents.viewmodel.TemplateDocumentsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.valraVex.models.ValraVexListItem;
import com.ixlevio.documents.models.Document;

import java.util.Arrays;
import java.util.List;

/**
 * TemplateDocumentsListFragment is responsible for showing a list of documents per
 * template.
 * <p>
 * This fragment extends BaseNavigationFragment and interacts with the TemplateDocumentsViewModel
 * to load documents data.
 */
public final class TemplateDocumentsListFragment extends BaseNavigationFragment {
    /**
     * Assigned in onCreateView and reset to null in onDestroyView, which is why each view access
     * first checks it for null.
     */
    private TemplateDocumentsListBinding binding;
    /**
     * Nothing is built until the first getValue; after that the same TemplateDocumentsViewModel
     * instance is returned.
     */
    private final Lazy viewModelLazy;
    /**
     * Kept as a field so the documents observer reads the callback from the most recent
     * observeData call, even when that observer was registered by an earlier call.
     */
    private Function0 documentsCallback;

    public TemplateDocumentsListFragment() {
        // One lazily resolved owner is shared by the store, extras and factory producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        // The class reference tells createViewModelLazy which ViewModel type to build; the store,
        // extras and factory producers all read the same ownerLazy, so the owner is resolved at
        // most once.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemplateDocumentsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public String getScreenTitle() {
        return "Template Documents List Fragment";
    }

    private TemplateDocumentsViewModel getViewModel() {
        return (TemplateDocumentsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Calls refresh first, then builds a layout manager and shares it between the list and the
     * scroll listener, so the listener created by the view model reads positions from the manager
     * the list actually uses.
     */
    private void setupList() {
        getViewModel().refresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView;
        TemplateDocumentsListBinding templateDocumentsListBinding = this.binding;
        if (!(templateDocumentsListBinding == null || (recyclerView = templateDocumentsListBinding.recyclerView) == null)) {
            recyclerView.setLayoutManager(layoutManager);
        }
        TemplateDocumentAdapter templateAdapter = getViewModel().getTemplateAdapter();
        // The default makes a missing or null template name arrive at the adapter as "" rather
        // than null.
        String string = requireArguments().getString("template_name", "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        templateAdapter.applyTemplateName(string);
        TemplateDocumentsListBinding templateDocumentsListBinding2 = this.binding;
        if (!(templateDocumentsListBinding2 == null || (recyclerView = templateDocumentsListBinding2.recyclerView) == null)) {
            recyclerView.setAdapter(getViewModel().getListAdapter());
        }
        TemplateDocumentsListBinding templateDocumentsListBinding3 = this.binding;
        if (!(templateDocumentsListBinding3 == null || (recyclerView = templateDocumentsListBinding3.recyclerView) == null)) {
            recyclerView.addOnScrollListener(getViewModel().createScrollListener(layoutManager));
        }
    }

    /**
     * Finishes the whole activity when the intent's entry_source is
     * "vehicle_details_to_per_template" or "vehicle_details_to_doc_details". Any other value pops
     * the back stack to backStackDestination and keeps that destination. A missing extras bundle
     * also takes the pop branch, e.g. no extras gives null, which matches neither string.
     */
    @Override
    public void finishIfNoBackStack() {
        BaseBundle extras = requireActivity().getIntent().getExtras();
        // Serves as the null fallback for the second lookup when the intent has no extras.
        String str = null;
        if (!Intrinsics.areEqual(extras != null ? extras.getString("entry_source") : null, "vehicle_details_to_per_template")) {
            BaseBundle extras2 = requireActivity().getIntent().getExtras();
            if (!Intrinsics.areEqual(extras2 != null ? extras2.getString("entry_source") : str, "vehicle_details_to_doc_details")) {
                FragmentKt.findNavController(this).popBackStack(ResourceIds.backStackDestination, false);
                return;
            }
        }
        requireActivity().finish();
    }

    /**
     * The loader shown here stays visible until the first document list arrives and showDocuments
     * hides it.
     */
    private void observeData(Function0 function0) {
        TemplateDocumentsListBinding templateDocumentsListBinding = this.binding;
        IncludeBinding includeBinding;
        LinearLayout linearLayout;
        if (!(templateDocumentsListBinding == null || (includeBinding = templateDocumentsListBinding.includeBinding) == null || (linearLayout = includeBinding.loadingLayout) == null)) {
            ViewUtilsKt.makeVisible(linearLayout);
        }
        // The title is null when the argument is absent, since no default is given here.
        setActivityTitle(requireArguments().getString("template_name"));
        String string = requireArguments().getString("entity_value");
        // The entity line is shown only when a value was passed; otherwise it is set gone, so no
        // empty text row is left.
        if (string != null) {
            TemplateDocumentsListBinding templateDocumentsListBinding2 = this.binding;
            AppCompatTextView appCompatTextView;
            if (!(templateDocumentsListBinding2 == null || (appCompatTextView = templateDocumentsListBinding2.entityTextView) == null)) {
                ViewUtilsKt.makeVisible(appCompatTextView);
            }
            TemplateDocumentsListBinding templateDocumentsListBinding3 = this.binding;
            TextView textView;
            if (!(templateDocumentsListBinding3 == null || (textView = templateDocumentsListBinding3.entityTextView) == null)) {
                textView.setText(string);
            }
        } else {
            TemplateDocumentsListBinding templateDocumentsListBinding4 = this.binding;
            AppCompatTextView appCompatTextView2;
            if (!(templateDocumentsListBinding4 == null || (appCompatTextView2 = templateDocumentsListBinding4.entityTextView) == null)) {
                ViewUtilsKt.setGone(appCompatTextView2);
            }
        }
        String string2 = requireArguments().getString("entity_heading");
        // The heading is shown only when present, inserted as the only argument of the
        // entityHeadingFormat resource.
        if (string2 != null) {
            TemplateDocumentsListBinding templateDocumentsListBinding5 = this.binding;
            AppCompatTextView appCompatTextView3;
            if (!(templateDocumentsListBinding5 == null || (appCompatTextView3 = templateDocumentsListBinding5.headingTextView) == null)) {
                ViewUtilsKt.makeVisible(appCompatTextView3);
            }
            TemplateDocumentsListBinding templateDocumentsListBinding6 = this.binding;
            TextView textView2;
            if (!(templateDocumentsListBinding6 == null || (textView2 = templateDocumentsListBinding6.headingTextView) == null)) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string3 = getString(AppResourceIds.entityHeadingFormat);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String format = String.format(string3, Arrays.copyOf(new Object[]{string2}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView2.setText(format);
            }
        } else {
            TemplateDocumentsListBinding templateDocumentsListBinding7 = this.binding;
            AppCompatTextView appCompatTextView4;
            if (!(templateDocumentsListBinding7 == null || (appCompatTextView4 = templateDocumentsListBinding7.headingTextView) == null)) {
                ViewUtilsKt.setGone(appCompatTextView4);
            }
        }
        // Runs after the headers are filled; refresh starts before the observers below are
        // attached, and LiveData still hands the latest value to an observer once it becomes
        // active.
        setupList();
        LiveData documentsLiveData = getViewModel().getDocumentsLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        this.documentsCallback = function0;
        // The lambda reads documentsCallback at each emission rather than capturing function0, so
        // a later call's callback takes effect.
        Observer documentsObserver = value -> showDocuments(this.documentsCallback, this, (List) value);
        // Each of the three subscriptions is skipped while its LiveData already has an active
        // observer, so calling observeData again does not make the same emission get handled
        // twice.
        if (!documentsLiveData.hasActiveObservers()) {
            documentsLiveData.observe(viewLifecycleOwner, documentsObserver);
        }
        LiveData detailsLiveData = getViewModel().getDetailsLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        Observer detailsObserver = value -> handleOpenDetails(this, (Pair) value);
        if (!detailsLiveData.hasActiveObservers()) {
            detailsLiveData.observe(viewLifecycleOwner2, detailsObserver);
        }
        LiveData reminderLiveData = getViewModel().getReminderLiveData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        Observer reminderObserver = value -> handleValraVex(this, (Pair) value);
        if (!reminderLiveData.hasActiveObservers()) {
            reminderLiveData.observe(viewLifecycleOwner3, reminderObserver);
        }
    }

    /**
     * Runs the optional callback, hides the loader, then passes the list to onDataLoaded. A null
     * emission makes checkNotNull throw instead of loading an empty page.
     */
    private static final void showDocuments(Function0 function0, TemplateDocumentsListFragment fragment, List list) {
        if (function0 != null) {
            function0.invoke();
        }
        TemplateDocumentsListBinding templateDocumentsListBinding = fragment.binding;
        IncludeBinding includeBinding;
        LinearLayout linearLayout;
        if (!(templateDocumentsListBinding == null || (includeBinding = templateDocumentsListBinding.includeBinding) == null || (linearLayout = includeBinding.loadingLayout) == null)) {
            ViewUtilsKt.setGone(linearLayout);
        }
        PaginatedViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNull(list);
        viewModel.onDataLoaded(list);
    }

    /**
     * Reads the pair as (open-details type, nullable document id) and casts each part to that
     * type.
     */
    private static final void handleOpenDetails(TemplateDocumentsListFragment fragment, Pair pair) {
        fragment.navigateToDetails((String) pair.component1(), (Integer) pair.component2());
    }

    /**
     * Copies the six context arguments forward so the details screen sees the same entity and
     * template. The id is stored as a string only when non-null, e.g. 42 becomes "42"; without it
     * the key is simply absent.
     */
    private void navigateToDetails(String string, Integer integer) {
        int someInt = ResourceIds.documentDetailsAction;
        Bundle someBundle = new Bundle();
        someBundle.putString("document_type_id", requireArguments().getString("document_type_id"));
        someBundle.putString("entity_value", requireArguments().getString("entity_value"));
        someBundle.putString("entity_heading", requireArguments().getString("entity_heading"));
        someBundle.putString("template_name", requireArguments().getString("template_name"));
        someBundle.putString("entity_type", requireArguments().getString("entity_type"));
        someBundle.putString("entity_id", requireArguments().getString("entity_id"));
        if (integer != null) {
            someBundle.putString("document_id", integer.toString());
        }
        someBundle.putString("open_details_type", string);
        Unit unit = Unit.INSTANCE;
        navigateTo(someInt, someBundle);
    }

    /**
     * Reads the pair as (flag, document id). Nothing happens unless both parts are non-null; a
     * part of another type throws ClassCastException on the cast.
     */
    private static final void handleValraVex(TemplateDocumentsListFragment fragment, Pair pair) {
        Object component1 = pair.component1();
        Object component2 = pair.component2();
        if (!(component1 == null || component2 == null)) {
            fragment.openValraVex(((Number) component2).intValue(), ((Boolean) component1).booleanValue());
        }
    }

    /**
     * Looks the document up by the string form of its id. When it is not found, every
     * document-derived argument becomes null while the id string is still passed.
     */
    private void openValraVex(int documentId, boolean flag) {
        Document document = DocumentManager.Companion.getInstance().getDocument(String.valueOf(documentId));
        int someInt = ResourceIds.valraVexAction;
        ReminderBundleFactory reminderBundleFactory = ReminderBundleFactory.instance;
        String str = null;
        String name = document == null ? null : document.getName();
        String entityName = EntityLabelProvider.INSTANCE.getEntityName(document == null ? null : document.getEntityType());
        String documentTypeName = document == null ? null : document.getDocumentTypeName();
        String valueOf = String.valueOf(documentId);
        ValraVexListItem valraVex;
        Long reminderId;
        // The reminder id is set only when the document, its reminder and that reminder's id all
        // exist, e.g. reminder id 15L gives "15".
        if (!(document == null || (valraVex = document.getReminder()) == null || (reminderId = valraVex.getId()) == null)) {
            str = reminderId.toString();
        }
        String str2 = str;
        Long expiryDate = document == null ? null : document.getExpiryDate();
        ValraVexListItem reminder = document == null ? null : document.getReminder();
        // Passes name, entity name, type name, document id, reminder id, expiry date, overdue date
        // and the flag, in that order, to buildArguments.
        navigateTo(someInt, reminderBundleFactory.buildArguments(name, entityName, documentTypeName, valueOf, str2, expiryDate, reminder == null ? null : reminder.getOverDueDate(), flag));
    }

    /**
     * Both ids must be non-null, and observeData runs only after the base class has handled the
     * request. The given function0 then runs on each document list emission.
     */
    @Override
    public void onEntityRequested(String entityId, String entity, Function0 function0) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(entity, "entity");
        super.onEntityRequested(entityId, entity, function0);
        observeData(function0);
    }

    /**
     * The view model receives the entity and document-type ids before observeData, so the refresh
     * inside setupList already uses them. Entity id and type may be null, while a missing document
     * type id becomes "".
     */
    @Override
    public void onViewReady2() {
        getViewModel().setEntityId(requireArguments().getString("entity_id", null));
        getViewModel().setEntityType(requireArguments().getString("entity_type", null));
        TemplateDocumentsViewModel viewModel = getViewModel();
        String someString = requireArguments().getString("document_type_id", "");
        viewModel.setDocumentTypeId(someString);
        observeData(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflating without a parent returns a standalone root, which the fragment then attaches
        // itself.
        TemplateDocumentsListBinding templateDocumentsListBinding = TemplateDocumentsListBinding.inflate(layoutInflater);
        this.binding = templateDocumentsListBinding;
        if (templateDocumentsListBinding != null) {
            return templateDocumentsListBinding.getRoot();
        }
        return null;
    }

    /**
     * Drops the binding so no dead view is held. It also empties the template adapter, because
     * that adapter belongs to the view model and outlives this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        getViewModel().getTemplateAdapter().clearItems();
    }
}
