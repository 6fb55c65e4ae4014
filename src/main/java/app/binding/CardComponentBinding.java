package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout card_component. */
public final class CardComponentBinding {
    private final LinearLayout root;
    public final ImageView cardImage;
    public final TextView title;
    public final TextView description;
    public final Button btnCta;

    private CardComponentBinding(LinearLayout root, ImageView cardImage, TextView title, TextView description,
            Button btnCta) {
        this.root = root;
        this.cardImage = cardImage;
        this.title = title;
        this.description = description;
        this.btnCta = btnCta;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CardComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_component, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardComponentBinding bind(View view) {
        return new CardComponentBinding((LinearLayout) view,
                view.findViewById(R.id.card_image),
                view.findViewById(R.id.title),
                view.findViewById(R.id.description),
                view.findViewById(R.id.btn_cta));
    }
}
