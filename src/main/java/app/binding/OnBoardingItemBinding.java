package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout on_boarding_item. */
public final class OnBoardingItemBinding {
    private final FrameLayout root;
    public final TextView tvIcon;
    public final TextView tvTitle;
    public final ImageView ivDescription;

    private OnBoardingItemBinding(FrameLayout root, TextView tvIcon, TextView tvTitle, ImageView ivDescription) {
        this.root = root;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
        this.ivDescription = ivDescription;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static OnBoardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.on_boarding_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new OnBoardingItemBinding((FrameLayout) view, view.findViewById(R.id.tv_icon),
                view.findViewById(R.id.tv_title), view.findViewById(R.id.iv_description));
    }
}
