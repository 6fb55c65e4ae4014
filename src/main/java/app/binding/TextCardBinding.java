/*
 * Binds an existing card view whose root is a LocoConstraintLayoutCard to its label and value
 * texts. bind is the only entry point, and it throws a NullPointerException naming the first of
 * the two ids not found.
 */
package app.binding;

import android.view.View;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;
import app.image.ResourceIds;

public final class TextCardBinding {
    private final LocoConstraintLayoutCard root;
    public final LocoTextView labelText;
    public final LocoTextView valueText;

    private TextCardBinding(LocoConstraintLayoutCard root, LocoTextView labelText, LocoTextView valueText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public LocoConstraintLayoutCard getRoot() {
        return root;
    }

    public static TextCardBinding bind(View rootView) {
        int id;
        missingId: {
        id = ResourceIds.textCardLabel;
        LocoTextView labelText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) break missingId;
        
        id = ResourceIds.textCardValue;
        LocoTextView valueText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) break missingId;
        
        // Both children must exist before the root is cast; a root of another type then throws
        // ClassCastException.
        return new TextCardBinding((LocoConstraintLayoutCard) rootView, labelText, valueText);
        }
        // id is textCardLabel or textCardValue, whichever lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
