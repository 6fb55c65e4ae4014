package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout add_kyc_details. */
public final class AddKycDetailsBinding {
    private final LinearLayout root;
    public final LinearLayoutCompat additionalDetailsContainer;
    public final LinearLayoutCompat documentFilesContainer;
    public final LocoTextView uploadDocumentsTitle;
    public final LocoDropDown documentTypeDropDown;
    public final LocoTextView regionTitle;
    public final LocoTextView regionValue;
    public final LayoutSensorInfoShimmerBinding loaderLayout;
    public final LinearLayoutCompat contentContainer;

    private AddKycDetailsBinding(LinearLayout root, LinearLayoutCompat additionalDetailsContainer, LinearLayoutCompat documentFilesContainer, LocoTextView uploadDocumentsTitle, LocoDropDown documentTypeDropDown, LocoTextView regionTitle, LocoTextView regionValue, LayoutSensorInfoShimmerBinding loaderLayout, LinearLayoutCompat contentContainer) {
        this.root = root;
        this.additionalDetailsContainer = additionalDetailsContainer;
        this.documentFilesContainer = documentFilesContainer;
        this.uploadDocumentsTitle = uploadDocumentsTitle;
        this.documentTypeDropDown = documentTypeDropDown;
        this.regionTitle = regionTitle;
        this.regionValue = regionValue;
        this.loaderLayout = loaderLayout;
        this.contentContainer = contentContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddKycDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddKycDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_kyc_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddKycDetailsBinding bind(View view) {
        return new AddKycDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.additional_details_container),
                view.findViewById(R.id.document_files_container),
                view.findViewById(R.id.upload_documents_title),
                view.findViewById(R.id.document_type_drop_down),
                view.findViewById(R.id.region_title),
                view.findViewById(R.id.region_value),
                LayoutSensorInfoShimmerBinding.bind(view.findViewById(R.id.loader_layout)),
                view.findViewById(R.id.content_container));
    }
}
