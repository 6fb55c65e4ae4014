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
    public final ContentBindingBinding contentBinding;
    public final View binding;
    public final StickyButtonsBinding stickyButtons;
    public final RecyclerView recyclerView;

    private SelectNotificationSoundBinding(LinearLayout root, ContentBindingBinding contentBinding, View binding, StickyButtonsBinding stickyButtons, RecyclerView recyclerView) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.binding = binding;
        this.stickyButtons = stickyButtons;
        this.recyclerView = recyclerView;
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
                ContentBindingBinding.bind(view.findViewById(R.id.content_binding)),
                view.findViewById(R.id.binding),
                StickyButtonsBinding.bind(view.findViewById(R.id.sticky_buttons)),
                view.findViewById(R.id.recycler_view));
    }
}
