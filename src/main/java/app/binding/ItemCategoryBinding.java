package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout item_category. */
public final class ItemCategoryBinding {
    private final ConstraintLayout root;
    public final TextView categoryNameTv;
    public final ImageView categoryIconIv;

    private ItemCategoryBinding(ConstraintLayout root, TextView categoryNameTv, ImageView categoryIconIv) {
        this.root = root;
        this.categoryNameTv = categoryNameTv;
        this.categoryIconIv = categoryIconIv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemCategoryBinding bind(View view) {
        return new ItemCategoryBinding((ConstraintLayout) view,
                view.findViewById(R.id.category_name_tv),
                view.findViewById(R.id.category_icon_iv));
    }
}
