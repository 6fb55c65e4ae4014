package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/** View binding of layout driving_license. */
public final class DrivingLicenseBinding {
    private final LinearLayout root;
    public final ScrapFormBinding scrapLayoutMain;
    public final LoadingIndicatorView progressBar;
    public final WebView webTnc;
    public final LinearLayout afterScrapView;

    private DrivingLicenseBinding(LinearLayout root, ScrapFormBinding scrapLayoutMain, LoadingIndicatorView progressBar, WebView webTnc, LinearLayout afterScrapView) {
        this.root = root;
        this.scrapLayoutMain = scrapLayoutMain;
        this.progressBar = progressBar;
        this.webTnc = webTnc;
        this.afterScrapView = afterScrapView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DrivingLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrivingLicenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.driving_license, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DrivingLicenseBinding bind(View view) {
        return new DrivingLicenseBinding((LinearLayout) view,
                ScrapFormBinding.bind(view.findViewById(R.id.scrap_layout_main)),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.web_tnc),
                view.findViewById(R.id.after_scrap_view));
    }
}
