package com.ixlevio.datetimepicker;

/** Ids of the bindable properties of this module's data-bound layouts, as the data-binding build makes them. */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
