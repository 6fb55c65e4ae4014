/*
 * Holder for rows without content: it attaches no listeners and ignores any item passed to
 * setData.
 */
package app.recycler.holders;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void setData(Object item) {
    }
}
