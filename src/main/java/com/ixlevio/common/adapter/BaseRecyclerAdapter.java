package com.ixlevio.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come from mConfigList. setData keeps the given list itself, not a copy,
 * and redraws every row.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List mConfigList = new ArrayList();

    public void setData(List<Object> data) {
        this.mConfigList = data;
        notifyDataSetChanged();
    }

    public boolean hasData() {
        return getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        List list = this.mConfigList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
