package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlevio.R;

/** View binding of layout activity_sub_login. */
public final class UserUtil {
    private final FrameLayout root;
    public final FrameLayout subLoginFragmentFrame;
    public final ViewLoaderBinding include;

    private UserUtil(FrameLayout root, FrameLayout subLoginFragmentFrame, ViewLoaderBinding include) {
        this.root = root;
        this.subLoginFragmentFrame = subLoginFragmentFrame;
        this.include = include;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static UserUtil inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserUtil inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_sub_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UserUtil bind(View view) {
        return new UserUtil((FrameLayout) view, view.findViewById(R.id.sub_login_fragment_frame),
                ViewLoaderBinding.bind(view.findViewById(R.id.include)));
    }
}
