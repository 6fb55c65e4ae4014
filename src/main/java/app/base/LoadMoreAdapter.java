/*
 * List adapter that keeps its own item list, inflates each row from a subclass-chosen layout and
 * lets the subclass build the holders. A footer flag changes the view type of the last row only,
 * and a "retry_clicked" EventBus event updates the retry flag and redraws that last row.
 */
package app.base;

import org.greenrobot.eventbus.Subscribe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.eventbus.DataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter {
    private boolean footerVisible = false;
    private boolean retryEnabled = false;
    private List items = new ArrayList();

    protected LoadMoreAdapter() {
    }

    /**
     * Each insert is notified on its own, so addItems of n items sends n insert notifications.
     */
    protected void addItem(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List data) {
        for (Object item : data) {
            addItem(item);
        }
    }

    public void clearItems() {
        setFooterVisible(false);
        // Removes from the front one item at a time, each removal notified; the footer flag is
        // cleared first without a notification of its own.
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    public abstract RecyclerView.ViewHolder createViewHolder(int viewType, View view);

    public abstract int getItemLayoutId(int viewType);

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        List list = items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is not an extra row: it retypes the last item. With 4 items and the footer
        // visible, position 3 gets type 1 and positions 0 to 2 get type 0.
        return (position != items.size() - 1 || !isFooterVisible()) ? 0 : 1;
    }

    public void removeItem(Object item) {
        int index = items.indexOf(item);
        if (index > -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Only stores the flag; view types change on screen when rows are rebound.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public void updateRetryState(boolean retryEnabled) {
        setRetryEnabled(retryEnabled);
        // Redraws only the last row so it can show the new retry state.
        notifyItemChanged(items.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(viewType, LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetryClickedEvent(DataEvent event) {
        if (event.getMessage().equals("retry_clicked")) {
            // The event object is cast to Boolean and unboxed, so it must hold a non-null Boolean.
            updateRetryState((Boolean) event.getObject());
        }
    }
}
