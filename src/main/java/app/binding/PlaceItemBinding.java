package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout place_item. */
public final class PlaceItemBinding {
    private final LinearLayout root;
    public final TextView placeAddressTv;
    public final TextView placeAreaTv;

    private PlaceItemBinding(LinearLayout root, TextView placeAddressTv, TextView placeAreaTv) {
        this.root = root;
        this.placeAddressTv = placeAddressTv;
        this.placeAreaTv = placeAreaTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PlaceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.place_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PlaceItemBinding bind(View view) {
        return new PlaceItemBinding((LinearLayout) view,
                view.findViewById(R.id.place_address_tv),
                view.findViewById(R.id.place_area_tv));
    }
}
