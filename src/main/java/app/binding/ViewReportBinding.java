package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;

/** View binding of layout view_report. */
public final class ViewReportBinding {
    private final LinearLayout root;
    public final View orientationToggle;
    public final PDFView pdfView;
    public final AppCompatImageView orientationIcon;

    private ViewReportBinding(LinearLayout root, View orientationToggle, PDFView pdfView, AppCompatImageView orientationIcon) {
        this.root = root;
        this.orientationToggle = orientationToggle;
        this.pdfView = pdfView;
        this.orientationIcon = orientationIcon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ViewReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewReportBinding bind(View view) {
        return new ViewReportBinding((LinearLayout) view,
                view.findViewById(R.id.orientation_toggle),
                view.findViewById(R.id.pdf_view),
                view.findViewById(R.id.orientation_icon));
    }
}
