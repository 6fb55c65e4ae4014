package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout device_vehicle_search. */
public final class DeviceVehicleSearchBinding {
    private final LinearLayout root;
    public final FooterBinding footer;
    public final ProgressBar progress;
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    public final HeaderBinding header;

    private DeviceVehicleSearchBinding(LinearLayout root, FooterBinding footer, ProgressBar progress, SearchView searchView, RecyclerView recyclerView, HeaderBinding header) {
        this.root = root;
        this.footer = footer;
        this.progress = progress;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.header = header;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceVehicleSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceVehicleSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_vehicle_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceVehicleSearchBinding bind(View view) {
        return new DeviceVehicleSearchBinding((LinearLayout) view,
                FooterBinding.bind(view.findViewById(R.id.footer)),
                view.findViewById(R.id.progress),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.recycler_view),
                HeaderBinding.bind(view.findViewById(R.id.header)));
    }
}
