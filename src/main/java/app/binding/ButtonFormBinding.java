/*
 * Maps an inflated button-form layout onto typed, final view references, so callers reach each
 * child without doing their own lookups. Both inflate overloads end in bind. bind finds every
 * required child by id under the root, wraps the included header in its own IncludeBinding, and
 * only then calls the private constructor. Nothing changes after construction. A layout that lacks
 * any required id yields no binding at all, only an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import androidx.viewbinding.ViewBindings;

public final class ButtonFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView brandText;

  @NonNull
  public final FragmentContainerView fragmentHost;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView leftLabel;

  @NonNull
  public final AppCompatTextView rightLabel;

  @NonNull
  public final LocoButton submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * This is a nested binding rather than a View, so the children of the included header are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeBinding includeHeader;

  private ButtonFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView brandText, @NonNull FragmentContainerView fragmentHost,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView leftLabel,
      @NonNull AppCompatTextView rightLabel, @NonNull LocoButton submitButton,
      @NonNull TextView titleText, @NonNull IncludeBinding includeHeader) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.fragmentHost = fragmentHost;
    this.itemList = itemList;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.includeHeader = includeHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build layout params from, the root comes back detached and the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach stays false
    // here. Attaching is done by hand just below, so bind receives the same root view either way.
    View root = inflater.inflate(LayoutIds.button_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, if the title is found but the brand text is not, the exception names
    // button_form_brand_text.
    missingId: {
      id = ResourceIds.button_form_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.button_form_brand_text;
      LocoBrandColorTextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ResourceIds.button_form_left_label;
      AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = ResourceIds.button_form_right_label;
      AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = ResourceIds.button_form_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.button_form_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups continue. Anything
      // IncludeBinding.bind throws leaves this method unchanged, since nothing here catches it.
      IncludeBinding binding_includeHeader = IncludeBinding.bind(includeHeader);

      id = ResourceIds.button_form_fragment_host;
      FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = ResourceIds.button_form_submit;
      LocoButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ButtonFormBinding((ConstraintLayout) rootView, brandText, fragmentHost, itemList,
          leftLabel, rightLabel, submitButton, titleText, binding_includeHeader);
    }
    // This line is reached only through a break. It turns the numeric id into its resource name,
    // such as package:id/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
