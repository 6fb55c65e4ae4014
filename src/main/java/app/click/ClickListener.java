/*
 * Forwards a view click to a callback together with the item position fixed when the listener was
 * built, so each instance serves a single position.
 */
package app.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final int position;

    final ItemClickCallback callback;

    public ClickListener(ItemClickCallback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int p, View v);
    }
}
