/*
 * Gives the plugin framework its Tencent activity, advertising and application proxies. Each
 * accessor creates its proxy on the first call and returns the same instance afterwards. As a
 * result, state kept in AdvertisingProxy, such as the registered banner container and the current
 * banner, persists between calls made through this adapter.
 */
package com.dalnora.game.ad.plugin.tencent;

import com.dalnora.game.plugin.sdk.proxy.AdapterProxy;
import com.dalnora.game.plugin.sdk.proxy.IActivityProxy;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.dalnora.game.plugin.sdk.proxy.IApplicationProxy;

public class TAdapterProxy implements AdapterProxy {
    private IActivityProxy activityProxy;
    private IAdvertisingProxy advertisingProxy;
    private IApplicationProxy applicationProxy;


    @Override
    public IActivityProxy activityProxy() {

        if (activityProxy == null) {
            activityProxy = new ActivityProxy();
        }
        return activityProxy;
    }

    @Override
    public IAdvertisingProxy advertisingProxy() {
        if (advertisingProxy == null) {
            advertisingProxy = new AdvertisingProxy();
        }
        return advertisingProxy;
    }

    @Override
    public IApplicationProxy applicationProxy() {
        if (applicationProxy == null) {
            applicationProxy = new ApplicationProxy();
        }
        return applicationProxy;
    }

}
