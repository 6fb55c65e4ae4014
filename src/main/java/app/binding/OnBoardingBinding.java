package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

/** View binding of layout on_boarding. */
public final class OnBoardingBinding {
    private final LinearLayout root;
    public final TextView skipButton;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final LayoutOnboardingFooterBinding footer;

    private OnBoardingBinding(LinearLayout root, TextView skipButton, ViewPager2 viewPager, TabLayout tabLayout, LayoutOnboardingFooterBinding footer) {
        this.root = root;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnBoardingBinding bind(View view) {
        return new OnBoardingBinding((LinearLayout) view,
                view.findViewById(R.id.skip_button),
                view.findViewById(R.id.view_pager),
                view.findViewById(R.id.tab_layout),
                LayoutOnboardingFooterBinding.bind(view.findViewById(R.id.footer)));
    }
}
