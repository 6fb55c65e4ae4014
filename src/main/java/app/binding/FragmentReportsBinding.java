package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.NonSwipableViewPager;

/** View binding of layout fragment_reports: the vehicle's reports tab (vehicle search, tabs, pages). */
public final class FragmentReportsBinding {
    private final FrameLayout root;
    public final View cardView;
    public final MaterialButton cancelButton;
    public final AppCompatAutoCompleteTextView inputTxt;
    public final TabLayout reportTab;
    public final NonSwipableViewPager reportViewpager;
    public final MaterialButton expandButton;

    private FragmentReportsBinding(FrameLayout root, View cardView, MaterialButton cancelButton, AppCompatAutoCompleteTextView inputTxt, TabLayout reportTab, NonSwipableViewPager reportViewpager, MaterialButton expandButton) {
        this.root = root;
        this.cardView = cardView;
        this.cancelButton = cancelButton;
        this.inputTxt = inputTxt;
        this.reportTab = reportTab;
        this.reportViewpager = reportViewpager;
        this.expandButton = expandButton;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentReportsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_reports, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentReportsBinding bind(View view) {
        return new FragmentReportsBinding((FrameLayout) view,
                view.findViewById(R.id.card_view),
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.input_txt),
                view.findViewById(R.id.report_tab),
                view.findViewById(R.id.report_viewpager),
                view.findViewById(R.id.expand_button));
    }
}
