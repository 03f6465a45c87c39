/*
 * Game-facing entry to the SDK, got from FAdHelper.getAdManager. Load, show and banner calls take
 * the site as an Object, while adAvailable takes a String.
 */
package com.dalnora.game.plugin.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The game's side of the SDK: keeps the listener and hands ad requests to the adapter.
 */
public interface IFAdManager {

    void setAdListener(IAdListener adListener);

    IAdListener getAdListener();

    boolean adAvailable(Context context, String site);

    void loadAd(Context context, Object site);

    void showAd(Context context, Object site);

    boolean isUnityApp(Context context);

    void registerBannerContainer(Context context, FrameLayout bannerContainer, Object extra);
}
