package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout add_service_record. */
public final class AddServiceRecordBinding {
    private final LinearLayout root;
    public final ChipGroupBinding layoutTasksChips;
    public final EditText titleValueEt;
    public final EditText odometerValueEt;
    public final EditText daysValueEt;
    public final EditText amountValueEt;
    public final EditText remarkValueEt;
    public final AddVehicleLayoutBinding addVehicleLayout;
    public final TextView servicedOnet;
    public final SelectedVehicleLayoutBinding selectedVehicleLayout;
    public final TextView selectVendorTv;
    public final ViewLoaderBinding loadingLayout;
    public final MaterialButton submitButton;
    public final TextView selectTypeTv;
    public final TextView attachmentHeadingTv;
    public final TextView attachmentViewMoreTv;
    public final TextInputLayout odometerValueTil;
    public final TextInputLayout textInputLayout;

    private AddServiceRecordBinding(LinearLayout root, ChipGroupBinding layoutTasksChips, EditText titleValueEt, EditText odometerValueEt, EditText daysValueEt, EditText amountValueEt, EditText remarkValueEt, AddVehicleLayoutBinding addVehicleLayout, TextView servicedOnet, SelectedVehicleLayoutBinding selectedVehicleLayout, TextView selectVendorTv, ViewLoaderBinding loadingLayout, MaterialButton submitButton, TextView selectTypeTv, TextView attachmentHeadingTv, TextView attachmentViewMoreTv, TextInputLayout odometerValueTil, TextInputLayout textInputLayout) {
        this.root = root;
        this.layoutTasksChips = layoutTasksChips;
        this.titleValueEt = titleValueEt;
        this.odometerValueEt = odometerValueEt;
        this.daysValueEt = daysValueEt;
        this.amountValueEt = amountValueEt;
        this.remarkValueEt = remarkValueEt;
        this.addVehicleLayout = addVehicleLayout;
        this.servicedOnet = servicedOnet;
        this.selectedVehicleLayout = selectedVehicleLayout;
        this.selectVendorTv = selectVendorTv;
        this.loadingLayout = loadingLayout;
        this.submitButton = submitButton;
        this.selectTypeTv = selectTypeTv;
        this.attachmentHeadingTv = attachmentHeadingTv;
        this.attachmentViewMoreTv = attachmentViewMoreTv;
        this.odometerValueTil = odometerValueTil;
        this.textInputLayout = textInputLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddServiceRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddServiceRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_service_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddServiceRecordBinding bind(View view) {
        return new AddServiceRecordBinding((LinearLayout) view,
                ChipGroupBinding.bind(view.findViewById(R.id.layout_tasks_chips)),
                view.findViewById(R.id.title_value_et),
                view.findViewById(R.id.odometer_value_et),
                view.findViewById(R.id.days_value_et),
                view.findViewById(R.id.amount_value_et),
                view.findViewById(R.id.remark_value_et),
                AddVehicleLayoutBinding.bind(view.findViewById(R.id.add_vehicle_layout)),
                view.findViewById(R.id.serviced_onet),
                SelectedVehicleLayoutBinding.bind(view.findViewById(R.id.selected_vehicle_layout)),
                view.findViewById(R.id.select_vendor_tv),
                ViewLoaderBinding.bind(view.findViewById(R.id.loading_layout)),
                view.findViewById(R.id.submit_button),
                view.findViewById(R.id.select_type_tv),
                view.findViewById(R.id.attachment_heading_tv),
                view.findViewById(R.id.attachment_view_more_tv),
                view.findViewById(R.id.odometer_value_til),
                view.findViewById(R.id.text_input_layout));
    }
}
