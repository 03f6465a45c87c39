/*
 * Base class an adapter extends to serve ads. FAdManager forwards adAvailable, loadAd, showAd and
 * registerBannerContainer to it, while pauseAd and destroyAd are not reached through the manager.
 */
package com.dalnora.game.plugin.sdk.proxy;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The adapter's ads; the ad manager hands each call on to it.
 */
public abstract class IAdvertisingProxy {

    public abstract boolean adAvailable(Context context, String site);

    public abstract void loadAd(Context context, Object site);

    public abstract void showAd(Context context, Object site);

    public abstract void pauseAd(Context context, Object site);

    public abstract void destroyAd(Context context, Object site);

    public abstract void registerBannerContainer(Context context, FrameLayout bannerContainer, Object extra);
}
