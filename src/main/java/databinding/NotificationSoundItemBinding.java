package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;

/** View binding of layout notification_sound_item. */
public final class NotificationSoundItemBinding {
    private final LinearLayout root;
    public final ComposeView separatorComposeView;
    public final TextView headerText;
    public final TextView soundNameText;
    public final View soundTileRootZone;
    public final BrandColourLottieAnimationView soundLottieAnimation;

    private NotificationSoundItemBinding(LinearLayout root, ComposeView separatorComposeView, TextView headerText, TextView soundNameText, View soundTileRootZone, BrandColourLottieAnimationView soundLottieAnimation) {
        this.root = root;
        this.separatorComposeView = separatorComposeView;
        this.headerText = headerText;
        this.soundNameText = soundNameText;
        this.soundTileRootZone = soundTileRootZone;
        this.soundLottieAnimation = soundLottieAnimation;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationSoundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationSoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.notification_sound_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NotificationSoundItemBinding bind(View view) {
        return new NotificationSoundItemBinding((LinearLayout) view,
                view.findViewById(R.id.separator_compose_view),
                view.findViewById(R.id.header_text),
                view.findViewById(R.id.sound_name_text),
                view.findViewById(R.id.sound_tile_root_zone),
                view.findViewById(R.id.sound_lottie_animation));
    }
}
