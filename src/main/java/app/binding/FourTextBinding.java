/*
 * Binds a layout of four LocoTextViews under a ConstraintLayout and exposes them twice: by
 * position, first through fourth, and under comment-row names assigned in the constructor. Only
 * the three-argument inflate exists. It and direct bind calls both end in the same four id
 * lookups. Because the alias fields point at the same view objects, setting text through either
 * name changes the one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class FourTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView first;

  @NonNull
  public final LocoTextView fourth;

  @NonNull
  public final LocoTextView second;

  @NonNull
  public final LocoTextView third;

  /** The same views under the names the comment rows use: author, text, time, author's initials. */
  public final LocoTextView commentByTv;
  public final LocoTextView commentDescriptionTv;
  public final LocoTextView commentTimeTv;
  /**
   * thirdText is a second alias for the third view, beside commentTimeTv. Five alias fields
   * therefore cover four views.
   */
  public final LocoTextView thirdText;
  public final LocoTextView userIconTv;

  /**
   * The parameter order (first, second, third, fourth) differs from the field declaration order,
   * so callers must pass views by position in this signature.
   */
  private FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView first,
      @NonNull LocoTextView second, @NonNull LocoTextView third, @NonNull LocoTextView fourth) {
    this.rootView = rootView;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
    // The aliases are assigned from the same arguments: commentByTv is first, commentDescriptionTv
    // is second, commentTimeTv and thirdText are both third, and userIconTv is fourth.
    this.commentByTv = first;
    this.commentDescriptionTv = second;
    this.commentTimeTv = third;
    this.thirdText = third;
    this.userIconTv = fourth;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.four_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The ids are checked from first_text to fourth_text. With the first two present and
      // third_text absent, the exception names third_text.
      id = ResourceIds.first_text;
      LocoTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ResourceIds.second_text;
      LocoTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = ResourceIds.third_text;
      LocoTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = ResourceIds.fourth_text;
      LocoTextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      // This is reached after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FourTextBinding((ConstraintLayout) rootView, first, second, third, fourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
