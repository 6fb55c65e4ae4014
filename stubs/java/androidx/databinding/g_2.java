package androidx.databinding;

/** Stand-in name for androidx.databinding.DataBindingUtil: g = getDefaultComponent. */
public final class g_2 {
    private g_2() {
    }

    public static DataBindingComponent g() {
        return DataBindingUtil.getDefaultComponent();
    }
}
