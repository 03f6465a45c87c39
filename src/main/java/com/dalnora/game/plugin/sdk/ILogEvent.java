/*
 * Records ad events as AdLog debug lines of the form "event key site=… slot=…"; the context
 * argument is ignored.
 */
package com.dalnora.game.plugin.sdk;

import android.content.Context;

/**
 * Ad events, recorded as log lines.
 */
public interface ILogEvent {
    String key_ad_click = "ad_click";

    static void logAdEvent(Context context, Object site, String key, String slotId) {
        AdLog.printMessage("event " + key + " site=" + site + " slot=" + slotId);
    }
}
