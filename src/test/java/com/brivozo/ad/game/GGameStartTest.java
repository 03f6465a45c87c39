/*
 * Checks the game Activity's first start: a splash container fills the screen over the decor view
 * and holds one ad, the banner container gets one BannerView, a splash click is reported to the
 * game and logged as an ad event, and the splash empties once its show time ends.
 */
package com.brivozo.ad.game;

import static com.brivozo.ad.game.GameExample.idle;
import static com.brivozo.ad.game.GameExample.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.brivozo.ad.game.GameExample.GameActivity;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, in a JVM of its own (surefire forks each class): the splash container is made once
 * for the process.
 */
@RunWith(RobolectricTestRunner.class)
public class GGameStartTest {

    @Test
    public void setActivityShowsSplashOverDecorAndBannerInContainer() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // 500 ms covers the 200 ms answer delay, so the splash and banner views are in place.
        idle(500);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The splash container is expected as the decor view's last child, laid over everything
        // else.
        ViewGroup splash = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertEquals(1, splash.getChildCount());
        assertEquals(1, activity.banners.getChildCount());
        assertTrue(activity.banners.getChildAt(0) instanceof BannerView);
        assertTrue(logs("Unity").contains("GSdk onAdAvailable {\"adSite\":\"Banner\"}"));

        ((ViewGroup) splash.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(logs("Unity").contains("GSdk onAdClicked {\"adSite\":\"Launch\"}"));
        assertTrue(logs("FAdSdk").contains("event ad_click site=Launch slot=2000000000000001"));

        // This moves the clock to 3500 ms, past the dismissal posted for 200 + 3000 ms, after
        // which the splash is expected to be emptied.
        idle(3000);
        assertTrue(logs("Unity").contains("GSdk onAdPlayCompleted {\"adSite\":\"Launch\"}"));
        assertEquals(0, splash.getChildCount());
    }
}
