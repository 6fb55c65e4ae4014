package app.datetimepicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.squareup.timessquare.CalendarPickerView;

/**
 * The binding of layout date_time_range_picker (DateTimeRangePickerBinding binds it): its views
 * with ids and the view model variable.
 */
public abstract class DateTimePickerBinding extends ViewDataBinding {
    public final CalendarPickerView calendarPickerView;
    public final AppBarLayout dateTimeRangePickerAppBar;
    public final LinearLayout endDateContainer;
    public final LinearLayout startDateContainer;
    public final Toolbar toolbar;
    protected DateTimeRangePickerViewModel viewModel;

    protected DateTimePickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CalendarPickerView calendarPickerView, AppBarLayout dateTimeRangePickerAppBar,
            LinearLayout endDateContainer, LinearLayout startDateContainer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.calendarPickerView = calendarPickerView;
        this.dateTimeRangePickerAppBar = dateTimeRangePickerAppBar;
        this.endDateContainer = endDateContainer;
        this.startDateContainer = startDateContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DateTimeRangePickerViewModel viewModel);

    @Nullable
    public DateTimeRangePickerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * As the library does, the views are bound once the root is attached: the screen inflates the
     * toolbar's menu (its done item, which the bindings enable) after the binding is made.
     */
    @Override
    protected void requestRebind() {
        View root = getRoot();
        if (root.isAttachedToWindow()) {
            super.requestRebind();
        } else {
            root.post(this::executePendingBindings);
        }
    }
}
