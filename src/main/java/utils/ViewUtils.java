package utils;

import Pe.n_2;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixlevio.R;

public final class ViewUtils {
    public static final ViewUtils instance = new ViewUtils();

    private ViewUtils() {
    }

    public static final void setDoneItemEnabled(Toolbar v, boolean z) {
        n_2.j(v, "v");
        // The toolbar's menu must already contain dateTimeRangePickerDoneItem.
        MenuItem findItem = v.getMenu().findItem(R.id.dateTimeRangePickerDoneItem);
        n_2.g(findItem);
        findItem.setEnabled(z);
    }

    public static final void setVisible(View v, boolean z) {
        n_2.j(v, "v");
        v.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
