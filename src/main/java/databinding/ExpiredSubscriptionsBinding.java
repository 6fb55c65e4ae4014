package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout expired_subscriptions. */
public final class ExpiredSubscriptionsBinding {
    private final LinearLayout root;

    private ExpiredSubscriptionsBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExpiredSubscriptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpiredSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.expired_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExpiredSubscriptionsBinding bind(View view) {
        return new ExpiredSubscriptionsBinding((LinearLayout) view);
    }
}
