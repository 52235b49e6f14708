/*
 * Forwards error-level messages to Android's Log under the given tag.
 */
package com.mivalio.utility;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
