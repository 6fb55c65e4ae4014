/*
 * Stand-in name for androidx.viewbinding.ViewBindings (androidx viewbinding, not served on Maven
 * Central), called by the hand-kept binding classes. findChildViewById written as the library
 * does it: the first match among the root's direct children's subtrees.
 */
package R2;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById */
    @SuppressWarnings("unchecked")
    public static <T extends View> T a(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
