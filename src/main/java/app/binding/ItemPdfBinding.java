package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;

/** View binding of layout item_pdf. */
public final class ItemPdfBinding {
    private final FrameLayout root;
    public final PDFView pdfView;
    public final ProgressBar progressBar;

    private ItemPdfBinding(FrameLayout root, PDFView pdfView, ProgressBar progressBar) {
        this.root = root;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_pdf, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPdfBinding bind(View view) {
        return new ItemPdfBinding((FrameLayout) view, view.findViewById(R.id.pdf_view), view.findViewById(R.id.progress_bar));
    }
}
