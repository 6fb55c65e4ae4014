package app.viewholder;

import app.binding.ChartListParentItemBinding;
import app.reports.config.ListState;
import java.util.List;
import java.util.Map;

/** Group header of an expandable report list: keeps the header's binding and marks whether its group is open. */
public abstract class BaseItemViewHolder {
    private final ChartListParentItemBinding binding;

    protected BaseItemViewHolder(ChartListParentItemBinding binding) {
        this.binding = binding;
    }

    public final ChartListParentItemBinding getBinding() {
        return binding;
    }

    public void bind(String type, List<String> keys, int position, Map<String, ? extends ListState> states, boolean expanded) {
        binding.getRoot().setActivated(expanded);
    }
}
