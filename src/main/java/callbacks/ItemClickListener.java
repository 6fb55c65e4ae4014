package callbacks;

import android.view.View;

/** Receives the row view that was tapped in a list. */
public interface ItemClickListener {
    void onItemClick(View view);
}
