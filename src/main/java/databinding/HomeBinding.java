package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;

/** View binding of layout home. */
public final class HomeBinding {
    private final LinearLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private HomeBinding(LinearLayout root, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomeBinding bind(View view) {
        return new HomeBinding((LinearLayout) view,
                view.findViewById(R.id.swipe_refresh_layout));
    }
}
