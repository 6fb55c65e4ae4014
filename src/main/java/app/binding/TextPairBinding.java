/*
 * Binds a small layout of two texts and a LinearLayoutCompat container under a ConstraintLayout
 * root. The inflate overloads build it from LayoutIds.textPair, optionally add it to a parent, and
 * pass it to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

public final class TextPairBinding {
    private final ConstraintLayout root;
    public final LocoTextView firstText;
    public final LocoTextView secondText;
    public final LinearLayoutCompat container;

    private TextPairBinding(ConstraintLayout root, LocoTextView firstText, LocoTextView secondText, LinearLayoutCompat container) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TextPairBinding bind(View rootView) {
        int id;
        // On a null lookup, control leaves this block with id set to the id just searched and
        // reaches the error below.
        missingId: {
        id = ResourceIds.textPairFirst;
        LocoTextView firstText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) break missingId;
        
        id = ResourceIds.textPairSecond;
        LocoTextView secondText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) break missingId;
        
        id = ResourceIds.textPairContainer;
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (container == null) break missingId;
        
        // Construction happens only when all three children are found.
        return new TextPairBinding((ConstraintLayout) rootView, firstText, secondText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static TextPairBinding inflate(LayoutInflater inflater) {
            // Gives a detached view: no parent for layout params, nothing added.
            return inflate(inflater, null, false);
        }

        public static TextPairBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // Always inflates unattached; the addView below attaches only when asked and needs
            // root to be non-null.
            View rootView = inflater.inflate(LayoutIds.textPair, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
