package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

/** View binding of layout add_comment. */
public final class AddCommentBinding {
    private final LocoCardView root;
    public final LocoBrandColorImageView sendIv;
    public final FrameLayout commentLoaderLa;
    public final LocoEditTextView commentInput;
    public final LocoCardView addCommentStickyLayout;

    private AddCommentBinding(LocoCardView root, LocoBrandColorImageView sendIv, FrameLayout commentLoaderLa, LocoEditTextView commentInput, LocoCardView addCommentStickyLayout) {
        this.root = root;
        this.sendIv = sendIv;
        this.commentLoaderLa = commentLoaderLa;
        this.commentInput = commentInput;
        this.addCommentStickyLayout = addCommentStickyLayout;
    }

    public LocoCardView getRoot() {
        return root;
    }

    public static AddCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_comment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddCommentBinding bind(View view) {
        return new AddCommentBinding((LocoCardView) view,
                view.findViewById(R.id.send_iv),
                view.findViewById(R.id.comment_loader_la),
                view.findViewById(R.id.comment_input),
                view.findViewById(R.id.add_comment_sticky_layout));
    }
}
