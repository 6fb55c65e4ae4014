/*
 * Holds the views of a data-binding layout with left and right label groups and a bottom
 * container. The two static bind methods get an existing view's binding through ViewDataBinding.k
 * with the LayoutIds.brandText layout id and cast the result.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

import app.image.LayoutIds;

public abstract class BrandTextBinding extends ViewDataBinding {
    public final LinearLayout leftContainer;
    public final LocoBrandColorTextView leftLabel;
    public final LinearLayout rightContainer;
    public final LocoBrandColorTextView rightLabel;
    public final LinearLayout bottomContainer;

    /**
     * The three leading parameters go straight to ViewDataBinding, and the five views are stored
     * as given, with no null checks.
     */
    protected BrandTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout leftContainer, LocoBrandColorTextView leftLabel,
            LinearLayout rightContainer, LocoBrandColorTextView rightLabel,
            LinearLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.leftLabel = leftLabel;
        this.rightContainer = rightContainer;
        this.rightLabel = rightLabel;
        this.bottomContainer = bottomContainer;
    }

    public static BrandTextBinding bind(View view) {
        // Binds with the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandTextBinding bind(View view, Object component) {
        // The cast assumes the object returned for this layout id is a BrandTextBinding; any other
        // type throws ClassCastException.
        return (BrandTextBinding) ViewDataBinding.k(component, view, LayoutIds.brandText);
    }

}
