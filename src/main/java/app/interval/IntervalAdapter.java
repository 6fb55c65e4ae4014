/*
 * Spinner-style adapter that shows a list of AlertSourceFilter entries, using each entry's first
 * parameter as its label. getView and getDropDownView pass the framework's position, recycled view
 * and parent to two builders. Each builder inflates a new view-binding row or rebinds the recycled
 * one, then writes the label through a short-lived holder. The adapter keeps its own reference to
 * the list and serves count, items and ids from it, so changes to that list show up on the next
 * layout pass.
 */
package app.interval;

import app.callback.AlertSourceFilter;

import app.binding.DropDownIntervalBinding;
import app.binding.IntervalItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.image.LayoutIds;

import java.util.List;

public final class IntervalAdapter extends ArrayAdapter<AlertSourceFilter> {
    /**
     * Backing list that getCount, getItem and both view builders read; it is the same list
     * instance that was handed to the superclass.
     */
    private final List<AlertSourceFilter> intervals;

    /**
     * Binds one interval label into a drop-down row, freshly inflated or recycled.
     */
    private final class DropDownViewHolder {
        private final DropDownIntervalBinding binding;

        /**
         * Binding happens in the constructor, so creating the holder is enough to set the text;
         * the holder object itself is not kept.
         */
        public DropDownViewHolder(DropDownIntervalBinding dropDownIntervalBinding, String interval) {
            Intrinsics.checkNotNullParameter(dropDownIntervalBinding, "view");
            Intrinsics.checkNotNullParameter(interval, "interval");
            this.binding = dropDownIntervalBinding;
            bindText(interval);
        }

        private final void bindText(String str) {
            this.binding.intervalText.setText(str);
        }
    }

    /**
     * Binds one interval label into an item row, freshly inflated or recycled.
     */
    private final class ItemViewHolder {
        private final IntervalItemBinding binding;

        public ItemViewHolder(IntervalItemBinding intervalItemBinding, String interval) {
            Intrinsics.checkNotNullParameter(intervalItemBinding, "view");
            Intrinsics.checkNotNullParameter(interval, "interval");
            this.binding = intervalItemBinding;
            bindText(interval);
        }

        private final void bindText(String str) {
            this.binding.intervalText.setText(str);
        }
    }

    public IntervalAdapter(Context context, List<AlertSourceFilter> list) {
        // The superclass gets the layout and text ids, but the overridden getView and
        // getDropDownView build the rows themselves.
        super(context, LayoutIds.intervalLayout, LayoutIds.intervalText, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "intervalList");
        this.intervals = list;
    }

    private final View createDropDownView(int i, View view, ViewGroup viewGroup) {
        // A null view means there is nothing to recycle, so a fresh row is inflated under the
        // parent without attaching it; otherwise the existing row is rebound to its binding.
        DropDownIntervalBinding dropDownIntervalBindingC = view == null ? DropDownIntervalBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false) : DropDownIntervalBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(dropDownIntervalBindingC, "inflate(...)");
        // The label is the entry's first parameter, which must be a String for the cast below to
        // succeed.
        Object objA = this.intervals.get(i).getFirstParam();
        Intrinsics.checkNotNullExpressionValue(objA, "getFirstParam(...)");
        new DropDownViewHolder(dropDownIntervalBindingC, (String) objA);
        // A recycled view is returned as is; only a freshly inflated row needs its root taken from
        // the binding.
        if (view == null) {
            view = dropDownIntervalBindingC.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        }
        return view;
    }

    private final View createView(int i, View view, ViewGroup viewGroup) {
        IntervalItemBinding intervalItemBindingC = view == null ? IntervalItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false) : IntervalItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(intervalItemBindingC, "inflate(...)");
        // Same label source as the drop-down row: the entry's first parameter, cast to String.
        Object objA = this.intervals.get(i).getFirstParam();
        Intrinsics.checkNotNullExpressionValue(objA, "getFirstParam(...)");
        new ItemViewHolder(intervalItemBindingC, (String) objA);
        if (view == null) {
            view = intervalItemBindingC.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        }
        return view;
    }

    @Override
    public AlertSourceFilter getItem(int i) {
        // Reads the adapter's own list directly, so an index outside 0 to size minus 1 throws from
        // List.get.
        return this.intervals.get(i);
    }

    @Override
    public int getCount() {
        return this.intervals.size();
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createDropDownView(i, view, viewGroup);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createView(i, view, viewGroup);
    }
}
