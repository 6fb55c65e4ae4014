/*
 * Maps the two date-time picker layouts to their generated bindings for the data binding library.
 * Layout resource ids pass through INTERNAL_LAYOUT_ID_LOOKUP to codes 1 and 2, and getDataBinder
 * checks the root view's tag before building DateTimePickerBinding or DateTimeRangePickerBinding.
 * The reverse tables turn tag strings into layout ids and BR ids into names. Bindings outside
 * these two layouts come from the base adapters mapper returned by collectDependencies.
 */
package com.ixlevio.datetimepicker;

import databinding.DateTimePickerBinding;
import app.datetimepicker.databinding.DateTimeRangePickerBinding;

import android.util.SparseArray;

import com.ixlevio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DATETIMEPICKER = 1;
    private static final int LAYOUT_DATETIMERANGEPICKER = 2;
    /**
     * SparseIntArray returns 0 for a missing key, so 0 means the layout is not one of these two,
     * which is why the codes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/date_time_picker_0", R.layout.date_time_picker);
            sKeys.put("layout/date_time_range_picker_0", R.layout.date_time_range_picker);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(2);
            sKeys = sparseArray;
            // Id 0 maps to "_all" and 1 to "viewModel"; any other id gives null.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "viewModel");
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_time_picker, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_time_range_picker, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i10) {
        return InnerBrLookup.sKeys.get(i10);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i10) {
        // An unknown layout id gives 0 and falls through to return null.
        int i11 = INTERNAL_LAYOUT_ID_LOOKUP.get(i10);
        if (i11 > 0) {
            Object tag = view.getTag();
            // Once the layout is known, the root view must carry its tag string.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i11 != 1) {
                if (i11 == 2) {
                    // The tag must match exactly; for example a view tagged
                    // "layout/date_time_picker_0" under the range layout throws
                    // IllegalArgumentException.
                    if ("layout/date_time_range_picker_0".equals(tag)) {
                        return new DateTimeRangePickerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for date_time_range_picker is invalid. Received: " + tag);
                }
            } else if ("layout/date_time_picker_0".equals(tag)) {
                return new DateTimePickerBinding(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for date_time_picker is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag returns 0, the same value getDataBinder treats as no layout.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i10) {
        // This variant never builds a binding: it returns null for a null or empty array, an
        // unknown layout or a tagged first view, and throws only when a known layout's first view
        // has no tag.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i10) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
