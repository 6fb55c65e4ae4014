package app.base;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentReplaceActivity extends BaseActivity {

    /**
     * Replaces the current fragment in the container with a new fragment.
     *
     * @param baseFragment   The new fragment to place.
     * @param addToBackstack Whether to add the transaction to the back stack.
     * @param backStackTag   Tag for the back stack entry.
     */
    public final void replaceFragment(BaseFragment baseFragment, boolean addToBackstack, String backStackTag) {
        Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        Intrinsics.checkNotNullParameter(backStackTag, "backStackTag");

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");

        // backStackTag is used only on this branch. With addToBackstack false it is ignored, and
        // Back does not return to the replaced fragment.
        if (addToBackstack) {
            fragmentManager.beginTransaction()
                    .replace(getContainerId(), baseFragment)
                    .addToBackStack(backStackTag)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(getContainerId(), baseFragment)
                    .commit();
        }
    }

    /**
     * Override this in subclasses to return the container ID.
     */
    public abstract int getContainerId();
}
