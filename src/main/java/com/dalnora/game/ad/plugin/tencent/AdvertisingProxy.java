/*
 * Shows Tencent splash, interstitial and banner ads for a site id. showAd looks up the slot for
 * the site and picks a loader by the slot's ad type. Each loader builds the SDK ad object from the
 * app id, read once from the assets JSON, and the slot id. It then relays SDK events to the shared
 * listener from FAdHelper, using the slot's site id. Because adAvailable always returns true and
 * loadAd does nothing, every request goes through showAd. The fields keep the current interstitial
 * and banner so that each new request replaces the previous one.
 */
package com.dalnora.game.ad.plugin.tencent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalnora.game.plugin.sdk.AdLog;
import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.FSlot;
import com.dalnora.game.plugin.sdk.FUtils;
import com.dalnora.game.plugin.sdk.ILogEvent;
import com.dalnora.game.plugin.sdk.proxy.IAdvertisingProxy;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingProxy extends IAdvertisingProxy {
    /**
     * A transparent full-screen layer added to the activity's decor view on the first splash and
     * reused by later splashes.
     */
    private LinearLayout launchContainer;
    private InterstitialAD interstitialAD;
    private volatile FrameLayout bannerContainer;
    private BannerView bannerView;
    /**
     * Cached app id; while it stays empty, appId() reads the assets file again on the next call.
     */
    String appid = null;

    /**
     * The context must be an Activity, because it is cast both for the decor view and for
     * SplashAD.
     */
    private void loadLaunchAd(Context context, FSlot slot) {

        if (launchContainer == null) {
            launchContainer = new LinearLayout(context);
            launchContainer.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(launchContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            launchContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        // The SplashAD is given the container to draw into, and no reference to it is kept.
        new SplashAD((Activity) context, launchContainer, appId(context), slot.getSlotId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.printMessage("onADDismissed");
                // A dismissed splash is reported as play completed; only the ad's views are
                // cleared, so the empty layer stays attached.
                FAdHelper.getAdManager().getAdListener().onAdPlayCompleted(slot.getSiteId());

                launchContainer.removeAllViews();

            }

            @Override
            public void onNoAD(AdError adError) {
                // Only logged: the listener is not told, and the layer stays in place.
                AdLog.printMessage("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg());

            }

            @Override
            public void onADPresent() {
                AdLog.printMessage("onADPresent");

            }

            @Override
            public void onADClicked() {
                AdLog.printMessage("onADClicked");
                FAdHelper.getAdManager().getAdListener().onAdCliked(slot.getSiteId());
                // A click both notifies the listener and logs an analytics event with the site and
                // slot ids.
                ILogEvent.logAdEvent(context, slot.getSiteId(), ILogEvent.key_ad_click, slot.getSlotId());

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {
                AdLog.printMessage("onADExposure");

            }


        });

    }

    private void loadInterstitialAd(Context context, FSlot slot) {
        // Any previous interstitial is destroyed first, so the null check below always passes and
        // only one interstitial exists at a time.
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }

        if (interstitialAD == null) {
            interstitialAD = new InterstitialAD((Activity) context, appId(context), slot.getSlotId());
            interstitialAD.setADListener(new AbstractInterstitialADListener() {
                // The counter belongs to this listener, so it starts again at 0 for each new
                // interstitial.
                private int reloads;

                @Override
                public void onADReceive() {

                    AdLog.printMessage("onADReceive = " + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdLoaded(slot.getSiteId());

                    // The ad is shown as soon as it arrives, right after the listener is told it
                    // loaded.
                    interstitialAD.show();

                }

                @Override
                public void onNoAD(AdError adError) {

                    AdLog.printMessage("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                    // Gets the error text, not the site id. A failure starts another load, at most
                    // three times for this interstitial.
                    FAdHelper.getAdManager().getAdListener().onAdLoadError("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                    /**
                     * 失败后重新调用loadAD方法
                     */

                    if (reloads++ < 3) interstitialAD.loadAD();

                }

                @Override
                public void onADOpened() {
                    // Opening the interstitial is reported to the listener as an impression.
                    FAdHelper.getAdManager().getAdListener().onAdImpressed(slot.getSiteId());

                }

                @Override
                public void onADExposure() {
                    super.onADExposure();

                }

                @Override
                public void onADClicked() {
                    AdLog.printMessage("onADClicked = " + slot.getSiteId());
                    FAdHelper.getAdManager().getAdListener().onAdCliked(slot.getSiteId());
                    ILogEvent.logAdEvent(context, slot.getSiteId(), ILogEvent.key_ad_click, slot.getSlotId());


                }

                @Override
                public void onADLeftApplication() {
                    super.onADLeftApplication();
                }

                @Override
                public void onADClosed() {
                    AdLog.printMessage("onADClosed = " + slot.getSiteId());
                    // Closing the interstitial is reported as play completed.
                    FAdHelper.getAdManager().getAdListener().onAdPlayCompleted(slot.getSiteId());

                }

            });
            /**
             * 加载广告
             */
            interstitialAD.loadAD();
        }


    }

    private void loadBannerAd(Context context, FSlot slot) {
        // A new BannerView is made on every call; the previous one is destroyed further down.
        BannerView bv = new BannerView((Activity) context, ADSize.BANNER, appId(context), slot.getSlotId());
        /**
         * 设置广告轮播时间，单位为s
         */
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                AdLog.printMessage("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg());
                // Like the interstitial, the banner reports the error text rather than the site
                // id, but it does not retry.
                FAdHelper.getAdManager().getAdListener().onAdLoadError("onNoAD：" + adError.getErrorCode() + "---" + adError.getErrorMsg());

            }

            @Override
            public void onADReceiv() {
                AdLog.printMessage("onADReceiv");
                FAdHelper.getAdManager().getAdListener().onAdLoaded(slot.getSiteId());

            }

            @Override
            public void onADExposure() {
                super.onADExposure();

            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                // Closing the banner is reported as play completed.
                FAdHelper.getAdManager().getAdListener().onAdPlayCompleted(slot.getSiteId());
            }

            @Override
            public void onADClicked() {
                super.onADClicked();
                FAdHelper.getAdManager().getAdListener().onAdCliked(slot.getSiteId());
                ILogEvent.logAdEvent(context, slot.getSiteId(), ILogEvent.key_ad_click, slot.getSlotId());

            }

            @Override
            public void onADLeftApplication() {
                super.onADLeftApplication();
            }

            @Override
            public void onADOpenOverlay() {
                super.onADOpenOverlay();
            }

            @Override
            public void onADCloseOverlay() {
                super.onADCloseOverlay();
            }
        });

        // A banner is attached only if a container was registered. The last banner is destroyed
        // and old views are removed first so one banner shows at a time.
        if (bannerView != null) bannerView.destroy();
        bannerView = bv;
        if (bannerContainer != null) {
            if(bannerContainer.getChildCount()>0){
                bannerContainer.removeAllViews();
            }
            bannerContainer.addView(bv);
        }
        // loadAD is called even when no container is registered, so the banner is requested but
        // not attached to any view.
        bv.loadAD();


    }

    @Override
    public boolean adAvailable(Context context, String site) {
        // Always true, whatever the site, so callers never see a not-ready state from this plugin.
        return true;
    }

    @Override
    public void loadAd(Context context, Object site) {

    }

    @Override
    public void showAd(Context context, Object site) {
        // The site is matched as a string; an unknown site returns quietly, and ad types other
        // than 0, 1 and 2 are ignored.
        FSlot slot = FUtils.findAdSlotBySite(context, String.valueOf(site));
        if (slot == null) return;
        // 0: launch, 1: interstitial, 2: banner
        switch (slot.getAdType()) {
            case 0:
                loadLaunchAd(context, slot);
                break;
            case 1:
                loadInterstitialAd(context, slot);
                break;
            case 2:
                loadBannerAd(context, slot);
                break;
        }
    }

    @Override
    public void pauseAd(Context context, Object site) {

    }

    @Override
    public void destroyAd(Context context, Object site) {

    }

    @Override
    public void registerBannerContainer(Context context, FrameLayout bannerContainer, Object extra) {
        // Only stores the container: a banner already showing is not moved, and the next
        // loadBannerAd is the first to use it.
        this.bannerContainer = bannerContainer;


    }

    private String appId(Context context) {
        // The assets JSON is scanned key by key, each key is logged, and "appId" is read with
        // optString. For example, {"appId":"123","k":1} logs appId and k and caches "123". Invalid
        // JSON prints the exception and returns null.
        if (TextUtils.isEmpty(appid)) {
            String json = FUtils.getFromAssets(context);
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    AdLog.e(key);
                    if ("appId".equals(key))
                        appid = jsonObject.optString("appId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return appid;
    }


}
