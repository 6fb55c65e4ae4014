/*
 * Wraps a drawing callback so that drawContent runs it on the receiver and then calls
 * receiver.v0() on that same receiver. equals passes only the two stored callbacks to n_2.e, and
 * hashCode uses only the callback's hash, so the inspector argument plays no part in either. The
 * remaining three overrides forward this instance to static helpers in i_2 and g_2 without adding
 * logic.
 */
package ui.shadow;

import Oe.l_2;
import Oe.p_2;

import Pe.n_2;

import Q.g_2;
import Q.h_2;
import Q.i_2;

import X.c_2;

import androidx.compose.ui.platform.g0_2;

final class OnDrawModifier extends g0_2 implements DrawModifier {
  private final l_2 drawAction;

  public OnDrawModifier(l_2 onDraw,
      l_2 onInspectorInfo) {
    super(onInspectorInfo);
    n_2.j(onDraw, "onDraw");
    n_2.j(onInspectorInfo, "inspectorInfo");
    this.drawAction = onDraw;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnDrawModifier)) return false;
    return n_2.e(this.drawAction,
        ((OnDrawModifier) other).drawAction);
  }

  @Override public void drawContent(c_2 receiver) {
    n_2.j(receiver, "<this>");
    // The callback runs before v0, so anything it draws comes first.
    this.drawAction.g(receiver);
    receiver.v0();
  }

  @Override public int hashCode() {
    return this.drawAction.hashCode();
  }

  @Override public Object A(Object initial, p_2 operation) {
    return i_2.b(this, initial, operation);
  }

  @Override public h_2 B(h_2 other) {
    return g_2.a(this, other);
  }

  @Override public boolean D(l_2 predicate) {
    return i_2.a(this, predicate);
  }
}
