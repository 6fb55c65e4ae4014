package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A base class for bottom sheet dialog fragments in the application.
 *
 * <p>This class keeps a reference to the inflated root view and clears it when the
 * view is destroyed. Subclasses implement `getLayoutResId()` and `initViews()` for
 * UI setup.</p>
 */
public abstract class BaseBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private View rootView;

    /**
     * Sets the root view of the dialog.
     * This can be used to manually assign a view if not inflated in the standard way.
     *
     * @param view The root view of the dialog.
     */
    public void setRootView(View view) {
        this.rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Returns the root view of the dialog.
     * This method overrides the default Fragment.getView() to provide a reliable
     * reference to the dialog's layout.
     *
     * @return The root view of the dialog, or null if it has not been created or set.
     */
    @Override
    public View getView() {
        // Unlike BaseFragment, there is no fallback to the fragment's own view, so this returns
        // null whenever rootView is unset.
        return rootView;
    }

    /**
     * Returns the layout resource ID for this fragment's UI.
     * This method must be implemented by all subclasses.
     */
    public abstract int getLayoutResId();

    /**
     * Called to do initial setup of the fragment after the layout has been inflated.
     * This method must be implemented by all subclasses.
     */
    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout and sets up the dialog.
     * This method is called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before initViews() runs, so subclasses can already call getView()
        // inside initViews().
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initViews();
        return rootView;
    }

    /**
     * Clears references to the root view to avoid memory leaks.
     * This method is called when the view is being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getView() returns null unless setRootView is
        // called.
        rootView = null;
    }
}
