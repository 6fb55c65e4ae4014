package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;

/** View binding of layout fragment_vehicle_list. */
public final class FragmentVehicleListBinding {
    private final LinearLayout root;
    public final Header header;
    public final Part noVehicleTitle;
    public final TextView noticeText;
    public final ImageView emptyImage;
    public final TextView emptyLayout;
    public final RecyclerView recyclerView;

    private FragmentVehicleListBinding(LinearLayout root) {
        this.root = root;
        header = new Header(root.findViewById(R.id.header));
        noVehicleTitle = new Part(root.findViewById(R.id.no_vehicle_title));
        noticeText = root.findViewById(R.id.notice_text);
        emptyImage = root.findViewById(R.id.empty_image);
        emptyLayout = root.findViewById(R.id.empty_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_vehicle_list, null, false));
    }

    public static FragmentVehicleListBinding bind(View view) {
        return new FragmentVehicleListBinding((LinearLayout) view);
    }

    /** A part of the layout that the code shows or hides as a whole. */
    public static class Part {
        private final View root;

        Part(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    /** The sort button with its count of filters set. */
    public static final class SortLayout extends Part {
        public final TextView filterCount;

        SortLayout(View root) {
            super(root);
            filterCount = root.findViewById(R.id.filter_count);
        }
    }

    /** Search, filter chips, sort and the expiry banner above the list. */
    public static final class Header {
        public final LocoSearchView searchView;
        public final HorizontalScrollView horizontalScrollView;
        public final LinearLayout filterChipContainer;
        public final SortLayout sortLayout;
        public final TextView vehicleFilter;
        public final LinearLayout noVehicleLayout;
        public final TextView expiryText;
        public final Button chatOnWhatsapp;
        public final Button btnRequestNow;

        Header(View root) {
            searchView = root.findViewById(R.id.search_view);
            horizontalScrollView = root.findViewById(R.id.horizontal_scroll_view);
            filterChipContainer = root.findViewById(R.id.filter_chip_container);
            sortLayout = new SortLayout(root.findViewById(R.id.sort_layout));
            vehicleFilter = root.findViewById(R.id.vehicle_filter);
            noVehicleLayout = root.findViewById(R.id.no_vehicle_layout);
            expiryText = root.findViewById(R.id.expiry_text);
            chatOnWhatsapp = root.findViewById(R.id.chat_on_whatsapp);
            btnRequestNow = root.findViewById(R.id.btn_request_now);
        }
    }
}
