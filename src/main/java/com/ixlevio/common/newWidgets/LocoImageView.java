/*
 * Subclasses AppCompatImageView without added behavior, giving the widgets here, such as the
 * increase and decrease buttons, a shared image view type.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LocoImageView extends AppCompatImageView {
  public LocoImageView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LocoImageView(Context context, AttributeSet attributeSet, int i10) {
    super(context, attributeSet, i10);
  }
}
