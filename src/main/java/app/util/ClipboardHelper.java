/*
 * Puts the given string on the system clipboard as plain text labelled "text", replacing whatever
 * was there.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public abstract class ClipboardHelper {
  public static void copyToClipboard(Context context, String str) {
    ((ClipboardManager) context.getSystemService("clipboard"))
        .setPrimaryClip(ClipData.newPlainText("text", str));
  }
}
