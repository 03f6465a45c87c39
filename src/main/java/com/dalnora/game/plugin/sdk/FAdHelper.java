/*
 * Holds the process-wide ad manager, made when the class loads, and the network adapter, made on
 * the first getAdapterProxy call from the class named by the config's "adapter" field. The method
 * is synchronized on the class, so concurrent first calls build only one adapter.
 */
package com.dalnora.game.plugin.sdk;

import android.content.Context;

import com.dalnora.game.plugin.sdk.proxy.AdapterProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the process's ad manager and the adapter that the config's "adapter" names, each made once.
 */
public final class FAdHelper {
    private static final IFAdManager adManager = new FAdManager();
    private static AdapterProxy adapterProxy;

    private FAdHelper() {
    }

    public static IFAdManager getAdManager() {
        return adManager;
    }

    /**
     * The adapter, created by reflection the first time a context reaches the SDK. The host
     * forwards its lifecycle to this adapter's proxies.
     */
    public static synchronized AdapterProxy getAdapterProxy(Context context) {
        if (adapterProxy == null) {
            // The config is read and parsed on each try until one succeeds. A bad config, or a
            // class that can't be loaded or made, becomes IllegalStateException and leaves the
            // field null, so the next call tries again.
            try {
                String name = new JSONObject(FUtils.getFromAssets(context)).getString("adapter");
                adapterProxy = (AdapterProxy) Class.forName(name).newInstance();
            } catch (JSONException | ReflectiveOperationException e) {
                throw new IllegalStateException("no ad adapter in " + FUtils.CONFIG, e);
            }
        }
        return adapterProxy;
    }
}
