/*
 * Stand-in for Helpshift's cocos2d-x plug-in, which is not served. It keeps the activity that
 * Helpshift's screens would open from.
 */
package com.helpshift;

import android.app.Activity;

public class HelpshiftBridge
{
    private static Activity activity;

    public static void init(Activity a)
    {
        activity = a;
    }
}
