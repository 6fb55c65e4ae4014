/*
 * Feeds a Spinner from a list of SelbeVia. The same ArrayList goes to the ArrayAdapter superclass
 * and into the tanks field, so replaceItems changes the data both of them see. getView builds the
 * closed-spinner row from FuelTankItemBinding, and getDropDownView builds the open-list rows
 * through createItemView. Both reuse a convertView only when the item has a display name;
 * otherwise they inflate a fresh row.
 */
package app.sensor.compose;

import app.binding.FuelTankDropdownItemBinding;
import app.binding.FuelTankItemBinding;

import app.image.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevio.sensor.model.SelbeVia;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FuelTankSpinnerAdapter extends ArrayAdapter<SelbeVia> {
    private final ArrayList<SelbeVia> tanks;

    public FuelTankSpinnerAdapter(Context context, ArrayList<SelbeVia> tankList) {
        super(context, LayoutIds.item_fuel_tank, LayoutIds.fuel_tank_name, tankList);
        this.tanks = tankList;
    }

    /**
     * Builds the drop-down row. A reused convertView gets the row's name set again; when the name
     * is null a new row is inflated so the layout's default text shows.
     */
    private final View createItemView(int position, View convertView, ViewGroup parent) {
        // The reuse casts convertView straight to TextView, which assumes the drop-down row's root
        // view is itself the text view.
        if (convertView != null) {
            String reusedName = this.tanks.get(position).getDisplayName();
            if (reusedName != null) {
                ((TextView) convertView).setText(reusedName);
                return convertView;
            }
        }
        FuelTankDropdownItemBinding binding = FuelTankDropdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        String displayName = this.tanks.get(position).getDisplayName();
        if (displayName != null) {
            binding.tankNameText.setText(displayName);
        }
        return binding.getRoot();
    }

    @Override
    public SelbeVia getItem(int position) {
        Object obj = this.tanks.get(position);
        return (SelbeVia) obj;
    }

    public final void replaceItems(List<SelbeVia> itemList) {
        // If the lists are equal, including when they are the same object, nothing changes.
        // Without this check, passing tanks itself would clear it before addAll and leave it
        // empty.
        if (Intrinsics.areEqual(this.tanks, itemList)) {
            return;
        }
        this.tanks.clear();
        this.tanks.addAll(itemList);
        // Tells the spinner to redraw from the updated tanks list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.tanks.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            String reusedName = this.tanks.get(position).getDisplayName();
            if (reusedName != null) {
                // Binding the recycled view finds its tankNameText again, so the new name goes
                // into the existing row.
                FuelTankItemBinding.bind(convertView).tankNameText.setText(reusedName);
                return convertView;
            }
        }
        FuelTankItemBinding binding = FuelTankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        String displayName = this.tanks.get(position).getDisplayName();
        if (displayName != null) {
            binding.tankNameText.setText(displayName);
        }
        return binding.getRoot();
    }
}
