package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout number_item. */
public final class NumberItemBinding {
    private final LinearLayout root;
    public final CountryRowBinding countryRow;
    public final TextView numberText;
    public final ImageView removeButton;

    private NumberItemBinding(LinearLayout root, CountryRowBinding countryRow, TextView numberText, ImageView removeButton) {
        this.root = root;
        this.countryRow = countryRow;
        this.numberText = numberText;
        this.removeButton = removeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NumberItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.number_item, null, false));
    }

    public static NumberItemBinding bind(View view) {
        return new NumberItemBinding((LinearLayout) view,
                CountryRowBinding.bind(view.findViewById(R.id.country_row)),
                view.findViewById(R.id.number_text), view.findViewById(R.id.remove_button));
    }
}
