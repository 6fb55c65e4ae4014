/*
 * Binds the drop-down-pair layout: a LinearLayoutCompat holding two drop-downs, each with an icon.
 * inflate ends in bind, which looks up the four children by id. It reuses the root itself as
 * layoutDropDownPair instead of searching for that view. As a result, getRoot() and
 * layoutDropDownPair return the same object, and only the four child ids can ever be reported
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoImageView;
import androidx.viewbinding.ViewBindings;

public final class DropDownPairBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is always the same instance as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayoutCompat layoutDropDownPair;

  @NonNull
  public final LocoDropDown leftDropDown;

  @NonNull
  public final LocoImageView leftIcon;

  @NonNull
  public final LocoDropDown rightDropDown;

  @NonNull
  public final LocoImageView rightIcon;

  private DropDownPairBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutDropDownPair, @NonNull LocoDropDown leftDropDown,
      @NonNull LocoImageView leftIcon, @NonNull LocoDropDown rightDropDown,
      @NonNull LocoImageView rightIcon) {
    this.rootView = rootView;
    this.layoutDropDownPair = layoutDropDownPair;
    this.leftDropDown = leftDropDown;
    this.leftIcon = leftIcon;
    this.rightDropDown = rightDropDown;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The actual attach happens on the next lines.
    View root = inflater.inflate(LayoutIds.drop_down_pair, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Icons are checked before drop-downs. A layout missing both left_icon and left_drop_down
      // therefore reports left_icon.
      id = ResourceIds.left_icon;
      LocoImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_icon;
      LocoImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_drop_down;
      LocoDropDown leftDropDown = ViewBindings.findChildViewById(rootView, id);
      if (leftDropDown == null) {
        break missingId;
      }

      id = ResourceIds.right_drop_down;
      LocoDropDown rightDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rightDropDown == null) {
        break missingId;
      }

      // The root layout doubles as the pair's container.
      LinearLayoutCompat layoutDropDownPair = (LinearLayoutCompat) rootView;

      // The cast root is passed twice, once as the root and once as the pair container. If the
      // root is not a LinearLayoutCompat, the earlier cast throws ClassCastException rather than
      // the missing-view exception.
      return new DropDownPairBinding(layoutDropDownPair, layoutDropDownPair, leftDropDown, leftIcon, rightDropDown, rightIcon);
    }
    // Only a failed lookup reaches this line, with id still set to that lookup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
