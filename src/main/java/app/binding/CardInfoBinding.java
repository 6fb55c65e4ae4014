/*
 * Wraps an already inflated info-card layout whose root is a LinearLayout. bind resolves its card
 * and two text views by id and hands them to the private constructor. There is no inflate method,
 * so callers inflate the layout themselves and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.image.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tableDetailScreenTableCost;

  @NonNull
  public final TextView tests;

  private CardInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView tableDetailScreenTableCost, @NonNull TextView tests) {
    this.rootView = rootView;
    this.card = card;
    this.tableDetailScreenTableCost = tableDetailScreenTableCost;
    this.tests = tests;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id tracks the lookup in progress. If the card exists but table_detail_screen_table_cost
      // does not, the break leaves id at that value and the exception names it.
      id = ResourceIds.info_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.table_detail_screen_table_cost;
      TextView tableDetailScreenTableCost = ViewBindings.findChildViewById(rootView, id);
      if (tableDetailScreenTableCost == null) {
        break missingId;
      }

      id = ResourceIds.tests;
      TextView tests = ViewBindings.findChildViewById(rootView, id);
      if (tests == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // here, after all three children were found.
      return new CardInfoBinding((LinearLayout) rootView, card, tableDetailScreenTableCost, tests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
