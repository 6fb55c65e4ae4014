package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewLoaderBinding;
import com.ixlevio.R;

/** View binding of layout activity_select_unit. */
public final class ActivitySelectUnitBinding {
    private final LinearLayout root;
    public final LayoutButtonBinding layoutButton;
    public final ViewLoaderBinding layoutLoader;
    public final RecyclerView rvUnits;

    private ActivitySelectUnitBinding(LinearLayout root, LayoutButtonBinding layoutButton, ViewLoaderBinding layoutLoader, RecyclerView rvUnits) {
        this.root = root;
        this.layoutButton = layoutButton;
        this.layoutLoader = layoutLoader;
        this.rvUnits = rvUnits;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySelectUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_select_unit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivitySelectUnitBinding bind(View view) {
        return new ActivitySelectUnitBinding((LinearLayout) view,
                LayoutButtonBinding.bind(view.findViewById(R.id.layout_button)),
                ViewLoaderBinding.bind(view.findViewById(R.id.layout_loader)),
                view.findViewById(R.id.rv_units));
    }
}
