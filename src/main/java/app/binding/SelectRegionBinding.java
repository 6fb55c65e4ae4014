package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout select_region. */
public final class SelectRegionBinding {
    private final LinearLayout root;
    public final RecyclerView rvRegions;
    public final ViewLoaderBinding loaderLayout;

    private SelectRegionBinding(LinearLayout root, RecyclerView rvRegions, ViewLoaderBinding loaderLayout) {
        this.root = root;
        this.rvRegions = rvRegions;
        this.loaderLayout = loaderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectRegionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectRegionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.select_region, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectRegionBinding bind(View view) {
        return new SelectRegionBinding((LinearLayout) view,
                view.findViewById(R.id.rv_regions),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader_layout)));
    }
}
