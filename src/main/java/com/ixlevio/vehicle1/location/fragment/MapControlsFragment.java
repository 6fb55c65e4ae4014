/*
 * Shows a map-options panel (terrain, satellite, traffic, a vehicle-number switch and an
 * expandable FAB) over a map owned by the parent fragment or the activity. Taps do not change the
 * map directly: each click posts a MapActionEvent on the default EventBus, mapActions receives it
 * on the main thread and calls MapConfigViewModel, and the view model's LiveData changes are
 * observed back into the icons and labels. The bus is registered in onCreateView and unregistered
 * in onDestroyView, while the view model, observers and listeners are set up in onActivityCreated
 * from the arguments the Companion writes.
 */
package com.ixlevio.vehicle1.location.fragment;

import app.base.GoogleMapProvider;

import app.binding.MapControlsBinding;
import app.binding.MapControlsContentBinding;

import app.image.DrawableIds;

import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.common.eventbus.BaseEvent;
import com.ixlevio.common.widget.LocoSwitchCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class MapControlsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE;
    private MapConfigViewModel mapConfigViewModel;
    private MapControlsBinding binding;

    static {
        STABLE = 8;
    }

    /**
     * Public bridge to the satellite observer body; the lambda built in onActivityCreated calls
     * it.
     */
    public static Unit onSatelliteEnabledChanged(MapControlsFragment fragment, Boolean isSatelliteOn) {
        return onActivityCreated$lambda$3(fragment, isSatelliteOn);
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the stored MapConfigViewModel when one
     * exists, so the factory and its map are used only for the first creation.
     */
    private final MapConfigViewModel createMapConfigViewModel(GoogleMap googleMap) {
        return new ViewModelProvider(this, new MapConfigViewModelFactory(googleMap)).get(MapConfigViewModel.class);
    }

    private static final void onTerrainClick$lambda$7(View it) {
        // Click handlers only post a message string; mapActions matches that exact text, so
        // renaming one here needs the same change there.
        EventBus.getDefault().post(new MapActionEvent("terrain_click"));
    }

    private static final void onSatelliteClick$lambda$9(View it) {
        EventBus.getDefault().post(new MapActionEvent("satellite_click"));
    }

    /**
     * Clicking the FAB only expands it; collapsing is left to dismissFab.
     */
    private static final void onFabClick$lambda$11(MapControlsFragment fragment, View it) {
        MapControlsBinding binding = fragment.binding;
        if (binding != null) {
            FloatingActionButton fab = binding.fab;
            if (fab != null) {
                fab.setExpanded(true);
            }
        }
    }

    /**
     * The static flag is stored before the event is posted, so any subscriber handling
     * vehicle_number_switch_click reads the new value; mapActions here has no case for that
     * message and ignores it.
     */
    private static final void onActivityCreated$lambda$13(CompoundButton button, boolean isChecked) {
        MapConfigViewModel.Companion.setShowVehicleNumber(isChecked);
        EventBus.getDefault().post(new MapActionEvent("vehicle_number_switch_click"));
    }

    /**
     * When terrain is on, the icon is disabled and given the tinted selected background while the
     * label is enabled; when off, the reverse, with the plain unselected background. The unboxing
     * in !isTerrainOn needs a non-null value.
     */
    private static final Unit onActivityCreated$lambda$2(MapControlsFragment fragment, Boolean isTerrainOn) {
        MapControlsBinding binding = fragment.binding;
        MapControlsContentBinding content;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                View terrainIcon = content.terrainIcon;
                if (terrainIcon != null) {
                    terrainIcon.setEnabled(!isTerrainOn);
                }
            }
        }

        binding = fragment.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                TextView terrainTv = content.terrainTv;
                if (terrainTv != null) {
                    terrainTv.setEnabled(isTerrainOn);
                }
            }
        }

        if (isTerrainOn) {
            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View terrainIcon = content.terrainIcon;
                    if (terrainIcon != null) {
                        terrainIcon.setBackgroundResource(DrawableIds.bgMapOptionSelected);
                    }
                }
            }

            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View terrainIcon = content.terrainIcon;
                    if (terrainIcon != null) {
                        Drawable background = terrainIcon.getBackground();
                        if (background != null) {
                            UiExtensionsKt.tintWithPrimary(background);
                        }
                    }
                }
            }
        } else {
            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View terrainIcon = content.terrainIcon;
                    if (terrainIcon != null) {
                        terrainIcon.setBackgroundResource(DrawableIds.bgMapOptionUnselected);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the terrain observer, applied to the satellite icon and label.
     */
    private static final Unit onActivityCreated$lambda$3(MapControlsFragment fragment, Boolean isSatelliteOn) {
        MapControlsBinding binding = fragment.binding;
        MapControlsContentBinding content;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                View satelliteIcon = content.satelliteIcon;
                if (satelliteIcon != null) {
                    satelliteIcon.setEnabled(!isSatelliteOn);
                }
            }
        }

        binding = fragment.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                TextView satelliteTv = content.satelliteTv;
                if (satelliteTv != null) {
                    satelliteTv.setEnabled(isSatelliteOn);
                }
            }
        }

        if (isSatelliteOn) {
            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View satelliteIcon = content.satelliteIcon;
                    if (satelliteIcon != null) {
                        satelliteIcon.setBackgroundResource(DrawableIds.bgMapOptionSelected);
                    }
                }
            }

            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View satelliteIcon = content.satelliteIcon;
                    if (satelliteIcon != null) {
                        Drawable background = satelliteIcon.getBackground();
                        if (background != null) {
                            UiExtensionsKt.tintWithPrimary(background);
                        }
                    }
                }
            }
        } else {
            binding = fragment.binding;
            if (binding != null) {
                content = binding.content;
                if (content != null) {
                    View satelliteIcon = content.satelliteIcon;
                    if (satelliteIcon != null) {
                        satelliteIcon.setBackgroundResource(DrawableIds.bgMapOptionUnselected);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Traffic has no separate icon to disable: the ImageView itself swaps both background and
     * image, and both drawables are tinted only in the on state.
     */
    private static final Unit onActivityCreated$lambda$4(MapControlsFragment fragment, Boolean isTrafficOn) {
        MapControlsBinding binding = fragment.binding;
        MapControlsContentBinding content;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                TextView trafficTv = content.trafficTv;
                if (trafficTv != null) {
                    trafficTv.setEnabled(isTrafficOn);
                }
            }
        }

        binding = fragment.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                ImageView trafficIv = content.trafficIv;
                if (trafficIv != null) {
                    if (isTrafficOn) {
                        trafficIv.setBackgroundResource(DrawableIds.bgMapOptionSelected);
                        Drawable background = trafficIv.getBackground();
                        UiExtensionsKt.tintWithPrimary(background);
                        trafficIv.setImageResource(DrawableIds.icTrafficOn);
                        Drawable drawable = trafficIv.getDrawable();
                        UiExtensionsKt.tintWithPrimary(drawable);
                    } else {
                        trafficIv.setBackgroundResource(DrawableIds.bgMapOptionUnselected);
                        trafficIv.setImageResource(DrawableIds.icTrafficOff);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    private static final void onTrafficClick$lambda$5(View it) {
        EventBus.getDefault().post(new MapActionEvent("traffic_click"));
    }

    /**
     * The FAB's layout params are replaced by new wrap-content ones (-2 is
     * LayoutParams.WRAP_CONTENT), so only the gravity chosen here remains from this call.
     */
    private final void updateFabGravity(boolean isAboveLocationFragment) {
        MapControlsBinding binding = this.binding;
        if (binding != null) {
            View fab = binding.fab;
            if (fab != null) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-2, -2);
                // END aligned; TOP above the location fragment, BOTTOM otherwise
                params.gravity = (isAboveLocationFragment ? 48 : 80) | 8388613;
                fab.setLayoutParams(params);
            }
        }
    }

    /**
     * Public bridges for the traffic and terrain observer bodies, used by the lambdas in
     * onActivityCreated.
     */
    public static Unit onTrafficEnabledChanged(MapControlsFragment fragment, Boolean isTrafficOn) {
        return onActivityCreated$lambda$4(fragment, isTrafficOn);
    }

    public static Unit onTerrainEnabledChanged(MapControlsFragment fragment, Boolean isTerrainOn) {
        return onActivityCreated$lambda$2(fragment, isTerrainOn);
    }

    /**
     * Returns false when there is no binding or FAB, or when fab.isExpanded() is false. It returns true
     * only after setExpanded(false) has been called on the FAB.
     */
    public final boolean dismissFab() {
        MapControlsBinding binding = this.binding;
        if ((binding != null ? binding.fab : null) == null) {
            return false;
        }
        if (binding != null) {
            FloatingActionButton fab = binding.fab;
            if (fab != null && fab.isExpanded()) {
                MapControlsBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    FloatingActionButton currentFab = currentBinding.fab;
                    if (currentFab != null) {
                        currentFab.setExpanded(false);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void mapActions(MapActionEvent event) {
        String message = event.getMessage();
        switch (message.hashCode()) {
            case 198187206:
                if (message.equals("traffic_click")) {
                    mapConfigViewModel.toggleTraffic();
                }
                break;
            case 1463277956:
                if (message.equals("satellite_click")) {
                    // Satellite and terrain both go through funChangeMapView (types 4 and 1),
                    // which also switches the other flag off, so the two options act as a pair.
                    mapConfigViewModel.funChangeMapView(4);
                }
                break;
            case 1593458686:
                if (message.equals("terrain_click")) {
                    mapConfigViewModel.funChangeMapView(1);
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment parentFragment = getParentFragment();

        // A map from the parent fragment breaks out of this block early; in every other case
        // control falls through to the activity lookup.
        mapSetup: {
            if (parentFragment != null) {
                GoogleMapProvider mapProvider = parentFragment instanceof GoogleMapProvider ? (GoogleMapProvider) parentFragment : null;
                GoogleMap map;
                Unit created;
                // A parent that is a GoogleMapProvider but has no map yet counts as not found, so
                // the activity is tried next.
                if (mapProvider != null && (map = mapProvider.getMap()) != null) {
                    mapConfigViewModel = createMapConfigViewModel(map);
                    created = Unit.INSTANCE;
                } else {
                    created = null;
                }
                if (created != null) {
                    break mapSetup;
                }
            }

            // Fall back to the hosting activity when the parent fragment provides no map
            FragmentActivity activity = getActivity();
            GoogleMapProvider mapProvider = activity instanceof GoogleMapProvider ? (GoogleMapProvider) activity : null;
            if (mapProvider != null) {
                GoogleMap map = mapProvider.getMap();
                if (map != null) {
                    mapConfigViewModel = createMapConfigViewModel(map);
                }
            }
        }

        // Without a map nothing below runs: no observers, and no listeners on the options, the
        // switch or the FAB.
        if (mapConfigViewModel == null) {
            return;
        }

        // requireArguments throws when no Bundle was set, so the fragment has to be built through
        // the Companion or given a Bundle with the same keys.
        if (requireArguments().getBoolean("show_vehicle_number")) {
            MapControlsBinding binding = this.binding;
            if (binding != null) {
                MapControlsContentBinding content = binding.content;
                if (content != null) {
                    LocoSwitchCompat vehicleNumberSwitch = content.vehicleNumberSwitch;
                    ViewUtilsKt.makeVisible(vehicleNumberSwitch);
                    AppCompatTextView vehicleNumberTv = content.vehicleNumberTv;
                    ViewUtilsKt.makeVisible(vehicleNumberTv);
                    // Set before the change listener is attached further down, so restoring the
                    // stored value here posts no event.
                    content.vehicleNumberSwitch.setChecked(MapConfigViewModel.Companion.isShowVehicleNumber());
                }
            }
        } else {
            MapControlsBinding binding = this.binding;
            if (binding != null) {
                MapControlsContentBinding content = binding.content;
                if (content != null) {
                    LocoSwitchCompat vehicleNumberSwitch = content.vehicleNumberSwitch;
                    if (vehicleNumberSwitch != null) {
                        ViewUtilsKt.setGone(vehicleNumberSwitch);
                    }
                }
            }

            binding = this.binding;
            if (binding != null) {
                MapControlsContentBinding content = binding.content;
                if (content != null) {
                    AppCompatTextView vehicleNumberTv = content.vehicleNumberTv;
                    if (vehicleNumberTv != null) {
                        ViewUtilsKt.setGone(vehicleNumberTv);
                    }
                }
            }
        }

        // LiveData delivers its current value once the view lifecycle is started, so each observer
        // also paints the initial state, and tying it to the view lifecycle drops it along with
        // the view.
        LiveData terrainEnabled = mapConfigViewModel.getTerrainEnabled();
        LifecycleOwner terrainOwner = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 onTerrainChanged = value -> onTerrainEnabledChanged(this, (Boolean) value);
        terrainEnabled.observe(terrainOwner, new FunctionObserver(onTerrainChanged));

        LiveData satelliteEnabled = mapConfigViewModel.getSatelliteEnabled();
        LifecycleOwner satelliteOwner = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 onSatelliteChanged = value -> onSatelliteEnabledChanged(this, (Boolean) value);
        satelliteEnabled.observe(satelliteOwner, new FunctionObserver(onSatelliteChanged));

        LiveData trafficEnabled = mapConfigViewModel.getTrafficEnabled();
        LifecycleOwner trafficOwner = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 onTrafficChanged = value -> onTrafficEnabledChanged(this, (Boolean) value);
        trafficEnabled.observe(trafficOwner, new FunctionObserver(onTrafficChanged));

        // Clicks only post events; the change reaches the map through mapActions and comes back to
        // these views through the observers above.
        MapControlsBinding binding = this.binding;
        MapControlsContentBinding content;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                View trafficLayout = content.trafficLayout;
                if (trafficLayout != null) {
                    trafficLayout.setOnClickListener(view -> onTrafficClick$lambda$5(view));
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                View terrainLayout = content.terrainLayout;
                if (terrainLayout != null) {
                    terrainLayout.setOnClickListener(view -> onTerrainClick$lambda$7(view));
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                View satelliteLayout = content.satelliteLayout;
                if (satelliteLayout != null) {
                    satelliteLayout.setOnClickListener(view -> onSatelliteClick$lambda$9(view));
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            View fab = binding.fab;
            if (fab != null) {
                fab.setOnClickListener(view -> onFabClick$lambda$11(this, view));
            }
        }

        binding = this.binding;
        if (binding != null) {
            content = binding.content;
            if (content != null) {
                CompoundButton vehicleNumberSwitch = content.vehicleNumberSwitch;
                if (vehicleNumberSwitch != null) {
                    vehicleNumberSwitch.setOnCheckedChangeListener((button, isChecked) -> onActivityCreated$lambda$13(button, isChecked));
                }
            }
        }

        // The gravity flag is the negation of Intrinsics.areEqual on entry_source and location_fragment.
        // entry_source is null when newInstance$default clears it with mask bit 2.
        updateFabGravity(!Intrinsics.areEqual(requireArguments().getString("entry_source"), "location_fragment"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, and every other view access goes through this field and is
        // skipped when it is null.
        this.binding = MapControlsBinding.inflate(inflater, container, false);
        // Registering here and unregistering in onDestroyView limits event delivery to the
        // lifetime of the view.
        ViewUtilsKt.registerEventBus(this);
        MapControlsBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        ViewUtilsKt.unregisterEventBus(this);
        super.onDestroyView();
    }

    /** The default panel (no vehicle-number switch, no entry source), as the Kotlin screens ask for it. */
    public static MapControlsFragment newInstance() {
        // Mask 3 sets both default bits, so the panel gets false and a null entry source.
        return Companion.newInstance$default(Companion, false, null, 3, null);
    }

    /** The panel without the vehicle-number switch, opened from the named screen (the live view). */
    public static MapControlsFragment newInstance(String entrySource) {
        // Mask 1 defaults only showVehicleNumber to false and keeps the given entry source.
        return Companion.newInstance$default(Companion, false, entrySource, 1, null);
    }

    /** The panel with or without the vehicle-number switch, no entry source (the all-vehicles map). */
    public static MapControlsFragment newInstance(boolean showVehicleNumber) {
        // Mask 2 defaults only entrySource to null and keeps the given switch choice.
        return Companion.newInstance$default(Companion, showVehicleNumber, null, 2, null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument bridge: bit 1 of mask replaces showVehicleNumber with false and bit 2
         * replaces entrySource with null, whatever was passed; the last parameter is not read.
         */
        public static MapControlsFragment newInstance$default(Companion companion, boolean showVehicleNumber, String entrySource, int mask, Object unused) {
            if ((mask & 1) != 0) {
                showVehicleNumber = false;
            }
            if ((mask & 2) != 0) {
                entrySource = null;
            }

            return companion.newInstance(showVehicleNumber, entrySource);
        }

        public final MapControlsFragment newInstance(boolean showVehicleNumber, String entrySource) {
            MapControlsFragment fragment = new MapControlsFragment();
            Bundle bundle = new Bundle();
            // Both keys are written on every call, entry_source possibly as null, so
            // onActivityCreated can read them without first checking whether they are present.
            bundle.putBoolean("show_vehicle_number", showVehicleNumber);
            bundle.putString("entry_source", entrySource);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }
    }

    /**
     * Carries one of the click message strings from the option views to mapActions over the
     * default EventBus.
     */
    public static final class MapActionEvent extends BaseEvent {
        public static final Companion Companion = new Companion(null);
        public static final int STABLE;

        static {
            STABLE = 8;
        }

        public MapActionEvent(String message) {
            super(message, null, 2, null);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }
        }
    }
}
