/*
 * Binds a coordinator layout to typed fields. inflate builds the view tree from
 * LayoutIds.coordinator and hands it to bind, which looks up each required child by id, wraps the
 * two included sections in their own binding classes, and stores everything in an immutable
 * instance. The lookups run in a fixed order and stop at the first miss, which becomes a
 * NullPointerException naming that id. The root view is stored twice, as root and as
 * coordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class CoordinatorBinding {
    private final CoordinatorLayout root;
    public final IncludedAppBarBinding includedHeader;
    public final IncludedBodyBinding includedBody;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayoutCompat container;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView titleText;

    private CoordinatorBinding(CoordinatorLayout root, IncludedAppBarBinding includedHeader, IncludedBodyBinding includedBody, CoordinatorLayout coordinatorLayout, LinearLayoutCompat container, SwipeRefreshLayout refreshLayout, AppCompatTextView titleText) {
        this.root = root;
        this.includedHeader = includedHeader;
        this.includedBody = includedBody;
        this.coordinatorLayout = coordinatorLayout;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CoordinatorBinding bind(View rootView) {
        int id;
        // Every lookup assigns id before searching, so breaking out of this block leaves id
        // holding the view that was not found.
        missingId: {
        id = ResourceIds.coordinatorHeader;
        View _viewincludedHeader = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedHeader == null) break missingId;
        IncludedAppBarBinding includedHeader = IncludedAppBarBinding.bind(_viewincludedHeader);
        
        id = ResourceIds.coordinatorBody;
        View _viewincludedBody = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedBody == null) break missingId;
        IncludedBodyBinding includedBody = IncludedBodyBinding.bind(_viewincludedBody);
        
        // The root itself becomes coordinatorLayout. If the root is another type, the cast throws
        // ClassCastException rather than the missing-view error.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        
        id = ResourceIds.loadingView;
        // ResourceIds.loadingView is the same constant that InputFormBinding casts to
        // LoadingIndicatorView; in this layout the view found must be a LinearLayoutCompat.
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (container == null) break missingId;
        
        id = ResourceIds.coordinatorRefresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) break missingId;
        
        id = ResourceIds.coordinatorTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missingId;
        
        return new CoordinatorBinding((CoordinatorLayout) rootView, includedHeader, includedBody, coordinatorLayout, container, refreshLayout, titleText);
        }
        // Turns the failed id into its resource name for the message; for example, a missing title
        // reports the name of coordinatorTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static CoordinatorBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        public static CoordinatorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // The parent is passed only so the inflater can build layout params for it. Attaching
            // is done by hand below, so attachToRoot true with a null root throws at addView.
            View rootView = inflater.inflate(LayoutIds.coordinator, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
