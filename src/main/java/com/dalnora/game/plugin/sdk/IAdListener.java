/*
 * Callbacks that trace one ad from a load or failed load through impression and click to close or
 * completed play, each keyed by its site.
 */
package com.dalnora.game.plugin.sdk;

/**
 * Ad callbacks, each with the site they are for.
 */
public interface IAdListener {

    void onAdLoaded(Object site);

    void onAdLoadError(Object site);

    void onAdCliked(Object site);

    void onAdClosed(Object site);

    void onAdImpressed(Object site);

    void onAdPlayCompleted(Object site);
}
