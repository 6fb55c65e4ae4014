package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout item_pdf. */
public final class ItemPdfBinding {
    private final LinearLayout root;
    public final LinearLayout pdfView;
    public final ProgressBar progressBar;
    public final MaterialButton image;

    private ItemPdfBinding(LinearLayout root, LinearLayout pdfView, ProgressBar progressBar, MaterialButton image) {
        this.root = root;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.image = image;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemPdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_pdf, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPdfBinding bind(View view) {
        return new ItemPdfBinding((LinearLayout) view,
                view.findViewById(R.id.pdf_view),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.image));
    }
}
