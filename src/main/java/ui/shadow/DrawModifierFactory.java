/*
 * Wraps the onDraw callback in an OnDrawModifier and chains it onto the receiver through B,
 * returning the combined value. Before that, both arguments pass through n_2.j. The second
 * OnDrawModifier argument depends on e0_2.c(): an anonymous callback when it returns true,
 * otherwise e0_2.a().
 */
package ui.shadow;

import Ae.u_2;

import Oe.l_2;

import Pe.n_2;

import Q.h_2;

import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.f0_2;

public abstract class DrawModifierFactory {
  public static final h_2 onDrawModifier(h_2 $this$onDrawModifier,
      l_2 onDraw) {
    n_2.j($this$onDrawModifier, "<this>");
    n_2.j(onDraw, "onDraw");
    return $this$onDrawModifier.B(new OnDrawModifier(onDraw, e0_2.c() ? new l_2() {
      public final void configure(f0_2 $this$null) {
        n_2.j($this$null, "$this$null");
        throw null;
      }

      @Override public Object g(Object p1) {
        android.support.v4.media.session.b_2.a(p1);
        configure(null);
        return u_2.a;
      }
    } : e0_2.a()));
  }
}
