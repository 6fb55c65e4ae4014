package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout report. */
public final class ReportBinding {
    private final LinearLayout root;
    public final MaterialButton cancelButton;
    public final AppCompatAutoCompleteTextView inputTxt;
    public final TabLayout reportTab;
    public final ViewPager2 reportViewpager;
    public final MaterialButton expandButton;

    private ReportBinding(LinearLayout root, MaterialButton cancelButton, AppCompatAutoCompleteTextView inputTxt, TabLayout reportTab, ViewPager2 reportViewpager, MaterialButton expandButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.inputTxt = inputTxt;
        this.reportTab = reportTab;
        this.reportViewpager = reportViewpager;
        this.expandButton = expandButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.report, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReportBinding bind(View view) {
        return new ReportBinding((LinearLayout) view,
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.input_txt),
                view.findViewById(R.id.report_tab),
                view.findViewById(R.id.report_viewpager),
                view.findViewById(R.id.expand_button));
    }
}
