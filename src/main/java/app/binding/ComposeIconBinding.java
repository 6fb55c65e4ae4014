/*
 * Binds the compose-icon layout: a ComposeView host beside an image view and a message text, all
 * under a ConstraintLayout root. The one-argument inflate delegates to the three-argument one,
 * which inflates, optionally attaches, and calls bind. bind on its own serves views that already
 * exist. The constructor stores its icon and message parameters in the iconView and messageText
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class ComposeIconBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LocoImageView iconView;

  @NonNull
  public final LocoTextView messageText;

  private ComposeIconBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull LocoImageView icon, @NonNull LocoTextView message) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.iconView = icon;
    this.messageText = message;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below hands the same root to bind in both
    // cases. It still uses parent, when given, for layout params.
    View root = inflater.inflate(LayoutIds.compose_icon, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order compose_view, compose_icon, compose_message, with id updated
      // before each. A missing icon therefore leaves id at compose_icon when the block is exited.
      id = ResourceIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ResourceIds.compose_icon;
      LocoImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.compose_message;
      LocoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ComposeIconBinding((ConstraintLayout) rootView, composeView, icon, message);
    }
    // This is reached only by a break, so id names exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
