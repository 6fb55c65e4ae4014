package timezone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The timezones to choose from, the chosen one checked (at first the saved one); a tap checks the
 * row and hands its timezone to onSelected.
 */
public final class TimezoneAdapter extends RecyclerView.Adapter<TimezoneAdapter.TimezoneViewHolder> {
    private final List<String> timezones;
    private final Function1 onSelected;
    private String selected;

    public TimezoneAdapter(List<String> timezones, String savedTimezone, Function1 onSelected) {
        this.timezones = timezones;
        this.selected = savedTimezone;
        this.onSelected = onSelected;
    }

    @Override
    public TimezoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimezoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timezone, parent, false));
    }

    @Override
    public void onBindViewHolder(TimezoneViewHolder holder, int position) {
        String timezone = timezones.get(position);
        holder.button.setText(timezone);
        holder.button.setChecked(timezone.equals(selected));
        holder.button.setOnClickListener(view -> {
            selected = timezone;
            notifyDataSetChanged();
            onSelected.invoke(timezone);
        });
    }

    @Override
    public int getItemCount() {
        return timezones.size();
    }

    static final class TimezoneViewHolder extends RecyclerView.ViewHolder {
        final RadioButton button;

        TimezoneViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.timezone_button);
        }
    }
}
