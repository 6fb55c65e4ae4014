/*
 * Shows a list of DVR entries, with a date-picker child fragment and a button that opens a DVR
 * submit screen. On view creation it observes the view model's result, sets up the picker and the
 * recycler view, and wires the date-range view to the launcher. Selecting an item or receiving a
 * matching date-picker event stores a selected id or a date range in the view model and calls
 * refreshState, which shows the loading layout and asks the view model to reload. updateList, the
 * result observer, then hides the loading layout and shows either the list or the empty text. The
 * binding and adapter fields are shared by these steps and are null-checked before use.
 */
package app.dvr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseSearchFragment;
import app.binding.DvrListBinding;
import app.binding.InnerLayoutBinding;
import app.callback.AlertSourceFilter;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;
import app.injection6.VehicleManager;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import injection.wiring.VtLookupManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DvrListFragment extends BaseSearchFragment {

    /**
     * Holder for the newInstance factory, kept as a static field so it exists before any instance.
     */
    public static final Companion Companion = new Companion(null);
    /** For Kotlin callers, which can't reach the Companion field past the class of the same name. */
    public static Fragment newInstance() { return Companion.newInstance(); }

    public static final int MODE_FLAG = 8;
    
    /**
     * Created in initRecyclerView during onViewCreated, so it is null before that;
     * onItemSelectionChanged and updateList skip adapter work while it is null.
     */
    private DvrListAdapter adapter;
    /**
     * Assigned in onCreateView and read by every view-touching method here, each of which
     * tolerates null.
     */
    private DvrListBinding binding;
    /**
     * Resolves to the DvrViewModel on first getValue, through getViewModel2; the same instance is
     * returned afterwards.
     */
    private final Lazy viewModelLazy;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher activityLauncher;
    
   
    public DvrListFragment() {
        // Supplies this fragment as the store owner, so the view model lives in this fragment's
        // ViewModelStore and not the activity's.
        Function0 ownerProducer = new Function0() {
            @Override
            public Fragment invoke() {
                return DvrListFragment.this;
            }
        };
        // Unsynchronized lazy, so the owner is resolved once and reused by the store, extras and
        // factory producers below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });

        // View model scoped to this fragment, created on first access.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DvrViewModel.class),
                new Function0() {
                    @Override
                    public ViewModelStore invoke() {
                        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                    }
                },
                new Function0() {
                    @Override
                    public CreationExtras invoke() {
                        Function0 extrasProducer = null;
                        if (extrasProducer != null) {
                            CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
                            if (creationExtras != null) {
                                return creationExtras;
                            }
                        }

                        // Uses the owner's default creation extras when the owner provides them,
                        // else CreationExtras.Empty.
                        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                        HasDefaultViewModelProviderFactory hasDefaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                        if (hasDefaultViewModelCreationExtras != null) {
                            return hasDefaultViewModelCreationExtras.getDefaultViewModelCreationExtras();
                        }

                        return CreationExtras.Empty.INSTANCE;
                    }
                },
                new Function0() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        // Prefers the owner's default factory, falling back to this fragment's own
                        // default factory when the owner has none.
                        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                        HasDefaultViewModelProviderFactory hasDefaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                        if (hasDefaultViewModelCreationExtras != null) {
                            ViewModelProvider.Factory ownerFactory = hasDefaultViewModelCreationExtras.getDefaultViewModelProviderFactory();
                            if (ownerFactory != null) {
                                return ownerFactory;
                            }
                        }

                        return DvrListFragment.this.getDefaultViewModelProviderFactory();
                    }
                });

        // Every activity result from the launcher is routed to handleResult with this fragment.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleResult(this, result));
        this.activityLauncher = launcher;
    }

    /**
     * Shows the loading layout before asking for data; updateList, which observes the view model's
     * result, hides it again, so a reload without a later result leaves the loading layout
     * visible.
     */
    private final void refreshState() {
        DvrListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            InnerLayoutBinding innerLayout = currentBinding.innerLayout;
            if (innerLayout != null) {
                LinearLayout statusLayout = innerLayout.loadingLayout;
                if (statusLayout != null) {
                    ViewUtilsKt.makeVisible(statusLayout);
                }
            }
        }

        this.getViewModel2().loadDvrList();
    }

    private final DvrViewModel getViewModel2() {
        return (DvrViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds the adapter with the child fragment manager, then gives the recycler view a vertical,
     * non-reversed LinearLayoutManager (orientation 1, reverseLayout false) and the adapter.
     */
    private final void initRecyclerView() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        this.adapter = new DvrListAdapter(childFragmentManager);
        DvrListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                Context context = requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
            }
        }

    }

    /**
     * Looks up the picker in its container; when it is a DatePickerFragment it gets host DVR_LIST,
     * the same value getSpinnerSelectedItem checks on incoming events, and updateItemRange(0,
     * null). Anything else in the container is ignored.
     */
    private final void resetDatePicker() {
        Fragment fragment = this.getChildFragmentManager().findFragmentById(ResourceIds.DATE_PICKER_CONTAINER);
        DatePickerFragment datePicker;
        if (fragment instanceof DatePickerFragment) {
            datePicker = (DatePickerFragment) fragment;
        } else {
            datePicker = null;
        }

        if (datePicker != null) {
            datePicker.setHost(DatePickerFragment.Host.DVR_LIST);
            datePicker.updateItemRange(0, null);
        }
    }

    /**
     * Starts the DVR submit screen through activityLauncher with the view model's current selected
     * id; its result comes back to handleResult.
     */
    private static final void openDateRangePicker(DvrListFragment fragment, View view) {
        ActivityNavigator.Companion.launchDvrSubmit(fragment.activityLauncher, fragment.requireContext(), fragment.getViewModel2().getSelectedId());
    }

    /**
     * Only result code -1 (Activity.RESULT_OK) acts: it shows a toast and, when the picker is
     * present, selects picker item 0. Every other code, such as a cancel, does nothing.
     */
    private static final void handleResult(DvrListFragment fragment, ActivityResult result) {
        switch (result.getResultCode()) {
            case -1:
                ToastUtils.showShortToast(fragment.getString(AppResourceIds.DVR_SUBMITTED));
                Fragment found = fragment.getChildFragmentManager().findFragmentById(ResourceIds.DATE_PICKER_CONTAINER);
                DatePickerFragment datePicker;
                if (found instanceof DatePickerFragment) {
                    datePicker = (DatePickerFragment) found;
                } else {
                    datePicker = null;
                }

                if (datePicker != null) {
                    // Runs after the picker has selected item 0, so the list reloads through
                    // refreshState.
                    Function0 callback = () -> {
                        fragment.refreshState();
                        return Unit.INSTANCE;
                    };
                    datePicker.selectItemWithCallback(0, callback);
                }
            default:
        }
    }

    /**
     * Adds the observer only when the LiveData has none, so repeated calls never stack observers;
     * it is bound to the view lifecycle owner and is dropped when the view is destroyed.
     */
    private final void observeData2() {
        LiveData result = this.getViewModel2().getResult();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Observer observer = items -> updateList(this, (List) items);
        if (!result.hasObservers()) {
            result.observe(lifecycleOwner, observer);
        }

    }

    @Override
    public String getQuery() {
        return "DVR";
    }

    @Override
    public void onItemSelectionChanged(long id, boolean isSelected) {
        this.getViewModel2().setSelectedId(id);
        DvrListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            VehicleManager vehicleManager = VehicleManager.Companion.getInstance();
            String vehicleNumber = vehicleManager.getVehicleNumber(this.getViewModel2().getSelectedId());
            currentAdapter.setFilterDate(vehicleNumber);
        }

        this.refreshState();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getSpinnerSelectedItem(DatePickerEvent datePickerBus) {
        if (DatePickerFragment.Host.DVR_LIST == datePickerBus.getPickerType()) {
            Object selected = datePickerBus.getObject();
            AlertSourceFilter filter = selected instanceof AlertSourceFilter ? (AlertSourceFilter) selected : null;
            Object startTime = filter != null ? filter.getFirst() : null;
            Number start = (Number) (startTime instanceof Long ? startTime : null);
            if (start != null) {
                start = ViewUtilsKt.millisToSeconds((Long) start);
            } else {
                start = null;
            }

            Object endTime = filter != null ? filter.getSecond() : null;
            Number end = (Number) (endTime instanceof Long ? endTime : null);
            if (end != null) {
                end = ViewUtilsKt.millisToSeconds((Long) end);
            } else {
                end = null;
            }

            if (start != null && end != null) {
                long endValue = end.longValue();
                long startValue = start.longValue();
                this.getViewModel2().setDateRange(new AlertSourceFilter(startValue, endValue));
                this.refreshState();
            }
        }

    }

    @Override
    public String getScreenName() {
        return "DVR";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Event-bus registration here is paired with unregistration in onDestroyView, so
        // date-picker events arrive only while the view exists.
        this.setHasOptionsMenu(true);
        ViewUtilsKt.registerEventBus(this);
        // Inflates the binding apart from the content view returned below; getCustomView hands out
        // this binding's root.
        this.binding = DvrListBinding.inflate(inflater);
        return this.inflateContentView(inflater, container, LayoutIds.DVR_LIST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.observeData2();
        this.resetDatePicker();
        this.initRecyclerView();
        VtLookupManager.Companion.getInstance().startIfNeeded();
        DvrListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View dateRangeView = currentBinding.dateRangeView;
            if (dateRangeView != null) {
                DvrListFragment fragment = this;
                // Captures this fragment so the click handler can reach the launcher and the view
                // model.
                dateRangeView.setOnClickListener(clicked -> openDateRangePicker(fragment, clicked));
            }
        }

    }

    @Override
    public View getCustomView() {
        DvrListBinding currentBinding = this.binding;
        View root;
        if (currentBinding != null) {
            root = currentBinding.getRoot();
        } else {
            root = null;
        }

        return root;
    }

    /**
     * Hides the loading layout and the recycler view first, then chooses by item count. For 3
     * items the empty text is hidden, the adapter gets the 3 items and the recycler view is shown;
     * for 0 items only the empty text becomes visible and the recycler view stays hidden.
     */
    private static final void updateList(DvrListFragment fragment, List items) {
        DvrListBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            InnerLayoutBinding innerLayout = currentBinding.innerLayout;
            if (innerLayout != null) {
                LinearLayout statusLayout = innerLayout.loadingLayout;
                if (statusLayout != null) {
                    ViewUtilsKt.setGone(statusLayout);
                }
            }
        }

        currentBinding = fragment.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            if (recyclerView != null) {
                ViewUtilsKt.setGone(recyclerView);
            }
        }

        if (!items.isEmpty()) {
            currentBinding = fragment.binding;
            if (currentBinding != null) {
                LocoTextView emptyText = currentBinding.emptyText;
                if (emptyText != null) {
                    ViewUtilsKt.setGone(emptyText);
                }
            }

            DvrListAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                currentAdapter.submitList(items);
            }

            currentBinding = fragment.binding;
            if (currentBinding != null) {
                RecyclerView recyclerView = currentBinding.recyclerView;
                if (recyclerView != null) {
                    ViewUtilsKt.makeVisible(recyclerView);
                }
            }
        } else {
            currentBinding = fragment.binding;
            if (currentBinding != null) {
                LocoTextView emptyText = currentBinding.emptyText;
                if (emptyText != null) {
                    ViewUtilsKt.makeVisible(emptyText);
                }
            }
        }

    }
    
    public static final class Companion {
        private Companion() {
        }

        public final Fragment newInstance() {
            return new DvrListFragment();
        }

        /**
         * Constructor taking an ignored marker argument; the static Companion field calls it with
         * null and it delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
