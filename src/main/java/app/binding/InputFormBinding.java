/*
 * Binds an input form whose LinearLayout root holds a text input, a submit button, a brand text, a
 * loading indicator, a status text, a container and an included header. bind resolves these seven
 * children in order and constructs the binding only once all are found. The inflate overloads
 * build the tree from LayoutIds.inputForm and always go through bind, so every field of a returned
 * instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

import androidx.viewbinding.ViewBindings;
import app.image.LayoutIds;
import app.image.ResourceIds;

/**
 * The root is a LinearLayout. The header include has its own binding (DialogHeaderBinding), while every
 * other field is a plain view reference.
 */
public final class InputFormBinding {
    /**
     * Exposed only through getRoot; it is the same view bind received.
     */
    private final LinearLayout root;
    public final LocoTextInputEditText inputField;
    public final DialogHeaderBinding includedHeader;
    public final LocoButton submitButton;
    public final LinearLayout container;
    public final LocoBrandColorTextView brandText;
    public final LoadingIndicatorView loadingIndicator;
    public final TextView statusText;

    private InputFormBinding(LinearLayout root, LocoTextInputEditText inputField, DialogHeaderBinding includedHeader, LocoButton submitButton, LinearLayout container, LocoBrandColorTextView brandText, LoadingIndicatorView loadingIndicator, TextView statusText) {
        this.root = root;
        this.inputField = inputField;
        this.includedHeader = includedHeader;
        this.submitButton = submitButton;
        this.container = container;
        this.brandText = brandText;
        this.loadingIndicator = loadingIndicator;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InputFormBinding bind(View rootView) {
        int id;
        // If a lookup comes back null, the break jumps past the constructor, and id still holds
        // the failed lookup's constant for the error message.
        missingId: {
        id = ResourceIds.inputFormField;
        LocoTextInputEditText inputField = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) break missingId;
        
        // The included header is found by id here, then bound through DialogHeaderBinding.
        id = ResourceIds.inputFormHeader;
        View _viewincludedHeader = ViewBindings.findChildViewById(rootView, id);
        if (_viewincludedHeader == null) break missingId;
        // An exception thrown inside DialogHeaderBinding.bind ends this method before the submit
        // button and later children are searched.
        DialogHeaderBinding includedHeader = DialogHeaderBinding.bind(_viewincludedHeader);
        
        id = ResourceIds.inputFormSubmit;
        LocoButton submitButton = (LocoButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) break missingId;
        
        id = ResourceIds.inputFormContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) break missingId;
        
        id = ResourceIds.inputFormBrandText;
        LocoBrandColorTextView brandText = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
        if (brandText == null) break missingId;
        
        id = ResourceIds.loadingView;
        // CoordinatorBinding uses the same ResourceIds.loadingView constant for a
        // LinearLayoutCompat; this layout requires a LoadingIndicatorView, otherwise the cast
        // throws ClassCastException.
        LoadingIndicatorView loadingIndicator = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) break missingId;
        
        id = ResourceIds.inputFormStatus;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) break missingId;
        
        // rootView is cast to LinearLayout only here, so a different root type fails with
        // ClassCastException after all children were found.
        return new InputFormBinding((LinearLayout) rootView, inputField, includedHeader, submitButton, container, brandText, loadingIndicator, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


        public static InputFormBinding inflate(LayoutInflater inflater) {
            // Passes no parent and no attach, so the returned view has no parent.
            return inflate(inflater, null, false);
        }

        public static InputFormBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
            // Passing root as parent lets the inflater generate layout params without attaching.
            // The explicit addView below does the attaching, which requires root to be non-null.
            View rootView = inflater.inflate(LayoutIds.inputForm, root, false);
            if (attachToRoot) {
                root.addView(rootView);
            }
        
        
        return bind(rootView);
    }

}
