package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout content_select_language. */
public final class ContentSelectLanguageBinding {
    private final LinearLayout root;
    public final MaterialButton continueButton;
    public final ViewLoaderBinding loader;
    public final TextView addEntityBt;
    public final TextView addEntityInfoTv;
    public final RecyclerView entityListRecyclerView;

    private ContentSelectLanguageBinding(LinearLayout root, MaterialButton continueButton, ViewLoaderBinding loader, TextView addEntityBt, TextView addEntityInfoTv, RecyclerView entityListRecyclerView) {
        this.root = root;
        this.continueButton = continueButton;
        this.loader = loader;
        this.addEntityBt = addEntityBt;
        this.addEntityInfoTv = addEntityInfoTv;
        this.entityListRecyclerView = entityListRecyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentSelectLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentSelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.content_select_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentSelectLanguageBinding bind(View view) {
        return new ContentSelectLanguageBinding((LinearLayout) view,
                view.findViewById(R.id.continue_button),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)),
                view.findViewById(R.id.add_entity_bt),
                view.findViewById(R.id.add_entity_info_tv),
                view.findViewById(R.id.entity_list_recycler_view));
    }
}
