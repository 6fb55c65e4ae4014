package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout search_bar. */
public final class SearchBarBinding {
    private final LinearLayout root;
    public final AppCompatEditText searchInput;
    public final ImageView closeIv;

    private SearchBarBinding(LinearLayout root, AppCompatEditText searchInput, ImageView closeIv) {
        this.root = root;
        this.searchInput = searchInput;
        this.closeIv = closeIv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SearchBarBinding bind(View view) {
        return new SearchBarBinding((LinearLayout) view,
                view.findViewById(R.id.search_input),
                view.findViewById(R.id.close_iv));
    }
}
