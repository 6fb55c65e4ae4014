/*
 * Binds a layout made of a header include, a RecyclerView and a footer LinearLayout, given a root
 * that is already inflated. bind looks up the header first and wraps it in a HeaderBinding before
 * checking the list and footer. It then stores the root as a plain View, without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView itemList;

  private ListContainerBinding(@NonNull View rootView, @NonNull HeaderBinding header,
      @NonNull RecyclerView itemList, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.header = header;
    this.itemList = itemList;
    this.footer = footer;
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds.list_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested header binding is built before the list and footer are checked. Whatever
      // HeaderBinding.bind throws propagates unchanged.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = ResourceIds.list_items;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.list_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here. Reaching this line means all
      // three ids were found.
      return new ListContainerBinding(rootView, binding_header, itemList, footer);
    }
    // This is reached only via a break, with id holding the list_header, list_items or list_footer
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
