package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;

/** View binding of layout fragment_dashboard. */
public final class FragmentDashboardBinding2 {
    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout dashboardCards;
    public final LinearLayout subscriptionBannerLl;
    public final OnboardingShimmerBinding viewCard;
    public final CardView bannerCV;
    public final ImageView bannerIv;
    public final LinearLayout fleetWidgetLl;
    public final OnboardingShimmerBinding primaryView;
    public final OnboardingShimmerBinding marketCardsShimmer;
    public final LinearLayout marketCardsLl;
    public final LinearLayout gpsMarketPlaceCardLl;
    public final LinearLayout vahanMarketPlaceCardLl;
    public final OnboardingShimmerBinding distanceCardShimmer;
    public final LinearLayout distanceCardLl;
    public final OnboardingShimmerBinding benefitCardShimmer;
    public final LinearLayout benefitCardLl;
    public final LinearLayout requestNowCtaLl;
    public final OnboardingShimmerBinding nalShimmer;
    public final LinearLayout nalAndVerifyDriverLl;

    private FragmentDashboardBinding2(View root) {
        this.root = (SwipeRefreshLayout) root;
        this.swipeContainer = root.findViewById(R.id.swipe_container);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.dashboardCards = root.findViewById(R.id.dashboard_cards);
        this.subscriptionBannerLl = root.findViewById(R.id.subscription_banner_ll);
        this.viewCard = OnboardingShimmerBinding.bind(root.findViewById(R.id.view_card));
        this.bannerCV = root.findViewById(R.id.banner_cv);
        this.bannerIv = root.findViewById(R.id.banner_iv);
        this.fleetWidgetLl = root.findViewById(R.id.fleet_widget_ll);
        this.primaryView = OnboardingShimmerBinding.bind(root.findViewById(R.id.primary_view));
        this.marketCardsShimmer = OnboardingShimmerBinding.bind(root.findViewById(R.id.market_cards_shimmer));
        this.marketCardsLl = root.findViewById(R.id.market_cards_ll);
        this.gpsMarketPlaceCardLl = root.findViewById(R.id.gps_market_place_card_ll);
        this.vahanMarketPlaceCardLl = root.findViewById(R.id.vahan_market_place_card_ll);
        this.distanceCardShimmer = OnboardingShimmerBinding.bind(root.findViewById(R.id.distance_card_shimmer));
        this.distanceCardLl = root.findViewById(R.id.distance_card_ll);
        this.benefitCardShimmer = OnboardingShimmerBinding.bind(root.findViewById(R.id.benefit_card_shimmer));
        this.benefitCardLl = root.findViewById(R.id.benefit_card_ll);
        this.requestNowCtaLl = root.findViewById(R.id.request_now_cta_ll);
        this.nalShimmer = OnboardingShimmerBinding.bind(root.findViewById(R.id.nal_shimmer));
        this.nalAndVerifyDriverLl = root.findViewById(R.id.nal_and_verify_driver_ll);
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static FragmentDashboardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentDashboardBinding2 bind(View view) {
        return new FragmentDashboardBinding2(view);
    }
}
