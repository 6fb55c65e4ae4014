package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.widget.DoubleTextView;

/** View binding of layout header. */
public final class HeaderBinding {
    private final LinearLayout root;
    public final LinearLayout phoneNumberLl;
    public final TextView assignVehicleTv;
    public final ImageView editDetailIv;
    public final FrameLayout showDocumentFl;
    public final ImageView documentIcon;
    public final TextView assignedVehicle;
    public final TextView driverName;
    public final TextView driverPhoneNumber;
    public final TextView driverLicense;
    public final DoubleTextView guarantorName;
    public final DoubleTextView guarantorPhoneNumber;
    public final TextView documentsCountTv;
    public final TextView documentsDotTv;

    private HeaderBinding(LinearLayout root, LinearLayout phoneNumberLl, TextView assignVehicleTv, ImageView editDetailIv, FrameLayout showDocumentFl, ImageView documentIcon, TextView assignedVehicle, TextView driverName, TextView driverPhoneNumber, TextView driverLicense, DoubleTextView guarantorName, DoubleTextView guarantorPhoneNumber, TextView documentsCountTv, TextView documentsDotTv) {
        this.root = root;
        this.phoneNumberLl = phoneNumberLl;
        this.assignVehicleTv = assignVehicleTv;
        this.editDetailIv = editDetailIv;
        this.showDocumentFl = showDocumentFl;
        this.documentIcon = documentIcon;
        this.assignedVehicle = assignedVehicle;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.driverLicense = driverLicense;
        this.guarantorName = guarantorName;
        this.guarantorPhoneNumber = guarantorPhoneNumber;
        this.documentsCountTv = documentsCountTv;
        this.documentsDotTv = documentsDotTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding((LinearLayout) view,
                view.findViewById(R.id.phone_number_ll),
                view.findViewById(R.id.assign_vehicle_tv),
                view.findViewById(R.id.edit_detail_iv),
                view.findViewById(R.id.show_document_fl),
                view.findViewById(R.id.document_icon),
                view.findViewById(R.id.assigned_vehicle),
                view.findViewById(R.id.driver_name),
                view.findViewById(R.id.driver_phone_number),
                view.findViewById(R.id.driver_license),
                view.findViewById(R.id.guarantor_name),
                view.findViewById(R.id.guarantor_phone_number),
                view.findViewById(R.id.documents_count_tv),
                view.findViewById(R.id.documents_dot_tv));
    }
}
