package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout template_documents_list. */
public final class TemplateDocumentsListBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final IncludeBinding includeBinding;
    public final AppCompatTextView entityTextView;
    public final AppCompatTextView headingTextView;

    private TemplateDocumentsListBinding(LinearLayout root, RecyclerView recyclerView, IncludeBinding includeBinding, AppCompatTextView entityTextView, AppCompatTextView headingTextView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.includeBinding = includeBinding;
        this.entityTextView = entityTextView;
        this.headingTextView = headingTextView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TemplateDocumentsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TemplateDocumentsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.template_documents_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TemplateDocumentsListBinding bind(View view) {
        return new TemplateDocumentsListBinding((LinearLayout) view,
                view.findViewById(R.id.recycler_view),
                IncludeBinding.bind(view.findViewById(R.id.include_binding)),
                view.findViewById(R.id.entity_text_view),
                view.findViewById(R.id.heading_text_view));
    }
}
