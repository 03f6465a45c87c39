/*
 * Drives GGame's displayAd, changeSiteVisibility, adAvailable and setContext through the adapter
 * and the stub SDK. It checks the messages expected under the Unity tag, the SDK's event lines and
 * the view tree. Each test idles the main looper so that the delayed ad answers arrive before it
 * asserts.
 */
package com.brivozo.ad.game;

import static com.brivozo.ad.game.GameExample.idle;
import static com.brivozo.ad.game.GameExample.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.brivozo.ad.game.GameExample.GameActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game's calls through GGame, the SDK and the Tencent adapter. GGame and the ad manager live
 * for the whole JVM, so each test starts a new game Activity, which GGame then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GGameTest {

    /**
     * setup() runs onCreate through onResume, and the 500 ms idle lets the requests made at start
     * be answered first, as GGameStartTest shows for the splash and banner.
     */
    private static GameActivity startGame() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(500);
        return activity;
    }

    /**
     * One interstitial goes through its whole flow online, and then the offline case shows that
     * retries stop.
     */
    @Test
    public void displayAdShowsInterstitialThatReportsClickAndCloseAndStopsLoadingWithoutFill() {
        GameActivity activity = startGame();
        GGame.getInstance().displayAd("Interstitial", 0L);
        idle(500);
        assertTrue(logs("Unity").contains("GSdk onAdAvailable {\"adSite\":\"Interstitial\"}"));
        assertTrue(logs("Unity").contains("GSdk onAdImpressed {\"adSite\":\"Interstitial\"}"));

        // The interstitial is expected as the content's last child, because InterstitialAD.show
        // adds it with addContentView.
        ViewGroup interstitial = activity.overlay();
        // Child 0 is the placeholder's "AD" text and child 1 its "X". Closing calls destroy, which
        // removes the view, so it has no parent afterwards.
        interstitial.getChildAt(0).performClick();
        assertTrue(logs("Unity").contains("GSdk onAdClicked {\"adSite\":\"Interstitial\"}"));
        assertTrue(logs("FAdSdk").contains("event ad_click site=Interstitial slot=2000000000000002"));

        interstitial.getChildAt(1).performClick();
        assertTrue(logs("Unity").contains("GSdk onAdPlayCompleted {\"adSite\":\"Interstitial\"}"));
        assertSame(null, interstitial.getParent());

        // Offline there is no fill: a few loads, then no more.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GGame.getInstance().displayAd("Interstitial", 0L);
        idle(5000);
        // With no active network, Placeholder.missing answers every request with error 4003. The
        // exact line, full-width colon included, is counted, so four means exactly four failed
        // loads within 5000 ms.
        assertEquals(4, Collections.frequency(logs("FAdSdk"), "onNoAD：4003---no network"));
    }

    @Test
    public void bannerIsReplacedReportsClickAndCloseAndIsShownOnlyForStateZero() {
        GameActivity activity = startGame();
        // The start already placed one banner, so one child after another displayAd means the old
        // banner is replaced, not joined.
        GGame.getInstance().displayAd("Banner", 0L);
        idle(500);
        assertEquals(1, activity.banners.getChildCount());

        // The container's child is the BannerView. Its first child is the placeholder frame, with
        // "AD" at index 0 and "X" at index 1.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.banners.getChildAt(0)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertTrue(logs("Unity").contains("GSdk onAdClicked {\"adSite\":\"Banner\"}"));
        assertTrue(logs("FAdSdk").contains("event ad_click site=Banner slot=2000000000000003"));
        // "X" empties the BannerView and fires onADClosed, which is expected to reach the game as
        // onAdPlayCompleted.
        banner.getChildAt(1).performClick();
        assertTrue(logs("Unity").contains("GSdk onAdPlayCompleted {\"adSite\":\"Banner\"}"));

        // State 1 hides the whole container as GONE and state 0 shows it again. idle(0) runs tasks
        // already due on the main looper without moving the clock.
        GGame.getInstance().changeSiteVisibility("Banner", 1);
        idle(0);
        assertEquals(View.GONE, activity.banners.getVisibility());
        GGame.getInstance().changeSiteVisibility("Banner", 0);
        idle(0);
        assertEquals(View.VISIBLE, activity.banners.getVisibility());
    }

    @Test
    public void everySiteIsAvailableAndAnUnknownSiteShowsNothing() {
        GameActivity activity = startGame();
        // adAvailable is expected to be true for Interstitial before this test asks for any load
        // of it.
        assertTrue(GGame.getInstance().adAvailable("Interstitial", 0L));

        // Counts taken before the call prove that displaying a site the config lacks sends the
        // game no message and adds no content view.
        int unityMessages = logs("Unity").size();
        int views = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
        GGame.getInstance().displayAd("Nowhere", 0L);
        idle(500);
        assertEquals(unityMessages, logs("Unity").size());
        assertEquals(views, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void lifecycleReachesTheSdkThroughOneAdapterAndLogsInAsGuest() {
        // The controller is kept so that pause, stop and destroy can be driven after the checks on
        // the started Activity.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        // Two lookups are expected to give the very same object, because FAdHelper builds the
        // adapter only once.
        assertSame(activity.proxy(), activity.proxy());
        // The first YSDK_Log line is expected to carry UserLoginRet's text for a Guest login,
        // which the UserApi stub answers at once.
        assertTrue(logs("YSDK_Log").get(0).contains("platform=Guest, login succeeded"));
        // assertArrayEquals compares position by position, so the order of the permissions matters
        // too.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                activity.proxy().requiredPermissions(activity));

        // The YSDKApi stub logs each event name with the Activity's toString under YSDK. onRestart
        // is never driven, so it is not checked.
        controller.pause().stop().destroy();
        List<String> sdk = logs("YSDK");
        for (String event : new String[]{"onCreate", "onResume", "onPause", "onStop", "onDestroy"}) {
            assertTrue(event, sdk.contains(event + " " + activity));
        }
    }

    @Test
    public void setContextKeepsTheHeldActivity() {
        GameActivity held = startGame();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // GGame is expected to ignore this Activity and keep the one that setActivity gave it, so
        // the interstitial lands in held.
        GGame.getInstance().setContext(other);
        GGame.getInstance().displayAd("Interstitial", 0L);
        idle(500);
        assertTrue(logs("Unity").contains("GSdk onAdImpressed {\"adSite\":\"Interstitial\"}"));
        // held's content has two children, the banner container from onCreate and the
        // interstitial, while other's content stays empty.
        assertEquals(2, ((ViewGroup) held.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount());
    }
}
