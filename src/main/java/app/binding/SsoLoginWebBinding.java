package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout sso_login_web. */
public final class SsoLoginWebBinding {
    private final FrameLayout root;
    public final WebView webView;

    private SsoLoginWebBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static SsoLoginWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SsoLoginWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sso_login_web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SsoLoginWebBinding bind(View view) {
        return new SsoLoginWebBinding((FrameLayout) view,
                view.findViewById(R.id.web_view));
    }
}
