/*
 * Gives the tests the game's side: an Activity that forwards its lifecycle to the adapter and
 * hands GGame a bottom-aligned banner container. There are helpers that run the main looper
 * forward and read captured log lines by tag. There is also one runnable walk-through of the calls
 * the game's scripts make, which prints the log to the console.
 */
package com.brivozo.ad.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnora.game.plugin.sdk.FAdHelper;
import com.dalnora.game.plugin.sdk.proxy.IActivityProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: its Activity and what its scripts call. Run it with
 * {@code mvn -B -q test -Dtest=GameExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Stands in for the Unity player's Activity: forwards its lifecycle to the adapter and gives
     * the game a banner container.
     */
    public static class GameActivity extends Activity {
        /**
         * Set in onCreate and handed to GGame, and the tests inspect its children and visibility.
         */
        FrameLayout banners;

        /**
         * This is looked up on each call rather than cached. FAdHelper returns the one adapter,
         * and the tests expect the same proxy each time.
         */
        IActivityProxy proxy() {
            return FAdHelper.getAdapterProxy(this).activityProxy();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The adapter hears onCreate, after super, before GGame gets the Activity, so its
            // setup comes ahead of any ad call the game makes.
            proxy().onCreate(this, null);
            // No onRequestPermissionsResult override exists in this class, so the answer to the
            // request is not acted on here.
            requestPermissions(proxy().requiredPermissions(this), 1);
            banners = new FrameLayout(this);
            // A WRAP_CONTENT height with Gravity.BOTTOM keeps banners along the bottom edge, over
            // the game's content.
            addContentView(banners, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // The banner container is given before setActivity, so it is already in place once
            // GGame holds the Activity.
            GGame.getInstance().setBannerContainer(banners);
            GGame.getInstance().setActivity(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            proxy().onResume(this, null);
        }

        @Override
        protected void onPause() {
            // On the way down the adapter is told before super, and on the way up (onResume) after
            // super, so both times it sees the Activity while it is still active.
            proxy().onPause(this, null);
            super.onPause();
        }

        @Override
        protected void onStop() {
            proxy().onStop(this, null);
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            proxy().onDestroy(this, null);
            super.onDestroy();
        }

        /** The interstitial placeholder: the last view added over the content. */
        ViewGroup overlay() {
            // This relies on InterstitialAD.show appending its view to android.R.id.content with
            // addContentView.
            ViewGroup content = findViewById(android.R.id.content);
            return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        }
    }

    /**
     * Moves Robolectric's main-looper clock forward by millis and runs every task falling due in
     * that span, Placeholder.later posts included.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Copies the message texts of the items ShadowLog captured for the tag, in order, into a new
     * list that callers can search or count.
     */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void play() {
        // Echoes every log line to standard output, so the walk-through can be read in the
        // console.
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GGame game = GGame.getInstance();
        long t = System.currentTimeMillis();
        game.adAvailable("Interstitial", t);
        game.displayAd("Interstitial", t);
        game.changeSiteVisibility("Banner", 1);
        game.changeSiteVisibility("Banner", 0);
        idle(500);
        // The placeholder's "AD", then its "X".
        ViewGroup interstitial = controller.get().overlay();
        interstitial.getChildAt(0).performClick();
        interstitial.getChildAt(1).performClick();
        // This brings the clock to 3500 ms after start, past the splash's dismissal at 200 + 3000
        // ms, before the Activity is torn down.
        idle(3000);
        controller.pause().stop().destroy();
    }
}
