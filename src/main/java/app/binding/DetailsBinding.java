/*
 * Gives typed access to a details layout: a LinearLayout container, two brand-colored text views
 * and two plain labels under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which looks each child up by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. As a result, a built instance has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.widget.LocoBrandColorTextView;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class DetailsBinding {
    private final ConstraintLayout root;
    public final LinearLayout container;
    public final LocoBrandColorTextView brandText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final LocoBrandColorTextView brandValue;

    private DetailsBinding(ConstraintLayout root, LinearLayout container, LocoBrandColorTextView brandText, TextView firstLabel, TextView secondLabel, LocoBrandColorTextView brandValue) {
        this.root = root;
        this.container = container;
        this.brandText = brandText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.brandValue = brandValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DetailsBinding bind(View rootView) {
        int id;
        // Each step records the id it is about to search for; the labeled break skips the
        // constructor and falls through to the error with that id.
        missingId: {
        id = ResourceIds.detailsContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) break missingId;
        
        id = ResourceIds.detailsBrandText;
        LocoBrandColorTextView brandText = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
        if (brandText == null) break missingId;
        
        id = ResourceIds.detailsFirstLabel;
        // firstLabel and secondLabel are cast only to TextView, so any TextView subclass in the
        // layout satisfies them.
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstLabel == null) break missingId;
        
        id = ResourceIds.detailsSecondLabel;
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondLabel == null) break missingId;
        
        id = ResourceIds.detailsBrandValue;
        LocoBrandColorTextView brandValue = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
        if (brandValue == null) break missingId;
        
        return new DetailsBinding((ConstraintLayout) rootView, container, brandText, firstLabel, secondLabel, brandValue);
        }
        // getResourceName converts the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static DetailsBinding inflate(LayoutInflater inflater) {
            // The one-argument form passes a null parent and false, yielding a detached view
            // without parent-derived layout params.
            return inflate(inflater, null, false);
        }

        public static DetailsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            View rootView = inflater.inflate(LayoutIds.details, root, false);
            if (attachToRoot) {
                // root must be non-null whenever attachToRoot is true.
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
