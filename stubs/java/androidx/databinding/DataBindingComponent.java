package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
 * component handed to bindings; this app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
