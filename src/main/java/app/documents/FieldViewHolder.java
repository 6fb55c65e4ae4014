package app.documents;

import android.view.View;

import app.recycler.holders.BaseViewHolder;

import runtime.Intrinsics;

public abstract class FieldViewHolder extends BaseViewHolder {

    public FieldViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void setListeners() {

    }
}
