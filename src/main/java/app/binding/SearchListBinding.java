/*
 * Binds a search screen with a ConstraintLayout root. bind requires seven children, including an
 * included bar bound through IncludedBarBinding, a SearchView and a RecyclerView, and fails on the
 * first one missing. Two further views, a filters count text and a loader layout, are looked up in
 * the constructor with findViewById and are not required, so those two fields can be null. inflate
 * builds the tree from LayoutIds.searchList before binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class SearchListBinding {
    private final ConstraintLayout root;
    public final LocoButton button;
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout contentLayout;
    public final IncludedBarBinding includedBar;
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    /**
     * Not a constructor parameter, so bind never checks it; callers must handle null before use.
     */
    public final TextView filtersCountTv;
    public final LinearLayout llLoader;

    private SearchListBinding(ConstraintLayout root, LocoButton button, ImageView icon, TextView title, LinearLayout contentLayout, IncludedBarBinding includedBar, SearchView searchView, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.contentLayout = contentLayout;
        this.includedBar = includedBar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        // The root's findViewById also matches the root itself and searches all descendants,
        // unlike the required lookups in bind, which skip the root.
        this.filtersCountTv = root.findViewById(ResourceIds.filtersCountTv);
        this.llLoader = root.findViewById(ResourceIds.llLoader);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchListBinding bind(View rootView) {
        int id;
        // A lookup returning null breaks here with id set, so the error names that view.
        missingId: {
        id = ResourceIds.searchListButton;
        LocoButton button = (LocoButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) break missingId;
        
        id = ResourceIds.searchListIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) break missingId;
        
        id = ResourceIds.searchListTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) break missingId;
        
        id = ResourceIds.searchListContent;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) break missingId;
        
        id = ResourceIds.searchListBar;
        View _viewincludedBar = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedBar == null) break missingId;
        // IncludedBarBinding.bind runs immediately on the include's root, so a failure there ends
        // this method before searchView and recyclerView are searched.
        IncludedBarBinding includedBar = IncludedBarBinding.bind(_viewincludedBar);
        
        id = ResourceIds.searchListSearchView;
        SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) break missingId;
        
        id = ResourceIds.searchListRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) break missingId;
        
        // The constructor receives only the seven bound views; the two optional views are resolved
        // inside it from the cast root.
        return new SearchListBinding((ConstraintLayout) rootView, button, icon, title, contentLayout, includedBar, searchView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

        public static SearchListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // Only this three-argument inflate is defined. Passing root supplies layout params,
            // and attachToRoot true requires root to be non-null.
            View rootView = inflater.inflate(LayoutIds.searchList, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
