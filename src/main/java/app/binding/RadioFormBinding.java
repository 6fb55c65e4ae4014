/*
 * Binds a radio-choice form under a ConstraintLayout root. It holds a title and subtitle, a
 * RadioGroup, three radio buttons, a pair of horizontal buttons, and an included header wrapped in
 * IncludeBinding. inflate creates the view tree and passes it to bind, and bind also serves roots
 * that already exist. bind resolves children in an order that differs from both the field order
 * and the constructor order. Failure reporting therefore follows lookup order, not declaration
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.LayoutIds;
import app.image.ResourceIds;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoDualHorizontalButtons buttons;

  /**
   * This is bound from ResourceIds.form and is a LocoRadioButton, like secondRadioButton and
   * thirdRadioButton.
   */
  @NonNull
  public final LocoRadioButton form;

  @NonNull
  public final LocoTextView formSubtitle;

  @NonNull
  public final LocoTextView formTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LocoRadioButton secondRadioButton;

  @NonNull
  public final LocoRadioButton thirdRadioButton;

  @NonNull
  public final IncludeBinding includeHeader;

  /**
   * Constructor arguments follow neither the lookup order in bind nor the field order, so callers
   * must match this signature exactly.
   */
  private RadioFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoDualHorizontalButtons buttons, @NonNull LocoRadioButton form,
      @NonNull LocoTextView formSubtitle, @NonNull LocoTextView formTitle,
      @NonNull RadioGroup radioGroup, @NonNull LocoRadioButton secondRadioButton,
      @NonNull LocoRadioButton thirdRadioButton, @NonNull IncludeBinding includeHeader) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.form = form;
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.includeHeader = includeHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind sees the same root
    // either way.
    View root = inflater.inflate(LayoutIds.radio_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The subtitle is checked first. For a root missing both form_subtitle and form, the
      // exception names form_subtitle.
      id = ResourceIds.form_subtitle;
      LocoTextView formSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (formSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.form;
      LocoRadioButton form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = ResourceIds.form_title;
      LocoTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = ResourceIds.dual_buttons;
      LocoDualHorizontalButtons buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = ResourceIds.radio_form_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header binding is built before the three later lookups. Whatever IncludeBinding.bind
      // throws propagates unchanged, since nothing here catches it.
      IncludeBinding binding_includeHeader = IncludeBinding.bind(includeHeader);

      id = ResourceIds.second_radio_button;
      LocoRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // radio_group is looked up after second_radio_button and before third_radio_button. Each
      // lookup searches the descendants under the root, so this order does not need to follow view
      // nesting.
      id = ResourceIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.third_radio_button;
      LocoRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new RadioFormBinding((ConstraintLayout) rootView, buttons, form, formSubtitle,
          formTitle, radioGroup, secondRadioButton, thirdRadioButton, binding_includeHeader);
    }
    // This is reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
