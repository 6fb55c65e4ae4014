/*
 * Wraps an already-inflated view holding a title, a subtitle, a divider, a progress bar and a
 * primary action button under a ConstraintLayout root. bind is the only way in, since no inflate
 * method exists here. It finds each child in order and throws a NullPointerException with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

import androidx.viewbinding.ViewBindings;
import app.image.ResourceIds;

public final class ProgressButtonBinding {
    private final ConstraintLayout root;
    public final LocoTextView titleText;
    public final LocoTextView subtitleText;
    /**
     * The divider is kept as a plain View, so any view type with that id is accepted.
     */
    public final View divider;
    public final LocoProgressBar progressBar;
    public final LocoPrimaryButton actionButton;

    private ProgressButtonBinding(ConstraintLayout root, LocoTextView titleText, LocoTextView subtitleText, View divider, LocoProgressBar progressBar, LocoPrimaryButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressButtonBinding bind(View rootView) {
        int id;
        missingId: {
        id = ResourceIds.progressButtonTitle;
        LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missingId;
        
        id = ResourceIds.progressButtonSubtitle;
        LocoTextView subtitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) break missingId;
        
        id = ResourceIds.progressButtonDivider;
        // There is no cast here, so this step can fail only by the view being absent, never by its
        // type.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) break missingId;
        
        id = ResourceIds.progressButtonProgress;
        LocoProgressBar progressBar = (LocoProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) break missingId;
        
        id = ResourceIds.progressButtonAction;
        LocoPrimaryButton actionButton = (LocoPrimaryButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) break missingId;
        
        // The root is cast last: a root that is not a ConstraintLayout throws ClassCastException
        // only after all five children are found.
        return new ProgressButtonBinding((ConstraintLayout) rootView, titleText, subtitleText, divider, progressBar, actionButton);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
