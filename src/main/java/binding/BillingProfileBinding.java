package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout billing_profile_binding. */
public final class BillingProfileBinding {
    private final LinearLayout root;
    public final InnerLayoutBinding innerLayout;
    public final LinearLayout emailView;
    public final RecyclerView recyclerView;

    private BillingProfileBinding(LinearLayout root, InnerLayoutBinding innerLayout, LinearLayout emailView, RecyclerView recyclerView) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.emailView = emailView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BillingProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillingProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.billing_profile_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BillingProfileBinding bind(View view) {
        return new BillingProfileBinding((LinearLayout) view,
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.email_view),
                view.findViewById(R.id.recycler_view));
    }
}
