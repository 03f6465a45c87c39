/*
 * Loads ad_config.json from the app's assets and looks up slots in it. Every call rereads and
 * reparses the whole file, with no caching. Failures are logged and turned into an empty string or
 * null rather than thrown.
 */
package com.dalnora.game.plugin.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad config asset.
 */
public final class FUtils {
    static final String CONFIG = "ad_config.json";

    private FUtils() {
    }

    /**
     * The config's text, or an empty string when it can't be read.
     */
    public static String getFromAssets(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            AdLog.e("can't read " + CONFIG + ": " + e);
            return "";
        }
    }

    /**
     * The slot of the given site, or null when the config has none.
     */
    public static FSlot findAdSlotBySite(Context context, String site) {
        try {
            JSONArray slots = new JSONObject(getFromAssets(context)).getJSONArray("slots");
            for (int i = 0; i < slots.length(); i++) {
                JSONObject slot = slots.getJSONObject(i);
                // The first entry whose siteId matches wins, so a later duplicate is never seen.
                // An entry lacking siteId, slotId or adType throws JSONException, which ends the
                // search with null even when a later entry would match.
                if (slot.getString("siteId").equals(site)) {
                    return new FSlot(site, slot.getString("slotId"), slot.getInt("adType"));
                }
            }
        } catch (JSONException e) {
            AdLog.e("bad " + CONFIG + ": " + e);
        }
        return null;
    }
}
