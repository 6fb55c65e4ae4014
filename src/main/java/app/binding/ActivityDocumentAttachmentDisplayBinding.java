package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.ixlevio.R;

/** View binding of layout activity_document_attachment_display. */
public final class ActivityDocumentAttachmentDisplayBinding {
    private final LinearLayout root;
    public final ViewPager2 viewPager;
    public final ImageView nextArrowIv;
    public final ImageView previousArrowIv;

    private ActivityDocumentAttachmentDisplayBinding(LinearLayout root, ViewPager2 viewPager, ImageView nextArrowIv, ImageView previousArrowIv) {
        this.root = root;
        this.viewPager = viewPager;
        this.nextArrowIv = nextArrowIv;
        this.previousArrowIv = previousArrowIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityDocumentAttachmentDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDocumentAttachmentDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_document_attachment_display, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityDocumentAttachmentDisplayBinding bind(View view) {
        return new ActivityDocumentAttachmentDisplayBinding((LinearLayout) view,
                view.findViewById(R.id.view_pager),
                view.findViewById(R.id.next_arrow_iv),
                view.findViewById(R.id.previous_arrow_iv));
    }
}
