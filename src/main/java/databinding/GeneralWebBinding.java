package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/** View binding of layout general_web. */
public final class GeneralWebBinding {
    private final LinearLayout root;
    public final WebView webView;
    public final LoadingIndicatorView progressBar;

    private GeneralWebBinding(LinearLayout root, WebView webView, LoadingIndicatorView progressBar) {
        this.root = root;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeneralWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneralWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.general_web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeneralWebBinding bind(View view) {
        return new GeneralWebBinding((LinearLayout) view,
                view.findViewById(R.id.web_view),
                view.findViewById(R.id.progress_bar));
    }
}
