/*
 * Fragment showing a two-column grid of four vehicle types: truck, bus, car and bike. The list and
 * its adapter are created lazily on first use, and building the adapter also builds the list, so
 * both share one instance. onCreateView must set the binding before onViewCreated calls
 * setupRecycler, because getBinding throws while the binding is unset. onViewCreated postpones the
 * enter transition, fills the grid, then has PostponedTransitionStarter resume the transition on
 * the parent's next pre-draw.
 */
package app.vehicletype;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OneShotPreDrawListener;

import app.base.BaseFragment;
import app.binding.FragmentVehicleTypeBinding;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.ui.adapters.VehicleAdapter;
import model.VehicleModel;
import app.vehicletype.model.VehicleType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class VehicleTypeFragment2 extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Created on the first getAdapter call. Creating it reads getVehicleTypes, which forces
     * itemsLazy too.
     */
    private final Lazy adapterLazy;
    private final Lazy itemsLazy;
    public FragmentVehicleTypeBinding binding;

    public VehicleTypeFragment2() {
        // getString needs the fragment attached to a context, so the list cannot be built in the
        // constructor. The lazies defer that work until the views are set up.
        adapterLazy = LazyKt.lazy(() -> createAdapter(this));
        itemsLazy = LazyKt.lazy(() -> buildVehicleItems(this));
    }

    private final VehicleAdapter getAdapter() {
        return (VehicleAdapter) adapterLazy.getValue();
    }

    private final ArrayList<VehicleModel> getVehicleTypes() {
        return (ArrayList) itemsLazy.getValue();
    }

    /**
     * Builds exactly four entries in the order truck, bus, car, bike, and the grid shows them in
     * that order. Each entry pairs a localized label, an icon, its VehicleType number, and primary
     * and secondary colors.
     */
    private final ArrayList<VehicleModel> buildVehicleTypes() {
        ArrayList arrayList = new ArrayList();
        String string = getString(AppResourceIds.truck);
        // Throws if getString returned null, instead of passing a null label into VehicleModel.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int truckIcon = DrawableIds.ic_truck;
        int num = VehicleType.TRUCK.getNum();
        int truckPrimary = ColorRes.truck_primary;
        int truckSecondary = ColorRes.truck_secondary;
        arrayList.add(new VehicleModel(string, truckIcon, num, truckPrimary, truckSecondary));
        String string2 = getString(AppResourceIds.bus);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        arrayList.add(new VehicleModel(string2, DrawableIds.ic_bus, VehicleType.BUS.getNum(), ColorRes.bus_primary, ColorRes.bus_secondary));
        String string3 = getString(AppResourceIds.car);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        arrayList.add(new VehicleModel(string3, DrawableIds.ic_car, VehicleType.CAR.getNum(), ColorRes.car_primary, ColorRes.car_secondary));
        String string4 = getString(AppResourceIds.bike);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        arrayList.add(new VehicleModel(string4, DrawableIds.ic_bike, VehicleType.BIKE.getNum(), ColorRes.bike_primary, ColorRes.bike_secondary));
        return arrayList;
    }

    private final void setupRecycler() {
        // Two columns lay the four entries out as a 2x2 grid.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.setAdapter(getAdapter());
    }

    private static final VehicleAdapter createAdapter(VehicleTypeFragment2 vehicleTypeFragment2) {
        // The adapter gets the very list that getVehicleTypes caches, not a copy built here.
        return new VehicleAdapter(vehicleTypeFragment2.getVehicleTypes(), vehicleTypeFragment2.getSupportFragmentManagerOrNull());
    }

    private static final ArrayList buildVehicleItems(VehicleTypeFragment2 vehicleTypeFragment2) {
        return vehicleTypeFragment2.buildVehicleTypes();
    }

    @Override
    public int getLayoutResId() {
        // Inflation happens through FragmentVehicleTypeBinding in onCreateView rather than through
        // a layout id.
        return 0;
    }

    @Override
    public void initViews() {
    }

    public final FragmentVehicleTypeBinding getBinding() {
        FragmentVehicleTypeBinding fragmentVehicleTypeBinding = this.binding;
        if (fragmentVehicleTypeBinding != null) {
            return fragmentVehicleTypeBinding;
        }
        // This call throws, so the following return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FragmentVehicleTypeBinding fragmentVehicleTypeBinding) {
        Intrinsics.checkNotNullParameter(fragmentVehicleTypeBinding, "<set-?>");
        this.binding = fragmentVehicleTypeBinding;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false keeps the inflated view unattached. The container adds the returned root
        // itself.
        setBinding(FragmentVehicleTypeBinding.inflate(layoutInflater, viewGroup, false));
        setRootView(getBinding().getRoot());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Postponing before the recycler is set up makes the enter transition wait until the grid
        // has been laid out.
        postponeEnterTransition();
        setupRecycler();
        ViewParent parent = view.getParent();
        // When the view's parent is not a ViewGroup, no listener is added and the transition stays
        // postponed.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            OneShotPreDrawListener.add(viewGroup, new PostponedTransitionStarter(viewGroup, this));
        }
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments, so every instance starts with the same four vehicle types.
         */
        public final VehicleTypeFragment2 newInstance() {
            return new VehicleTypeFragment2();
        }

        private Companion() {
        }
    }
}
