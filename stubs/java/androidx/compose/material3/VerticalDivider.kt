// Stand-in for androidx.compose.material3.VerticalDivider (Compose Material 3 is not served here), in the form
// that a caller compiled without the Compose plugin hands to a ComposeView: (composer, changed).
package androidx.compose.material3

import androidx.compose.runtime.Composer

fun VerticalDivider(composer: Composer, changed: Int) = VerticalDividerLine.draw(composer, changed)
