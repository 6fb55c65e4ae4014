/*
 * Shows a list of sort option labels for one entity type and reports the tapped position to its
 * parent fragment. newInstance stores the entity type and current selection in the fragment
 * arguments. onCreate inflates the binding, onCreateView fills its title and RecyclerView through
 * setupRecyclerView, and createContentView hands the binding root to the base dialog. A tap in
 * SortingAdapter runs notifySelection, which passes the position to a ValueReceiver parent and
 * then dismisses the dialog.
 */
package app.documents2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SortOptionDialogBinding;
import app.callbacks.ValueReceiver;
import app.dialog.BaseDialogFragment;
import app.documents.ui.SortingAdapter;
import app.image.AppResourceIds;

import java.util.List;

public final class SortOptionDialog extends BaseDialogFragment {
    public static final int STABLE_SIZE = 8;

    @Override
    public boolean isCancelableDialog() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        // No layout id is given here; this dialog's content is the inflated binding root returned
        // by createContentView.
        return 0;
    }

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach Companion.newInstance through this (the field is hidden by the nested class). */
    public static SortOptionDialog newInstance(String entityType, int selectedPosition) {
        return Companion.newInstance(entityType, selectedPosition);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Both values are stored under "entity_type" and "selected_position", and
         * buildEntityOptions and setupRecyclerView read those same keys back from
         * requireArguments, so renaming a key on one side breaks the lookup. A null entityType
         * fails the check before any dialog is created.
         */
        public final SortOptionDialog newInstance(String entityType, int selectedPosition) {
            Intrinsics.checkNotNullParameter(entityType, "entityType");
            Bundle bundle = new Bundle();
            bundle.putString("entity_type", entityType);
            bundle.putInt("selected_position", selectedPosition);
            SortOptionDialog sortOptionDialog = new SortOptionDialog();
            sortOptionDialog.setArguments(bundle);
            return sortOptionDialog;
        }
    }

    public SortOptionDialog() {
        super();
    }

    public SortOptionDialogBinding binding;

    public final SortOptionDialogBinding getBinding() {
        SortOptionDialogBinding sortOptionDialogBinding = this.binding;
        if (sortOptionDialogBinding != null) {
            return sortOptionDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created here, ahead of onCreateView, because setupRecyclerView and
        // createContentView both go through getBinding, which throws instead of returning null
        // while the field is unset.
        setBinding(SortOptionDialogBinding.inflate(requireActivity().getLayoutInflater()));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setupRecyclerView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Every list starts with the primary and secondary labels. "others" stops there, while driver,
     * user, vehicle and company each add a third, type-specific label, so "driver" gives three
     * labels and "others" gives two.
     */
    private final List buildEntityOptions() {
        String entityType = requireArguments().getString("entity_type");
        // A Java switch on a null String throws, so a missing type skips the switch and falls
        // through to the vehicle list below.
        if (entityType != null) {
            switch (entityType) {
                case "driver":
                    return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary), getString(AppResourceIds.sort_option_driver)});
                case "others":
                    return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary)});
                case "user":
                    return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary), getString(AppResourceIds.sort_option_user)});
                case "vehicle":
                    return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary), getString(AppResourceIds.sort_option_vehicle)});
                case "company":
                    return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary), getString(AppResourceIds.sort_option_company)});
                default:
                    break;
            }
        }
        // Fallback for a missing or unrecognised entity type such as "fleet": the same three
        // labels as "vehicle".
        return CollectionsKt.listOf(new String[]{getString(AppResourceIds.sort_option_primary), getString(AppResourceIds.sort_option_secondary), getString(AppResourceIds.sort_option_vehicle)});
    }

    @Override
    public View createContentView() {
        return getBinding().getRoot();
    }

    private final void setupRecyclerView() {
        getBinding().title.setText(AppResourceIds.sort_dialog_title);
        // The stored position marks the current choice and should index into the list built above;
        // Bundle.getInt yields 0 when the key was never set. Each tap reaches notifySelection with
        // the tapped position.
        SortingAdapter sortingAdapter = new SortingAdapter(buildEntityOptions(), requireArguments().getInt("selected_position"),
                position -> notifySelection(this, (Integer) position));
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(sortingAdapter);
    }

    // Passes the chosen position to the parent fragment and closes the dialog
    private static final Unit notifySelection(SortOptionDialog sortOptionDialog, int position) {
        // requireParentFragment throws if the dialog is not hosted inside a fragment. A parent
        // that is not a ValueReceiver receives nothing, but the dialog is still dismissed.
        Fragment requireParentFragment = sortOptionDialog.requireParentFragment();
        ValueReceiver valueReceiver = requireParentFragment instanceof ValueReceiver ? (ValueReceiver) requireParentFragment : null;
        if (valueReceiver != null) {
            valueReceiver.onValueReceived(position);
        }
        sortOptionDialog.dismiss();
        return Unit.INSTANCE;
    }

    public final void setBinding(SortOptionDialogBinding sortOptionDialogBinding) {
        Intrinsics.checkNotNullParameter(sortOptionDialogBinding, "<set-?>");
        this.binding = sortOptionDialogBinding;
    }
}
