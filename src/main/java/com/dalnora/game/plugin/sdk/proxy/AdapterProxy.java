/*
 * Contract for each adapter class the config names; reflection needs a no-argument constructor it
 * can reach.
 */
package com.dalnora.game.plugin.sdk.proxy;

/**
 * An ad network's adapter. The SDK creates the one that the config names and asks it for its
 * proxies.
 */
public interface AdapterProxy {

    IActivityProxy activityProxy();

    IAdvertisingProxy advertisingProxy();

    IApplicationProxy applicationProxy();
}
