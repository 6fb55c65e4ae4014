/*
 * Base for report screens: it forwards each activity result to every current child fragment and
 * gives empty bodies for the search view, full-screen ad and upsell hooks, so subclasses override
 * only what they use.
 */
package app.reports2;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.base.BaseLegacyFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseReportsFragment extends BaseLegacyFragment {

    @Override
    public void onActivityResult(int i10, int i11, Intent intent) {
        // The parent handles the result first, then each child fragment receives the same request
        // code, result code and intent in the fragment manager's list order.
        super.onActivityResult(i10, i11, intent);
        // Forward results to child fragments
        Iterator it = getChildFragmentManager().getFragments().iterator();
        while (it.hasNext()) {
            ((Fragment) it.next()).onActivityResult(i10, i11, intent);
        }
    }

    @Override
    public void onSearchView(SearchView searchView) {
        // Only rejects a null view; the search view is otherwise left unchanged.
        Intrinsics.checkNotNullParameter(searchView, "searchView");
    }

    @Override
    public void showFullScreenAd() {
    }

    @Override
    public void showUpsell() {
    }
}
