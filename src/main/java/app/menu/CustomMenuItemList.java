package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;

import popup.ListViewAdapter;

/**
 * The rows of a power menu: one line per CustomMenuItem, its icon (when it has one) before its
 * title.
 */
public class CustomMenuItemList extends ListViewAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_menu_item, parent, false);
        }
        CustomMenuItem item = (CustomMenuItem) getItem(position);
        TextView title = convertView.findViewById(R.id.menu_item_title);
        title.setText(item.getTitle());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getDot(), null, null, null);
        return super.getView(position, convertView, parent);
    }
}
