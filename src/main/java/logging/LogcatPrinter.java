/*
 * Writes through Android's Log.println, requiring a message and using "NO_TAG" in place of a null
 * tag.
 */
package logging;

import android.util.Log;

public class LogcatPrinter implements LogPrinter {
    @Override
    public void logMessage(int level, String tag, String message) {
        String str = (String) LogUtils.requireNonNull(message);
        if (tag == null) {
            tag = "NO_TAG";
        }
        Log.println(level, tag, str);
    }
}
