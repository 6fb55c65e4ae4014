package app.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.vehicle1.icon.event.SelectIconEvent;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;
import app.vehicle.icon.VehicleIconAdapter;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vehicle.repository.VehicleIconRepository;

/**
 * The icon choice of the user settings screen ("select_icon"): the icons the backend offers, one of
 * which is set on all the user's vehicles. A choice not yet saved is a change that back asks about.
 */
public final class SelectIconFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    private final VehicleIconRepository repository = AppComponentHolder.getInstance().getCommonComponent().vehicleIconRepository();
    private VehicleIconDetail selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_icon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView icons = view.findViewById(R.id.select_icon_list);
        icons.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        repository.fetchVehicleIcons(list -> {
            if (list == null) {
                ToastUtils.showShortToastRes(R.string.something_went_wrong);
            } else if (isAdded()) {
                icons.setAdapter(new VehicleIconAdapter(list, -1, VehicleIconDetailsActivityViewModel.DetailsTab.PROFILE));
            }
            return Unit.INSTANCE;
        });
        view.findViewById(R.id.select_icon_save).setOnClickListener(v -> save());
    }

    public final boolean getHasChanges() {
        return selected != null;
    }

    private void save() {
        if (selected == null) {
            requireActivity().finish();
            return;
        }
        repository.changeVehicleIcon(selected).observe(getViewLifecycleOwner(), result -> {
            if (result.getError() != null) {
                ToastUtils.showShortToastRes(R.string.something_went_wrong);
                return;
            }
            selected = null;
            ToastUtils.showShortToastRes(R.string.icon_updated);
            requireActivity().finish();
        });
    }

    /** Asks before leaving with a choice not saved: leaving drops it. */
    public final void showConfirmationDialog(int messageRes, String title) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(messageRes)
                .setPositiveButton(R.string.discard, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtilsKt.registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIconSelected(SelectIconEvent event) {
        if ("icon_selected_event".equals(event.getMessage()) && event.getObject() instanceof VehicleIconDetail) {
            selected = (VehicleIconDetail) event.getObject();
        }
    }

    public static final class Factory {
        public final SelectIconFragment newInstance() {
            return new SelectIconFragment();
        }
    }
}
