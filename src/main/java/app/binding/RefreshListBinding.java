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

import R2.a_2;
import app.image.LayoutIds;
import app.image.ResourceIds;

/**
 * Binds the refreshList layout, which pulls in three nested layouts (header, empty state and
 * toolbar), each wrapped in its own binding class.
 */
public final class RefreshListBinding {
    private final ConstraintLayout root;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedEmptyBinding includedEmpty;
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

    /**
     * Thirteen required lookups run in field order. The first one absent ends the block and is the
     * only id reported, even when later ones are missing too.
     */
    public static RefreshListBinding bind(View rootView) {
        int id;
        missingId: {
        id = ResourceIds.refreshListHeader;
        View _viewincludedHeader = a_2.a(rootView, id);
        if (_viewincludedHeader == null) break missingId;
        // This is bound right after its null check. A missing child inside the header throws from
        // IncludedHeaderBinding.bind before any later lookup runs.
        IncludedHeaderBinding includedHeader = IncludedHeaderBinding.bind(_viewincludedHeader);
        
        id = ResourceIds.refreshListEmpty;
        View _viewincludedEmpty = a_2.a(rootView, id);
        if (_viewincludedEmpty == null) break missingId;
        IncludedEmptyBinding includedEmpty = IncludedEmptyBinding.bind(_viewincludedEmpty);
        
        id = ResourceIds.refreshListProgress;
        // progressBar and loadingBar are both LocoProgressBar under separate ids. The casts cannot
        // tell them apart, so which is which rests only on the id.
        LocoProgressBar progressBar = (LocoProgressBar) a_2.a(rootView, id);
        if (progressBar == null) break missingId;
        
        id = ResourceIds.refreshListSwipe;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) a_2.a(rootView, id);
        if (swipeRefresh == null) break missingId;
        
        id = ResourceIds.refreshListToolbar;
        View _viewincludedToolbar = a_2.a(rootView, id);
        if (_viewincludedToolbar == null) break missingId;
        IncludedToolbarBinding includedToolbar = IncludedToolbarBinding.bind(_viewincludedToolbar);
        
        id = ResourceIds.refreshListContent;
        ConstraintLayout contentLayout = (ConstraintLayout) a_2.a(rootView, id);
        if (contentLayout == null) break missingId;
        
        id = ResourceIds.refreshListSecondaryButton;
        LocoSecondaryButton secondaryButton = (LocoSecondaryButton) a_2.a(rootView, id);
        if (secondaryButton == null) break missingId;
        
        id = ResourceIds.refreshListContainer;
        LinearLayoutCompat container = (LinearLayoutCompat) a_2.a(rootView, id);
        if (container == null) break missingId;
        
        id = ResourceIds.refreshListScroll;
        NestedScrollView scrollView = (NestedScrollView) a_2.a(rootView, id);
        if (scrollView == null) break missingId;
        
        id = ResourceIds.refreshListTitle;
        LocoTextView titleText = (LocoTextView) a_2.a(rootView, id);
        if (titleText == null) break missingId;
        
        id = ResourceIds.refreshListSubtitle;
        LocoTextView subtitleText = (LocoTextView) a_2.a(rootView, id);
        if (subtitleText == null) break missingId;
        
        id = ResourceIds.refreshListLoading;
        LocoProgressBar loadingBar = (LocoProgressBar) a_2.a(rootView, id);
        if (loadingBar == null) break missingId;
        
        id = ResourceIds.refreshListTertiaryButton;
        LocoTertiaryButton tertiaryButton = (LocoTertiaryButton) a_2.a(rootView, id);
        if (tertiaryButton == null) break missingId;
        
        // The root is cast to ConstraintLayout. contentLayout is a separate ConstraintLayout found
        // by id, not the root itself.
        return new RefreshListBinding((ConstraintLayout) rootView, includedHeader, includedEmpty, progressBar, swipeRefresh, includedToolbar, contentLayout, secondaryButton, container, scrollView, titleText, subtitleText, loadingBar, tertiaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        /**
         * Inflates with no parent, so the root gets no layout params from one, and the caller
         * attaches it.
         */
        public static RefreshListBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        public static RefreshListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // The view is inflated detached so bind receives the new view itself. Attaching when
            // attachToRoot is true needs a non-null root.
            View rootView = inflater.inflate(LayoutIds.refreshList, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
