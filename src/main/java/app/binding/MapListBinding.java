/*
 * Binds a map screen: a map fragment container, a sliding RecyclerView, a floating location
 * button, a header and a card with a title, and an included table-detail screen held as its own
 * TableDetailScreenBinding. Only bind is offered, and it takes a root inflated elsewhere. It
 * resolves children in a fixed order, builds the nested binding as soon as its root is found, and
 * constructs the object once every id is present. The first missing id aborts with an exception
 * naming it, and no partly built binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ResourceIds;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import androidx.viewbinding.ViewBindings;

public final class MapListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LocoFloatingActionButtonMap locationFab;

  @NonNull
  public final RecyclerView mainSlidingLayout;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LocoBrandColorTextView titleText;

  /**
   * This is a nested binding rather than a View, so the included screen's children are reached
   * through its fields.
   */
  @NonNull
  public final TableDetailScreenBinding includeTableDetailScreen;

  private MapListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull LinearLayout header, @NonNull LocoFloatingActionButtonMap locationFab,
      @NonNull RecyclerView mainSlidingLayout, @NonNull FragmentContainerView map,
      @NonNull LocoBrandColorTextView titleText,
      @NonNull TableDetailScreenBinding includeTableDetailScreen) {
    this.rootView = rootView;
    this.card = card;
    this.header = header;
    this.locationFab = locationFab;
    this.mainSlidingLayout = mainSlidingLayout;
    this.map = map;
    this.titleText = titleText;
    this.includeTableDetailScreen = includeTableDetailScreen;
  }

  @NonNull
  public static MapListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order is header, map, include, card, title, location button, then list. A root
      // lacking both map_card and location_fab therefore reports map_card, the earlier one.
      id = ResourceIds.map_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.map_container;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = ResourceIds.include_table_detail_screen;
      View includeTableDetailScreen = ViewBindings.findChildViewById(rootView, id);
      if (includeTableDetailScreen == null) {
        break missingId;
      }
      // The nested binding is built before the card, title, button and list are checked. Any
      // exception from TableDetailScreenBinding.bind leaves this method unchanged, since nothing
      // here catches it.
      TableDetailScreenBinding binding_includeTableDetailScreen = TableDetailScreenBinding.bind(includeTableDetailScreen);

      id = ResourceIds.map_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.map_title_text;
      LocoBrandColorTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.location_fab;
      LocoFloatingActionButtonMap locationFab = ViewBindings.findChildViewById(rootView, id);
      if (locationFab == null) {
        break missingId;
      }

      id = ResourceIds.main_sliding_layout;
      RecyclerView mainSlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSlidingLayout == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MapListBinding((ConstraintLayout) rootView, card, header, locationFab,
          mainSlidingLayout, map, titleText, binding_includeTableDetailScreen);
    }
    // This is reached only by a break, so id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
