/*
 * Binds a card layout with a ConstraintLayout root to six required children: three text views, an
 * icon, a ComposeView and a footer text. inflate builds the tree from LayoutIds.detailCard,
 * optionally adds it to a parent, then calls bind, which resolves each child in declaration order
 * and fails on the first one absent. Only the three-argument inflate exists here, so callers must
 * supply the parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class DetailCardBinding {
    private final ConstraintLayout root;
    public final LocoTextView titleText;
    public final LocoTextView subtitleText;
    public final LocoTextView valueText;
    public final LocoImageView icon;
    public final ComposeView composeView;
    public final LocoTextView footerText;

    private DetailCardBinding(ConstraintLayout root, LocoTextView titleText, LocoTextView subtitleText, LocoTextView valueText, LocoImageView icon, ComposeView composeView, LocoTextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.icon = icon;
        this.composeView = composeView;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DetailCardBinding bind(View rootView) {
        int id;
        // A root that is not a ViewGroup makes ViewBindings.findChildViewById return null, so the
        // first lookup already breaks out.
        missingId: {
        id = ResourceIds.detailCardTitle;
        LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missingId;
        
        id = ResourceIds.detailCardSubtitle;
        LocoTextView subtitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) break missingId;
        
        id = ResourceIds.detailCardValue;
        LocoTextView valueText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) break missingId;
        
        id = ResourceIds.detailCardIcon;
        LocoImageView icon = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) break missingId;
        
        id = ResourceIds.detailCardCompose;
        // The ComposeView is only located and stored; nothing here sets its content.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) break missingId;
        
        id = ResourceIds.detailCardFooter;
        LocoTextView footerText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) break missingId;
        
        // The root cast comes after all lookups, so a wrong root type surfaces as
        // ClassCastException only when every child exists.
        return new DetailCardBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText, icon, composeView, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Inflating unattached and adding afterward means the view is already in root before
            // bind runs, so a missing child leaves it attached when the exception propagates.
            View rootView = inflater.inflate(LayoutIds.detailCard, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
            return bind(rootView);
        }

}
