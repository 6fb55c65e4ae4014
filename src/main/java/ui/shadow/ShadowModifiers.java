/*
 * Chains a layer callback onto a modifier that applies elevation, shape, clip and the two colours.
 * The input is returned unchanged when the elevation comparison against A0.h_2.n(0) is not
 * positive and clip is false. The $default variant fills omitted arguments chosen by a bit mask,
 * then delegates.
 */
package ui.shadow;

import Ae.u_2;

import Oe.l_2;

import Pe.n_2;

import Q.h_2;

import V.g0_2;
import V.h0_2;
import V.i0_2;
import V.t0_2;
import V.y0_2;

import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.f0_2;

public abstract class ShadowModifiers {
  public static final h_2 shadowModifier(h_2 $this$shadowModifier, float elevation,
      y0_2 shape, boolean clip, long ambientColor, long spotColor) {
    n_2.j($this$shadowModifier, "$this$shadow");
    n_2.j(shape, "shape");
    return A0.h_2.h(elevation, A0.h_2.n(0)) > 0 || clip ? e0_2.b($this$shadowModifier, e0_2.c() ? new l_2() {
      public final void configure(f0_2 $this$null) {
        n_2.j($this$null, "$this$null");
        throw null;
      }

      @Override public Object g(Object p1) {
        android.support.v4.media.session.b_2.a(p1);
        configure(null);
        return u_2.a;
      }
    } : e0_2.a(), g0_2.a(h_2.e, new l_2() {
      public final void applyLayer(h0_2 $this$graphicsLayer) {
        n_2.j($this$graphicsLayer, "$this$graphicsLayer");
        // Elevation is passed through the layer's V before being stored with v; the other four
        // values are set exactly as given.
        $this$graphicsLayer.v($this$graphicsLayer.V(elevation));
        $this$graphicsLayer.Q(shape);
        $this$graphicsLayer.g0(clip);
        $this$graphicsLayer.W(ambientColor);
        $this$graphicsLayer.n0(spotColor);
      }

      @Override public Object g(Object p1) {
        applyLayer((h0_2) p1);
        return u_2.a;
      }
    })) : $this$shadowModifier;
  }

  // Replaces the arguments whose bits are set in mask with their default values.
  public static h_2 shadowModifier$default(h_2 modifier, float elevation, y0_2 shape,
      boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
    // Mask value 1 is never tested, so elevation is always used as passed; e.g. mask 6 (2 plus 4)
    // replaces shape with t0_2.a() and recomputes clip, keeping the caller's colours.
    if ((mask & 2) != 0) {
      shape = t0_2.a();
    }

    // A defaulted clip is true exactly when the elevation comparison is positive, so with a
    // positive elevation the layer clips unless the caller passes clip.
    if ((mask & 4) != 0) {
      clip = false;
      if (A0.h_2.h(elevation, A0.h_2.n(0)) > 0) {
        clip = true;
      }
    }

    if ((mask & 8) != 0) {
      ambientColor = i0_2.a();
    }

    // Bits 8 and 16 each default one colour to i0_2.a() independently.
    if ((mask & 16) != 0) {
      spotColor = i0_2.a();
    }

    return shadowModifier(modifier, elevation, shape, clip, ambientColor, spotColor);
  }
}
