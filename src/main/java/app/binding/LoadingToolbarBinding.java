/*
 * Declares the view fields of a data-binding layout: a toolbar, four cards, a progress area with a
 * loading indicator, a footer and several texts, plus a slot for a BindingViewModel. The class is
 * abstract over ViewDataBinding and leaves view-model handling to a concrete subclass through
 * setViewModel. This class only receives already resolved views through its constructor and stores
 * them. The view fields are final and set once; mViewModel is the only field that can change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoCardView;
import viewmodel.BindingViewModel;

public abstract class LoadingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LocoCardView card;

  @NonNull
  public final LocoCardView secondCard;

  @NonNull
  public final LocoCardView thirdCard;

  @NonNull
  public final LocoCardView fourthCard;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is protected so that the subclass implementing setViewModel can store and read it. It
   * stays null unless a subclass assigns it.
   */
  protected BindingViewModel mViewModel;

  /**
   * The parameter order differs from the field order; for example, footerLayout comes second and
   * divider near the end. Swapping two same-typed arguments, such as the TextViews, would compile
   * but bind the wrong widget.
   */
  protected LoadingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ConstraintLayout footerLayout, LocoCardView card,
      LocoCardView secondCard, LocoCardView thirdCard, LocoCardView fourthCard,
      ImageView logoImage, RelativeLayout progressLayout, LoadingIndicatorView loadingIndicator,
      ConstraintLayout layoutContent, TextView captionText, TextView subtitleText,
      Toolbar toolbar, View divider, TextView titleText) {
    // super must run first. _localFieldCount tells ViewDataBinding how many observable slots to
    // track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.card = card;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.captionText = captionText;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.layoutContent = layoutContent;
    this.loadingIndicator = loadingIndicator;
    this.logoImage = logoImage;
    this.progressLayout = progressLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * This accepts null. The implementing subclass decides how the value reaches mViewModel and the
   * views.
   */
  public abstract void setViewModel(@Nullable BindingViewModel viewModel);
}
