/*
 * Shows a vehicle's sensors as RecyclerView rows, each with a name, a formatted value and, for two
 * sensor ids, a caution icon and a row click action. onCreateViewHolder inflates a
 * SensorItemBinding per holder, and onBindViewHolder passes the SensorData at that position
 * through bindSensor to SensorViewHolder.bind. Tapping a row's action view hands its SensorData to
 * the sensorDataModel callback. The injected navigator and repository, the vehicle id and number,
 * and the fragment manager are read at bind or click time, so they should be set before rows are
 * bound or tapped.
 */
package app.sensor.compose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.SensorItemBinding;
import app.ui.extensions.ViewUtilsKt;
import app.selbevia.SelbeViaHelper;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.image.AppResourceIds;
import app.image.DrawableIds;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.sensor.model.SensorData;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import sensor.SensorRepository;

public final class SensorListAdapter extends BaseRecyclerAdapter {

    /**
     * Public so the static injector methods can assign it; null until the inject call in the
     * constructor runs.
     */
    public SensorRepository sensorsRepository;
    public ActivityNavigator activityNavigator;
    /**
     * Raw list whose elements are cast to SensorData on bind and click; it must not be null, since
     * getItemCount calls size() on it.
     */
    private List sensors;
    /**
     * Called with the tapped row's SensorData; its return value is ignored.
     */
    private final Function1 sensorDataModel;

    private final Long vehicleId;
    private String vehicleNumber;
    private FragmentManager fragmentManager;

    public SensorListAdapter(List sensorsList, Long vehicleId, Function1 sensorDataModel) {
        this.sensors = sensorsList;
        this.vehicleId = vehicleId;
        this.sensorDataModel = sensorDataModel;
        // Assigns the public injected fields; bind passes them into click listeners, so rows bound
        // before this call would get nulls.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final ActivityNavigator getActivityNavigator() {
        return this.activityNavigator;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final Function1 getSensorDataModel() {
        return this.sensorDataModel;
    }

    public final List getSensors() {
        return this.sensors;
    }

    public final SensorRepository getSensorsRepository() {
        return this.sensorsRepository;
    }

    public final Long getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    @Override
    public int getItemCount() {
        return this.sensors.size();
    }

    public final void setSensors(List list) {
        this.sensors = list;
        // Redraws every row because the new list is not diffed against the old one.
        notifyDataSetChanged();
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Read when a battery-state row is tapped, so a value set later still applies to rows that are
     * already bound.
     */
    public final void setVehicleNumber(String str) {
        this.vehicleNumber = str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates SensorViewHolder instances.
        bindSensor((SensorViewHolder) viewHolder, i);
    }

    public void bindSensor(SensorViewHolder viewHolder, int i) {
        viewHolder.bind((SensorData) this.sensors.get(i));
    }

    @Override
    public SensorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        SensorItemBinding inflate = SensorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SensorViewHolder(inflate);
    }

    public final class SensorViewHolder extends RecyclerView.ViewHolder {
        private final SensorItemBinding binding;

        public SensorViewHolder(SensorItemBinding sensorItemBinding) {
            super(sensorItemBinding.getRoot());
            this.binding = sensorItemBinding;

            // Set once per holder; the position is looked up at click time, so the listener
            // follows whatever item the holder is later rebound to.
            sensorItemBinding.actionView.setOnClickListener(view -> onItemClick(this, SensorListAdapter.this, view));
        }

        private static final void onItemClick(SensorViewHolder viewHolder, SensorListAdapter sensorListAdapter, View view) {
            // getBindingAdapterPosition returns -1 when the holder is no longer bound to an item,
            // and such clicks are ignored.
            if (viewHolder.getBindingAdapterPosition() > -1) {
                SensorData sensorDataModel = (SensorData) sensorListAdapter.getSensors().get(viewHolder.getBindingAdapterPosition());
                if (sensorDataModel != null) {
                    sensorListAdapter.getSensorDataModel().invoke(sensorDataModel);
                }
            }
        }

        private static final void openSensorDetails(SensorListAdapter sensorListAdapter, SensorViewHolder viewHolder, SensorData sensorData, View view) {
            ActivityNavigator activityNavigator = sensorListAdapter.getActivityNavigator();
            Context context = viewHolder.binding.getRoot().getContext();
            activityNavigator.navigateToSensorDetails(context, sensorListAdapter.getVehicleNumber(), sensorData, sensorListAdapter.getVehicleId());
        }

        public final void bind(SensorData sensorData) {
            // Falls back to the default name resource when the data or its name is null.
            String sensorNameToShow = sensorData != null && sensorData.getSensorName() != null
                    ? sensorData.getSensorName()
                    : binding.getRoot().getContext().getString(AppResourceIds.DEFAULT_SENSOR_NAME);

            binding.sensorNameTv.setText(sensorNameToShow);
            binding.sensorValueTv.setText(
                    SelbeViaHelper.INSTANCE.formatSensorValue(sensorData)
            );
            ImageView imageView = binding.sensorCautionIconIv;
            // Runs on every bind because holders are reused, so an icon shown for one row is
            // hidden again when the holder is rebound to another sensor id.
            ViewUtilsKt.setVisibilityOrHide(imageView,
                    Objects.equals(sensorData != null ? sensorData.getSensorId() : null, "fuel"),
                    true
            );
            // Clears any listener left by a previously bound row; only "fuel" and "bms_soc_value"
            // rows get a new one below.
            binding.getRoot().setOnClickListener(null);
            if (Objects.equals(sensorData != null ? sensorData.getSensorId() : null, "fuel")) {
                binding.sensorCautionIconIv.setImageDrawable(SelbeViaHelper.INSTANCE.getSensorIcon(sensorData));
                // The helper supplies the fuel row's click behaviour, given the context, vehicle
                // id, fragment manager, repository and navigator.
                binding.getRoot().setOnClickListener(SelbeViaHelper.INSTANCE.getSensorClickListener(
                        binding.getRoot().getContext(),
                        sensorData,
                        getVehicleId(),
                        getFragmentManager(),
                        getSensorsRepository(),
                        getActivityNavigator()
                ));
            }
            // sensorData is non-null here because its id matched, so getValue and getUnit are
            // safe; the caution icon is shown again after the visibility call above hid it.
            if (Objects.equals(sensorData != null ? sensorData.getSensorId() : null, "bms_soc_value")) {
                binding.sensorCautionIconIv.setImageDrawable(ContextCompat.getDrawable(
                        binding.getRoot().getContext(), DrawableIds.CAUTION_ICON
                ));
                imageView = binding.sensorCautionIconIv;
                ViewUtilsKt.makeVisible(imageView);

                TextView textView = binding.sensorValueTv;

                // Replaces the formatted value text set earlier in bind with the raw value and
                // unit.
                SelbeViaHelper.INSTANCE.setSensorValueText(
                        textView, sensorData.getValue(), sensorData.getUnit()
                );
                binding.getRoot().setOnClickListener((view) -> openSensorDetails(
                        SensorListAdapter.this, this, sensorData, view
                ));
            }
        }
    }
}
