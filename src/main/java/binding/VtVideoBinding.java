package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;

/** View binding of layout vt_video. */
public final class VtVideoBinding {
    private final LinearLayout root;
    public final Detail detail;
    public final VideoComponentWithStates videoComponent;
    public final FrameLayout videoFragmentContainer;
    public final ComposeView headerCompose, detailsCompose, datesCompose, locationsCompose;
    public final View detailContainer, dateViewsGroup, createdAtDateViewsGroup, endDateViewsGroup, locationViewsGroup, endLocationViewsGroup;
    public final TextView dateText, createdAtText, endDateText, endDateLabel, startLocationText, endLocationText, endLocationLabel;

    /** The header: back button, title and driver line. */
    public static final class Detail {
        public final ImageView backButton;
        public final TextView title;
        public final TextView descriptionTv;

        Detail(View view) {
            backButton = view.findViewById(R.id.back_button);
            title = view.findViewById(R.id.title);
            descriptionTv = view.findViewById(R.id.description_tv);
        }
    }

    private VtVideoBinding(LinearLayout root) {
        this.root = root;
        detail = new Detail(root.findViewById(R.id.detail));
        videoComponent = root.findViewById(R.id.video_component);
        videoFragmentContainer = root.findViewById(R.id.videoFragmentContainer);
        headerCompose = root.findViewById(R.id.header_compose);
        detailsCompose = root.findViewById(R.id.details_compose);
        datesCompose = root.findViewById(R.id.dates_compose);
        locationsCompose = root.findViewById(R.id.locations_compose);
        detailContainer = root.findViewById(R.id.detail_container);
        dateViewsGroup = root.findViewById(R.id.date_views_group);
        createdAtDateViewsGroup = root.findViewById(R.id.created_at_date_views_group);
        endDateViewsGroup = root.findViewById(R.id.end_date_views_group);
        locationViewsGroup = root.findViewById(R.id.location_views_group);
        endLocationViewsGroup = root.findViewById(R.id.end_location_views_group);
        dateText = root.findViewById(R.id.date_text);
        createdAtText = root.findViewById(R.id.created_at_text);
        endDateText = root.findViewById(R.id.end_date_text);
        endDateLabel = root.findViewById(R.id.end_date_label);
        startLocationText = root.findViewById(R.id.start_location_text);
        endLocationText = root.findViewById(R.id.end_location_text);
        endLocationLabel = root.findViewById(R.id.end_location_label);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VtVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VtVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vt_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new VtVideoBinding((LinearLayout) view);
    }
}
