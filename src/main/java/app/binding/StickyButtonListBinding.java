/*
 * Binds the sticky-button list screen under a ConstraintLayout root. It holds title, subtitle and
 * empty-state texts, a RecyclerView, a content layout, and a button bar with a primary sticky
 * button. Callers either inflate, which creates the tree and optionally attaches it before
 * binding, or call bind on an existing root. bind checks seven ids in sequence and builds the
 * object only when all are present, so any returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class StickyButtonListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoPrimaryStickyButtonView actionButton;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LocoTextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LocoTextView subtitleText;

  @NonNull
  public final LocoTextView titleText;

  private StickyButtonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoPrimaryStickyButtonView actionButton,
      @NonNull LinearLayoutCompat buttonBar, @NonNull ConstraintLayout contentLayout,
      @NonNull LocoTextView emptyText, @NonNull RecyclerView itemList,
      @NonNull LocoTextView subtitleText, @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonBar = buttonBar;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root that lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand below, so bind gets the
    // same root in both cases.
    View root = inflater.inflate(LayoutIds.sticky_button_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyButtonListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is updated before each lookup. If the title and action button exist but
      // sticky_subtitle_text does not, the break leaves id at that value and the exception names
      // it.
      id = ResourceIds.sticky_title_text;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.sticky_action_button;
      LocoPrimaryStickyButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.sticky_subtitle_text;
      LocoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.sticky_button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.sticky_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.sticky_empty_text;
      LocoTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The content layout is checked last. A root missing only sticky_content_layout passes six
      // lookups before failing here.
      id = ResourceIds.sticky_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new StickyButtonListBinding((ConstraintLayout) rootView, actionButton, buttonBar,
          contentLayout, emptyText, itemList, subtitleText, titleText);
    }
    // This is reached only by a break. It resolves the failed id to a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
