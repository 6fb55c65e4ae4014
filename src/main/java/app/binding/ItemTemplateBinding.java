package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_template. */
public final class ItemTemplateBinding {
    private final ConstraintLayout root;
    public final TextView documentNameTv;
    public final TextView documentCountTv;
    public final ImageView arrowIv;

    private ItemTemplateBinding(ConstraintLayout root, TextView documentNameTv, TextView documentCountTv, ImageView arrowIv) {
        this.root = root;
        this.documentNameTv = documentNameTv;
        this.documentCountTv = documentCountTv;
        this.arrowIv = arrowIv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_template, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTemplateBinding bind(View view) {
        return new ItemTemplateBinding((ConstraintLayout) view,
                view.findViewById(R.id.document_name_tv),
                view.findViewById(R.id.document_count_tv),
                view.findViewById(R.id.arrow_iv));
    }
}
