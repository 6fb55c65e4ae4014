/*
 * Abstract data-binding base for the simple-text layout. It exposes a brand-colored text, a plain
 * text and a LinearLayout label that are handed in through the constructor. Both bind overloads
 * route to ViewDataBinding.bind with LayoutIds.simple_text, and the result is cast to this type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.image.LayoutIds;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView brandText;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView tvText;

  /**
   * The parameters run brandText, tvText, label, which is not the field order. Swapping the two
   * text views would still compile.
   */
  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView brandText, TextView tvText, LinearLayout label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandText = brandText;
    this.label = label;
    this.tvText = tvText;
  }

  public static SimpleTextBinding bind(@NonNull View view) {
    // The default component is fetched and binding goes on with it.
    Object component = DataBindingUtil.getDefaultComponent();
    // Binds with the default component.
    return bind(view, component);
  }

  @Deprecated
  public static SimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for simple_text is a SimpleTextBinding; otherwise it
    // throws ClassCastException. The one-argument overload supplies the default component itself.
    return (SimpleTextBinding)bind(component, view, LayoutIds.simple_text);
  }
}
