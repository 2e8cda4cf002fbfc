package com.game.scrib;

import android.util.Log;

/**
 * Log helpers shared by the game's Java side.
 */
public class ScribUtil {

    /**
     * Thin wrappers over android.util.Log, at debug and warning levels only.
     */
    public static void logd(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void logw(String tag, String msg)
    {
        Log.w(tag, msg);
    }
}
