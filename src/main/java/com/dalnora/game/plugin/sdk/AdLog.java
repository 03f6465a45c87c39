/*
 * Writes the SDK's debug and error lines to Android's log under the fixed tag FAdSdk, which the
 * tests read back.
 */
package com.dalnora.game.plugin.sdk;

import android.util.Log;

/**
 * The SDK's log lines, under one tag.
 */
public final class AdLog {
    private static final String TAG = "FAdSdk";

    private AdLog() {
    }

    public static void printMessage(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
