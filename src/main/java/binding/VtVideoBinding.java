package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout vt_video. */
public final class VtVideoBinding {
    private final LinearLayout root;
    public final View detail;
    public final View videoComponent;
    public final FrameLayout videoFragmentContainer;
    public final View binding;

    private VtVideoBinding(LinearLayout root, View detail, View videoComponent, FrameLayout videoFragmentContainer, View binding) {
        this.root = root;
        this.detail = detail;
        this.videoComponent = videoComponent;
        this.videoFragmentContainer = videoFragmentContainer;
        this.binding = binding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VtVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VtVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vt_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VtVideoBinding bind(View view) {
        return new VtVideoBinding((LinearLayout) view,
                view.findViewById(R.id.detail),
                view.findViewById(R.id.video_component),
                view.findViewById(R.id.video_fragment_container),
                view.findViewById(R.id.binding));
    }
}
