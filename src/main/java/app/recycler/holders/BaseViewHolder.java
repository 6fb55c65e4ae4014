/*
 * Base RecyclerView holder: subclasses wire their listeners during construction and bind each item
 * through setData.
 */
package app.recycler.holders;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public static final int $stable = 8;

    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Called from this constructor, so a subclass's field initialisers have not run yet when
        // its setListeners executes.
        setListeners();
    }

    public abstract void setListeners();

    public abstract void setData(Object item);
}
