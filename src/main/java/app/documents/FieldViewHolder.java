/*
 * A generic recycler row holder. Subclasses bind an item of type T in setData and may override
 * setListeners, which does nothing by default.
 */
package app.documents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class FieldViewHolder<T> extends RecyclerView.ViewHolder {

    public FieldViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void setData(T item);

    public void setListeners() {

    }
}
