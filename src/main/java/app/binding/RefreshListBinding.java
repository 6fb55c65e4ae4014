/*
 * Maps a list screen with pull-to-refresh onto fields: a header, an empty-state section and a
 * toolbar, each an include bound by its own binding class, plus two progress bars, the swipe
 * layout, a scroll view, text views, buttons and layout containers. bind searches the root's
 * descendants for all thirteen children in a fixed sequence, binding each include as soon as its
 * view is found. It throws a NullPointerException naming the first id it cannot resolve. Both
 * inflate overloads build the tree from LayoutIds.refreshList and route it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class RefreshListBinding {
    private final ConstraintLayout root;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedEmptyBinding includedEmpty;
    /**
     * progressBar and loadingBar share the type LocoProgressBar and differ only by the id each was
     * found under.
     */
    public final LocoProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final IncludedToolbarBinding includedToolbar;
    public final ConstraintLayout contentLayout;
    public final LocoSecondaryButton secondaryButton;
    public final LinearLayoutCompat container;
    public final NestedScrollView scrollView;
    public final LocoTextView titleText;
    public final LocoTextView subtitleText;
    public final LocoProgressBar loadingBar;
    public final LocoTertiaryButton tertiaryButton;

    /**
     * All thirteen views arrive already checked non-null by bind; the constructor itself does no
     * checks.
     */
    private RefreshListBinding(ConstraintLayout root, IncludedHeaderBinding includedHeader, IncludedEmptyBinding includedEmpty, LocoProgressBar progressBar, SwipeRefreshLayout swipeRefresh, IncludedToolbarBinding includedToolbar, ConstraintLayout contentLayout, LocoSecondaryButton secondaryButton, LinearLayoutCompat container, NestedScrollView scrollView, LocoTextView titleText, LocoTextView subtitleText, LocoProgressBar loadingBar, LocoTertiaryButton tertiaryButton) {
        this.root = root;
        this.includedHeader = includedHeader;
        this.includedEmpty = includedEmpty;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.includedToolbar = includedToolbar;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.tertiaryButton = tertiaryButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RefreshListBinding bind(View rootView) {
        int id;
        // Each id assignment comes before its search, so on a break id names the failing child;
        // keep that order when adding lookups.
        missingId: {
        id = ResourceIds.refreshListHeader;
        View _viewincludedHeader = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedHeader == null) break missingId;
        // The include's binding is created right away, so an exception thrown inside
        // IncludedHeaderBinding.bind stops this method before the empty-state section and later
        // children are searched.
        IncludedHeaderBinding includedHeader = IncludedHeaderBinding.bind(_viewincludedHeader);
        
        id = ResourceIds.refreshListEmpty;
        View _viewincludedEmpty = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedEmpty == null) break missingId;
        IncludedEmptyBinding includedEmpty = IncludedEmptyBinding.bind(_viewincludedEmpty);
        
        id = ResourceIds.refreshListProgress;
        LocoProgressBar progressBar = (LocoProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) break missingId;
        
        // findChildViewById searches nested descendants, so views inside the swipe layout are
        // still found from the root.
        id = ResourceIds.refreshListSwipe;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) break missingId;
        
        id = ResourceIds.refreshListToolbar;
        View _viewincludedToolbar = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedToolbar == null) break missingId;
        // This method locates only the root view of each of the three includes; the lookups inside
        // them belong to each include's binding class.
        IncludedToolbarBinding includedToolbar = IncludedToolbarBinding.bind(_viewincludedToolbar);
        
        id = ResourceIds.refreshListContent;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) break missingId;
        
        id = ResourceIds.refreshListSecondaryButton;
        LocoSecondaryButton secondaryButton = (LocoSecondaryButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) break missingId;
        
        id = ResourceIds.refreshListContainer;
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (container == null) break missingId;
        
        id = ResourceIds.refreshListScroll;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) break missingId;
        
        id = ResourceIds.refreshListTitle;
        LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missingId;
        
        id = ResourceIds.refreshListSubtitle;
        LocoTextView subtitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) break missingId;
        
        id = ResourceIds.refreshListLoading;
        LocoProgressBar loadingBar = (LocoProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loadingBar == null) break missingId;
        
        id = ResourceIds.refreshListTertiaryButton;
        LocoTertiaryButton tertiaryButton = (LocoTertiaryButton) ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) break missingId;
        
        // The arguments follow the constructor's parameter order exactly. Swapping the two
        // LocoProgressBar or the two LocoTextView arguments would compile but bind the wrong
        // views.
        return new RefreshListBinding((ConstraintLayout) rootView, includedHeader, includedEmpty, progressBar, swipeRefresh, includedToolbar, contentLayout, secondaryButton, container, scrollView, titleText, subtitleText, loadingBar, tertiaryButton);
        }
        // For example, if refreshListScroll is absent, id still equals
        // ResourceIds.refreshListScroll here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static RefreshListBinding inflate(LayoutInflater inflater) {
            // Convenience form: no parent, nothing attached.
            return inflate(inflater, null, false);
        }

        public static RefreshListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // root is passed for layout params but not attached here. With attachToRoot true it
            // must be non-null, and the view is added before bind, so it stays attached if bind
            // throws.
            View rootView = inflater.inflate(LayoutIds.refreshList, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
