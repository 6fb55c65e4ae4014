package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;

/** View binding of layout comment_input: the comment field and send button of the alert comments sheet. */
public final class CommentInputBinding {
    private final LinearLayout root;
    public final LocoEditTextView commentEt;
    public final FrameLayout commentLoaderLa;
    public final TextView sendIv;

    private CommentInputBinding(LinearLayout root, LocoEditTextView commentEt, FrameLayout commentLoaderLa, TextView sendIv) {
        this.root = root;
        this.commentEt = commentEt;
        this.commentLoaderLa = commentLoaderLa;
        this.sendIv = sendIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CommentInputBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.comment_input, null, false));
    }

    public static CommentInputBinding bind(View view) {
        return new CommentInputBinding((LinearLayout) view, view.findViewById(R.id.comment_et),
                view.findViewById(R.id.comment_loader_la), view.findViewById(R.id.send_iv));
    }
}
