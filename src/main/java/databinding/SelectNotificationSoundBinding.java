package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout select_notification_sound. */
public final class SelectNotificationSoundBinding {
    private final LinearLayout root;
    public final View binding;
    public final StickyButtonsBinding stickyButtons;
    public final RecyclerView recyclerView;
    public final ContentBindingBinding contentBinding;

    private SelectNotificationSoundBinding(LinearLayout root, View binding, StickyButtonsBinding stickyButtons, RecyclerView recyclerView, ContentBindingBinding contentBinding) {
        this.root = root;
        this.binding = binding;
        this.stickyButtons = stickyButtons;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectNotificationSoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectNotificationSoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.select_notification_sound, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectNotificationSoundBinding bind(View view) {
        return new SelectNotificationSoundBinding((LinearLayout) view,
                view.findViewById(R.id.binding),
                StickyButtonsBinding.bind(view.findViewById(R.id.sticky_buttons)),
                view.findViewById(R.id.recycler_view),
                ContentBindingBinding.bind(view.findViewById(R.id.content_binding)));
    }
}
