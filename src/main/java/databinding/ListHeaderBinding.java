package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;

/** View binding of layout list_header. */
public final class ListHeaderBinding {
    private final LinearLayout root;
    public final TextView headerText;
    public final TextView soundNameText;
    public final View soundTileRootZone;
    public final ComposeView separatorComposeView;
    public final BrandColourLottieAnimationView soundLottieAnimation;

    private ListHeaderBinding(LinearLayout root, TextView headerText, TextView soundNameText, View soundTileRootZone, ComposeView separatorComposeView, BrandColourLottieAnimationView soundLottieAnimation) {
        this.root = root;
        this.headerText = headerText;
        this.soundNameText = soundNameText;
        this.soundTileRootZone = soundTileRootZone;
        this.separatorComposeView = separatorComposeView;
        this.soundLottieAnimation = soundLottieAnimation;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListHeaderBinding bind(View view) {
        return new ListHeaderBinding((LinearLayout) view,
                view.findViewById(R.id.header_text),
                view.findViewById(R.id.sound_name_text),
                view.findViewById(R.id.sound_tile_root_zone),
                view.findViewById(R.id.separator_compose_view),
                view.findViewById(R.id.sound_lottie_animation));
    }
}
