package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevio.R;

/** View binding of layout splash. */
public final class SplashBinding {
    private final FrameLayout root;
    public final LottieAnimationView ixlevioLogoLottie;
    public final ImageView wlpLogoIv;

    private SplashBinding(FrameLayout root, LottieAnimationView ixlevioLogoLottie, ImageView wlpLogoIv) {
        this.root = root;
        this.ixlevioLogoLottie = ixlevioLogoLottie;
        this.wlpLogoIv = wlpLogoIv;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SplashBinding bind(View view) {
        return new SplashBinding((FrameLayout) view, view.findViewById(R.id.ixlevio_logo_lottie),
                view.findViewById(R.id.wlp_logo_iv));
    }
}
