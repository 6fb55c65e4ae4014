/*
 * A concrete power menu whose adapter and items come from its nested builder. The builder extends
 * PowerMenuSettings and collects items, an item click listener and styling values, and build()
 * passes itself to the constructor as the settings. The superclass applies the shared settings
 * first. This constructor then installs the builder's listener, selection and adapter, and loads
 * the collected items. The menu dismisses itself when its lifecycle owner is destroyed.
 */
package com.ixlevio.common.customviews.powermenu;

import popup.ListViewAdapter;
import popup.OnItemActionListener;
import popup.PopupStyle;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class CustomPowerMenu<T, E extends ListViewAdapter> extends AbstractPowerMenu<T, E> {

    protected CustomPowerMenu(Context context, PowerMenuSettings settings) {
        super(context, settings);

        // The settings must be a PowerMenuBuilder; any other PowerMenuSettings subclass throws
        // ClassCastException here.
        PowerMenuBuilder builder = (PowerMenuBuilder) settings;
        if (PowerMenuBuilder.getItemClickListener(builder) != null)
            setOnItemClickListener(PowerMenuBuilder.getItemClickListener(builder));
        // Selection is set on the builder's adapter before it becomes the menu adapter; -1 means
        // no selection is applied.
        if (builder.selectedPosition != -1) PowerMenuBuilder.getAdapter(builder).setSelectedPosition(builder.selectedPosition);
        // Replaces the adapter that init created, so the list shows the builder's adapter instead.
        adapter = PowerMenuBuilder.getAdapter(builder);
        listView.setAdapter(adapter);
        // Runs after the adapter is attached to the list, so the items go into the adapter that
        // the list displays.
        setItems(PowerMenuBuilder.getItems(builder));
    }

    public void addItem(T item) {
        getAdapter().addItem(item);
    }

    public void setItems(List<T> items) {
        getAdapter().addItems(items);
    }

    public void clearItems() {
        getAdapter().clear();
    }

    public List<T> getItems() {
        return getAdapter().getItems();
    }

    public void removeItem(T item) {
        // Removes the item only if the adapter's list contains it.
        if (getItems().contains(item)) {
            getAdapter().removeItem(item);
        }
    }

    public void setSelectedPosition(int position) {
        getAdapter().setSelectedPosition(position);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs from the superclass constructor, before this class's constructor body, so this
        // adapter lasts only until the constructor swaps in the builder's.
        adapter = new ListViewAdapter(listView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }

    public static class PowerMenuBuilder extends PowerMenuSettings {
        private OnItemActionListener itemClickListener = null;
        private List items;
        private ListViewAdapter adapter;

        public PowerMenuBuilder(Context context, ListViewAdapter adapter) {
            this.context = context;
            // Collects items from addItem; the menu constructor hands them to the adapter.
            this.items = new ArrayList();
            this.adapter = adapter;
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        static List getItems(PowerMenuBuilder builder) {
            return builder.items;
        }

        static ListViewAdapter getAdapter(PowerMenuBuilder builder) {
            return builder.adapter;
        }

        static OnItemActionListener getItemClickListener(PowerMenuBuilder builder) {
            return builder.itemClickListener;
        }

        public PowerMenuBuilder addItem(Object item) {
            this.items.add(item);
            return this;
        }

        public CustomPowerMenu build() {
            return new CustomPowerMenu(context, this);
        }

        public PowerMenuBuilder setAnimationType(PopupStyle animationType) {
            this.animationType = animationType;
            return this;
        }

        public PowerMenuBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public PowerMenuBuilder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public PowerMenuBuilder setItemClickListener(Object itemClickListener) {
            // Cast when set, so a value that is not an OnItemActionListener throws
            // ClassCastException here rather than at click time.
            this.itemClickListener = (OnItemActionListener) itemClickListener;
            return this;
        }

        public PowerMenuBuilder setShowBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public PowerMenuBuilder setMenuWidth(int menuWidth) {
            this.menuWidth = menuWidth;
            return this;
        }

    }
}
