/*
 * Keeps the listener the game sets and passes each ad request straight to the advertising proxy of
 * the adapter that FAdHelper builds on first use. It holds no ad state of its own. The Context of
 * each call serves only to reach that adapter, and isUnityApp does not use it at all.
 */
package com.dalnora.game.plugin.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The one ad manager of the process, made by {@link FAdHelper#getAdManager()}.
 */
class FAdManager implements IFAdManager {
    private IAdListener adListener;

    @Override
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public IAdListener getAdListener() {
        return adListener;
    }

    @Override
    public boolean adAvailable(Context context, String site) {
        return FAdHelper.getAdapterProxy(context).advertisingProxy().adAvailable(context, site);
    }

    @Override
    public void loadAd(Context context, Object site) {
        FAdHelper.getAdapterProxy(context).advertisingProxy().loadAd(context, site);
    }

    @Override
    public void showAd(Context context, Object site) {
        FAdHelper.getAdapterProxy(context).advertisingProxy().showAd(context, site);
    }

    @Override
    public boolean isUnityApp(Context context) {
        // Detects the Unity engine by whether its player class can be loaded; any other failure
        // than ClassNotFoundException is not caught here.
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void registerBannerContainer(Context context, FrameLayout bannerContainer, Object extra) {
        FAdHelper.getAdapterProxy(context).advertisingProxy().registerBannerContainer(context, bannerContainer, extra);
    }
}
