/*
 * Static helpers for the logging package: a null check that throws NullPointerException,
 * character-by-character sequence equality, stack trace rendering and an emptiness test.
 */
package logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

abstract class LogUtils {
    static Object requireNonNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException();
    }

    static boolean equalsChars(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        // Two Strings are compared with String.equals; other CharSequence types are compared
        // character by character after the length check.
        if ((a instanceof String) && (b instanceof String)) {
            return a.equals(b);
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    static String getStackTraceString(Throwable error) {
        if (error == null) {
            return "";
        }
        // Walks the cause chain. If any cause is an UnknownHostException, the trace is suppressed
        // and "" is returned.
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        error.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Null counts as empty; TreeLogger.dispatch uses this to substitute a placeholder message.
     */
    static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
