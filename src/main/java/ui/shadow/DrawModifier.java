/*
 * Interface extending h_2.b_2 with a single drawContent callback that receives a drawScope value.
 */
package ui.shadow;

import Q.h_2;

import X.c_2;

public interface DrawModifier extends h_2.b_2 {
  void drawContent(c_2 drawScope);
}
