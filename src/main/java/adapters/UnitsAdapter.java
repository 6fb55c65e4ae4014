package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.user.data.model.UnitsItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The distance units, the chosen one checked; a tap checks the row and hands the unit's name to onSelected. */
public final class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.UnitViewHolder> {
    private final List<UnitsItem> units;
    private final Function1 onSelected;
    private String selected;

    public UnitsAdapter(List<UnitsItem> units, String selectedUnitName, Function1 onSelected) {
        this.units = units;
        this.selected = selectedUnitName;
        this.onSelected = onSelected;
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timezone, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        String name = units.get(position).getName();
        holder.button.setText(name);
        holder.button.setChecked(name != null && name.equals(selected));
        holder.button.setOnClickListener(view -> {
            selected = name;
            notifyDataSetChanged();
            onSelected.invoke(name);
        });
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    static final class UnitViewHolder extends RecyclerView.ViewHolder {
        final RadioButton button;

        UnitViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.timezone_button);
        }
    }
}
