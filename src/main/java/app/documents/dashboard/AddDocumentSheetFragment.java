/*
 * Shows a sheet of document categories the user may add to, with a floating action button, a
 * primary button and an overlay whose visibility depends on the shared empty flag in
 * DocumentsHomeFragment and on the document write permission. onViewCreated builds the category
 * list from the current permissions and gives CategoryAdapter a callback. Tapping the primary
 * button reveals the overlay and hides the buttons; selecting a category restores them through
 * setActionButtonsVisible and then updateFabState. setActionButtonsVisible leaves at most one of
 * the fab and the primary button shown. All view access goes through a binding that exists only
 * between onCreateView and onDestroyView.
 */
package app.documents.dashboard;

import app.base.BaseFragment;
import app.binding.AddDocumentSheetBinding;
import app.documents.ui.CategoryAdapter;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.ui.extensions.ViewUtilsKt;

import accesscontrol.NavigationPermissionsManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions;
import com.ixlevio.accesscontrol.model.ReadWritePermissions;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.documents.models.CategoryDocumentModel;
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddDocumentSheetFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use null-checks it instead of
     * assuming the view exists.
     */
    private AddDocumentSheetBinding binding;
    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;

    /**
     * Expands the fab; updateFabState collapses it again when the empty flag is not TRUE.
     */
    private static void onFabClicked(AddDocumentSheetFragment fragment, View view) {
        AddDocumentSheetBinding addDocumentSheetBinding = fragment.binding;
        if (addDocumentSheetBinding != null) {
            FloatingActionButton fab = addDocumentSheetBinding.fab;
            if (fab != null) {
                fab.setExpanded(true);
            }
        }
    }

    /**
     * Shows the overlay with animation, then hides both action buttons by passing false, which
     * goes straight to the branch that sets both gone.
     */
    private static void onPrimaryButtonClicked(AddDocumentSheetFragment fragment, View view) {
        AddDocumentSheetBinding addDocumentSheetBinding = fragment.binding;
        if (addDocumentSheetBinding != null) {
            CircularRevealFrameLayout overlay = addDocumentSheetBinding.overlay;
            if (overlay != null) {
                ViewUtilsKt.setVisible(overlay, true, true);
            }
        }
        fragment.setActionButtonsVisible(false);
    }

    /**
     * Runs when CategoryAdapter reports a selection; buttons are restored first so that
     * updateFabState can then hide the overlay or collapse the fab. Returns Unit because the
     * callback is a Kotlin function type.
     */
    private static Unit onCategorySelected(AddDocumentSheetFragment fragment) {
        fragment.setActionButtonsVisible(true);
        fragment.updateFabState();
        return Unit.INSTANCE;
    }

    @Override
    public String getScreenName() {
        return "Add Document Sheet Fragment";
    }

    @Override
    public int getLayoutResId() {
        // No layout id is given here; the view comes from the binding inflated in onCreateView.
        return 0;
    }

    @Override
    public void initViews() {
    }

    /**
     * With the empty flag exactly TRUE, the overlay is hidden and the buttons are shown again. A
     * FALSE or null flag takes the second path, which only collapses the fab if it is currently
     * expanded.
     */
    public final void updateFabState() {
        if (Intrinsics.areEqual(DocumentsHomeFragment.Companion.getEmptyFlag(), Boolean.TRUE)) {
            AddDocumentSheetBinding addDocumentSheetBinding = binding;
            if (addDocumentSheetBinding != null) {
                CircularRevealFrameLayout overlay = addDocumentSheetBinding.overlay;
                if (overlay != null) {
                    ViewUtilsKt.setInvisible(overlay);
                }
            }
            setActionButtonsVisible(true);
            return;
        }
        AddDocumentSheetBinding addDocumentSheetBinding2 = binding;
        if (addDocumentSheetBinding2 != null) {
            FloatingActionButton fab = addDocumentSheetBinding2.fab;
            if (fab != null && fab.isExpanded()) {
                AddDocumentSheetBinding addDocumentSheetBinding3 = binding;
                if (addDocumentSheetBinding3 != null) {
                    FloatingActionButton fab2 = addDocumentSheetBinding3.fab;
                    if (fab2 != null) {
                        fab2.setExpanded(false);
                    }
                }
            }
        }
    }

    /**
     * Shows a button only when z is true, the empty flag is non-null and document permissions
     * report writable as TRUE; then the flag picks which one. Any other case hides both. Example:
     * z true, flag FALSE, writable TRUE shows the fab and hides the primary button; z true with
     * null permissions hides both.
     */
    public final void setActionButtonsVisible(boolean z) {
        if (z) {
            DocumentsHomeFragment.Companion companion = DocumentsHomeFragment.Companion;
            if (companion.getEmptyFlag() != null) {
                NavigationPermissionsManager.Companion companion2 = NavigationPermissionsManager.Companion;
                ReadWritePermissions documentPermissions = companion2.getDocumentPermissions();
                // Null permissions, or an isWritable of null or FALSE, all count as not writable.
                if (documentPermissions != null ? Intrinsics.areEqual(documentPermissions.isWritable(), Boolean.TRUE) : false) {
                    AddDocumentSheetBinding addDocumentSheetBinding = binding;
                    if (addDocumentSheetBinding != null) {
                        LocoPrimaryStickyButtonView primaryButton = addDocumentSheetBinding.primaryButton;
                        if (primaryButton != null) {
                            // The primary button is visible only for an empty list (flag TRUE).
                            ViewUtilsKt.setVisibilityAnimated(primaryButton, Intrinsics.areEqual(companion.getEmptyFlag(), Boolean.TRUE), true);
                        }
                    }
                    AddDocumentSheetBinding addDocumentSheetBinding2 = binding;
                    if (addDocumentSheetBinding2 != null) {
                        LocoFloatingActionButton fab = addDocumentSheetBinding2.fab;
                        if (fab != null) {
                            // The fab is visible only for a flag of FALSE; since the flag is
                            // non-null here, exactly one of the two buttons ends up visible.
                            ViewUtilsKt.setVisibilityAnimated(fab, Intrinsics.areEqual(companion.getEmptyFlag(), Boolean.FALSE), true);
                            return;
                        }
                    }
                    return;
                }
            }
        }
        // Reached when z is false, the flag is null or writing is not permitted; both buttons are
        // set gone.
        AddDocumentSheetBinding addDocumentSheetBinding3 = binding;
        if (addDocumentSheetBinding3 != null) {
            LocoFloatingActionButton fab2 = addDocumentSheetBinding3.fab;
            if (fab2 != null) {
                ViewUtilsKt.setGone(fab2);
            }
        }
        AddDocumentSheetBinding addDocumentSheetBinding4 = binding;
        if (addDocumentSheetBinding4 != null) {
            LocoPrimaryStickyButtonView primaryButton2 = addDocumentSheetBinding4.primaryButton;
            if (primaryButton2 != null) {
                ViewUtilsKt.setGone(primaryButton2);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container, and the binding is kept for later view access.
        AddDocumentSheetBinding addDocumentSheetBindingInflate = AddDocumentSheetBinding.inflate(inflater);
        this.binding = addDocumentSheetBindingInflate;
        if (addDocumentSheetBindingInflate != null) {
            return addDocumentSheetBindingInflate.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views past the end of the view
        // lifecycle.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sets the initial button visibility before click listeners are attached.
        setActionButtonsVisible(true);
        AddDocumentSheetBinding addDocumentSheetBinding = binding;
        if (addDocumentSheetBinding != null) {
            View fab = addDocumentSheetBinding.fab;
            if (fab != null) {
                fab.setOnClickListener(view2 -> onFabClicked(this, view2));
            }
        }
        AddDocumentSheetBinding addDocumentSheetBinding2 = binding;
        if (addDocumentSheetBinding2 != null) {
            View primaryButton = addDocumentSheetBinding2.primaryButton;
            if (primaryButton != null) {
                primaryButton.setOnClickListener(view2 -> onPrimaryButtonClicked(this, view2));
            }
        }
        // Categories are added in a fixed order, each gated by its own permission check.
        ArrayList arrayList = new ArrayList();
        VehicleListFragment.Companion companion = VehicleListFragment.Companion;
        // The vehicle category depends on a permission check from VehicleListFragment, not on a
        // writable flag.
        if (companion.hasVehiclesPermission()) {
            String string = getString(AppResourceIds.ij);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            arrayList.add(new CategoryDocumentModel(string, DrawableIds.r3, "vehicle"));
        }
        NavigationPermissionsManager.Companion companion2 = NavigationPermissionsManager.Companion;
        ReadWriteAssignPermissions driverPermissions = companion2.getDriverPermissions();
        // Driver, company and user categories each need their permission object non-null with
        // isWritable equal to TRUE.
        if (driverPermissions != null ? Intrinsics.areEqual(driverPermissions.isWritable(), Boolean.TRUE) : false) {
            String string2 = getString(AppResourceIds.C3);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            arrayList.add(new CategoryDocumentModel(string2, DrawableIds.Y0, "driver"));
        }
        ReadWriteAssignPermissions consignerPermissions = companion2.getConsignerPermissions();
        if (consignerPermissions != null ? Intrinsics.areEqual(consignerPermissions.isWritable(), Boolean.TRUE) : false) {
            String string3 = getString(AppResourceIds.s1);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            arrayList.add(new CategoryDocumentModel(string3, DrawableIds.P0, "company"));
        }
        ReadWritePermissions userPermissions = companion2.getUserPermissions();
        if (userPermissions != null ? Intrinsics.areEqual(userPermissions.isWritable(), Boolean.TRUE) : false) {
            String string4 = getString(AppResourceIds.Ti);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            arrayList.add(new CategoryDocumentModel(string4, DrawableIds.n3, "user"));
        }
        // The others entry is added unconditionally, so the list holds between one and five
        // entries.
        String string5 = getString(AppResourceIds.La);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        arrayList.add(new CategoryDocumentModel(string5, DrawableIds.b2, "others"));
        AddDocumentSheetBinding addDocumentSheetBinding3 = binding;
        if (addDocumentSheetBinding3 != null) {
            RecyclerView categoryList = addDocumentSheetBinding3.categoryList;
            if (categoryList != null) {
                Context contextRequireContext = requireContext();
                // Three columns: with all five categories the grid shows a row of three and a row
                // of two.
                categoryList.setLayoutManager(new GridLayoutManager(contextRequireContext, 3));
            }
        }
        AddDocumentSheetBinding addDocumentSheetBinding4 = binding;
        if (addDocumentSheetBinding4 != null) {
            RecyclerView categoryList2 = addDocumentSheetBinding4.categoryList;
            if (categoryList2 != null) {
                // The adapter calls back into onCategorySelected on this fragment when a category
                // is picked.
                categoryList2.setAdapter(new CategoryAdapter(arrayList, () -> onCategorySelected(this)));
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with no arguments.
         */
        public final AddDocumentSheetFragment newInstance() {
            return new AddDocumentSheetFragment();
        }

        private Companion() {
        }
    }
}
