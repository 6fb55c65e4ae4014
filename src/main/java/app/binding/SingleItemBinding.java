package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout single_item. */
public final class SingleItemBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final View itemContainer;
    public final ComposeView separatorComposeView;
    public final SwitchCompat radioButton;
    public final TextView title;
    public final CompoundButton selector;
    public final CheckBox checkBox;
    public final LocoTextView startDateTv;
    public final LocoTextView endDateTv;
    public final ComposeView composeView;

    private SingleItemBinding(ConstraintLayout root, TextView titleText, View itemContainer, ComposeView separatorComposeView, SwitchCompat radioButton, TextView title, CompoundButton selector, CheckBox checkBox, LocoTextView startDateTv, LocoTextView endDateTv, ComposeView composeView) {
        this.root = root;
        this.titleText = titleText;
        this.itemContainer = itemContainer;
        this.separatorComposeView = separatorComposeView;
        this.radioButton = radioButton;
        this.title = title;
        this.selector = selector;
        this.checkBox = checkBox;
        this.startDateTv = startDateTv;
        this.endDateTv = endDateTv;
        this.composeView = composeView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SingleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.single_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SingleItemBinding bind(View view) {
        return new SingleItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.item_container),
                view.findViewById(R.id.separator_compose_view),
                view.findViewById(R.id.radio_button),
                view.findViewById(R.id.title),
                view.findViewById(R.id.selector),
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.start_date_tv),
                view.findViewById(R.id.end_date_tv),
                view.findViewById(R.id.compose_view));
    }
}
