/*
 * A BaseAdapter over a mutable list that never inflates rows. getView returns the recycled
 * convertView as it is. When a ListView with an item-click listener was given, each recycled row's
 * click is forwarded to that listener with the position shifted past any headers. Item ids are
 * just positions.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {

    /**
     * Starts empty, and getItems exposes the live list.
     */
    private List items = new ArrayList<>();
    private ListView listView;
    /**
     * Starts at -1 and changes only through setSelectedPosition.
     */
    private int selectedPosition = -1;

    public ListViewAdapter() {
    }

    public ListViewAdapter(ListView listView) {
        this.listView = listView;
    }

    private void performItemClick(int position, View view) {
        // ListView positions count header views, so adapter position 0 with one header is reported
        // as 1.
        listView.getOnItemClickListener().onItemClick(listView, view, position + listView.getHeaderViewsCount(), getItemId(position));
    }

    public void addItem(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void removeItem(Object item) {
        // Removes the first element equal to the argument and does not call notifyDataSetChanged.
        items.remove(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView is returned as null. The click is wired only when a ListView and its
        // listener both exist.
        if (convertView != null && listView != null && listView.getOnItemClickListener() != null) {
            convertView.setOnClickListener(v -> performItemClick(position, v));
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
