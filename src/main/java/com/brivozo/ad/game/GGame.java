/*
 * Keeps one shared object that connects a Unity game to the ad manager returned by FAdHelper. The
 * constructor registers this object as that manager's listener. Each ad callback is turned into a
 * UnitySendMessage call to the "GSdk" object, carrying a JSON payload such as {"adSite":"Banner"}.
 * Show, load and visibility requests are posted to a main-thread handler. The activity is held
 * only weakly, and setActivity must run before adAvailable, displayAd or any forwarded callback,
 * because they all read activityReference.
 */
package com.brivozo.ad.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.IAdListener;
import com.dalnora.game.plugin.sdk.IFAdManager;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GGame implements IAdListener {


    private static final String LOG_TAG = "[MS" + GGame.class.getCanonicalName();
    /**
     * Created once, under the class lock, by getInstance.
     */
    private static volatile GGame gGame = null;
    /**
     * Requests are posted here so the ad manager and banner views are touched on the UI thread,
     * whatever thread the game calls from.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A weak reference, so get() can return null once the activity is collected; that null is
     * passed on to the ad manager as is.
     */
    private WeakReference<Activity> activityReference;
    private IFAdManager adManager;
    private FrameLayout bannerContainer;

    public FrameLayout getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(FrameLayout bannerContainer) {
        this.bannerContainer = bannerContainer;
        // The container is also handed to the ad manager so it can place banners into it; a null
        // container fails here on getContext().
        adManager.registerBannerContainer(bannerContainer.getContext(), bannerContainer, null);
    }

    private GGame() {
        adManager = FAdHelper.getAdManager();

        // From here on, ad events raised by the manager arrive in the on* methods of this class.
        FAdHelper.getAdManager().setAdListener(this);

    }


    /**
     * If the constructor throws, the exception is printed, gGame stays null and null is returned;
     * the next call tries to construct again.
     */
    public static GGame getInstance() {

        try {
            synchronized (GGame.class) {
                if (gGame == null) {
                    gGame = new GGame();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gGame;
    }


    @Deprecated
    public void setContext(Context context) {
        // An existing, still-live activity is kept; the cast throws ClassCastException if the
        // context is not an Activity.
        if (activityReference == null || activityReference.get() == null)
            activityReference = new WeakReference<>((Activity) context);
    }

    public void setActivity(Activity activity) {
        // Unlike setContext, this always replaces the reference, then at once asks for the
        // "Launch" and "Banner" sites to be shown.
        activityReference = new WeakReference<>(activity);
        displayAd("Launch", 0L);
        displayAd("Banner", 0L);

    }


    /**
     * Shows the banner container when state is 0, hides it otherwise.
     */
    public void changeSiteVisibility(String params, int state) {
        Log.d(LOG_TAG, "<changeSiteVisibility> [ " + params + " ]  [ " + state + " ] ");
        // Visibility is changed inside a posted runnable so the view is updated on the main
        // thread; params is only logged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerContainer != null)
                    bannerContainer.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
            }
        });


    }


    public boolean adAvailable(String adSite, long adReqTime) {

        Log.e(LOG_TAG, "call adAvailable");
        // Returns true only when the manager already has the site ready; otherwise it posts a load
        // and returns false, so the caller has to ask again later.
        if (FAdHelper.getAdManager()
                .adAvailable(activityReference.get(), adSite)) {
            return true;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FAdHelper.getAdManager().loadAd(activityReference.get(), adSite);
                }
            });
        }
        return false;

    }

    public void displayAd(String adSite, long adReqTime) {

        Log.e(LOG_TAG, "call displayAd");
        // Returns before the ad is shown; the show call runs later on the main thread, and
        // failures are not reported back.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adManager.showAd(activityReference.get(), adSite);
            }
        });

    }

    @Override
    public void onAdLoaded(Object site) {
        printMessage("call onAdLoaded....");
        postMessage("onAdAvailable", site);

    }

    @Override
    public void onAdLoadError(Object site) {
        // Load errors are only logged and are not forwarded to Unity.
        printMessage("call onAdLoadError....");

    }

    @Override
    public void onAdCliked(Object site) {
        printMessage("call onAdCliked....");
        postMessage("onAdClicked", site);

    }

    @Override
    public void onAdClosed(Object site) {
        printMessage("call onAdClosed....");
        postMessage("onAdClosed", site);

    }

    @Override
    public void onAdImpressed(Object site) {
        printMessage("call onAdImpressed....");
        postMessage("onAdImpressed", site);

    }

    @Override
    public void onAdPlayCompleted(Object site) {
        printMessage("call onAdPlayCompleted....");
        postMessage("onAdPlayCompleted", site);
    }

    private void printMessage(String message) {
        Log.e(LOG_TAG, message);
    }


    private String createParams(String value, long adReqTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adSite", value);
            jsonObject.put("adReqTime", adReqTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * For example, "Banner" becomes {"adSite":"Banner"}.
     */
    private String createParams(String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adSite", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    private void postMessage(String methodName, Object site) {
        // Nothing is sent unless the manager reports a Unity app; String.valueOf turns a null site
        // into "null", and methodName is the method called on the Unity object.
        if (FAdHelper.getAdManager().isUnityApp(activityReference.get())) {
            UnityPlayer.UnitySendMessage("GSdk", methodName, createParams(String.valueOf(site)));
        }

    }




}
