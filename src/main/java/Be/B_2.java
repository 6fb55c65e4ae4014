/*
 * Reverses the given list in place using Collections.reverse.
 */
package Be;

import Pe.Intrinsics;

import java.util.Collections;
import java.util.List;

abstract class B_2 extends A_2 {
   public static void T(List list) {
      Intrinsics.j(list, "<this>");
      Collections.reverse(list);
   }
}
