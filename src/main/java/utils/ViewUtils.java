/*
 * Static helpers that toggle a toolbar menu item and set view visibility.
 */
package utils;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixlevio.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static final ViewUtils instance = new ViewUtils();

    private ViewUtils() {
    }

    public static final void setDoneItemEnabled(Toolbar v, boolean z) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Intrinsics.checkNotNull throws NullPointerException when the toolbar's menu has no item
        // with this id.
        MenuItem findItem = v.getMenu().findItem(R.id.dateTimeRangePickerDoneItem);
        Intrinsics.checkNotNull(findItem);
        findItem.setEnabled(z);
    }

    public static final void setVisible(View v, boolean z) {
        Intrinsics.checkNotNullParameter(v, "v");
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        v.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
